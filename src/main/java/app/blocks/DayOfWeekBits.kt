/*
 * Turns a list of days into a DaysOfWeekSet by setting the bit at each day's ordinal; repeated
 * days set the same bit.
 */
package app.blocks

import app.device.model.DaysOfWeekSet
import com.orange.smartlife.client.dorbevio.blocks.DayOfWeek

fun List<DayOfWeek>.toBitSet(): DaysOfWeekSet = DaysOfWeekSet().also {
    forEach { day ->
        it.set(day.ordinal)
    }
}
