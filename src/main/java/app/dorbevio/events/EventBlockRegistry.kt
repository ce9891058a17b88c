/*
 * Maps a block type name to the class that represents that event block, so a type label can be
 * turned into its class. Every key is spelled exactly as its class's simple name. Nothing derives
 * the key from the class, so a key and its class must be kept in step by hand when an entry is
 * added or renamed.
 */
package app.dorbevio.events

import com.orange.smartlife.client.dorbevio.blocks.events.ActivityDetectedEventBlock
import com.orange.smartlife.client.dorbevio.blocks.events.AnyDoorStillOpenedAfterDelayEventBlock
import com.orange.smartlife.client.dorbevio.blocks.events.AsLongAsAnyDoorOpenedEventBlock
import com.orange.smartlife.client.dorbevio.blocks.events.AsLongAsMotionDetectedEventBlock
import com.orange.smartlife.client.dorbevio.blocks.events.AtHHMM1EventBlock
import com.orange.smartlife.client.dorbevio.blocks.events.ButtonPressedEventBlock
import com.orange.smartlife.client.dorbevio.blocks.events.DoorStillOpenedAfterDelayEventBlock
import com.orange.smartlife.client.dorbevio.blocks.events.DoorsOpenedEventBlock
import com.orange.smartlife.client.dorbevio.blocks.events.FromHHMM1duringMM2EventBlock
import com.orange.smartlife.client.dorbevio.blocks.events.FromHHMM1toHHMM2EventBlock
import com.orange.smartlife.client.dorbevio.blocks.events.FromHHMM1toHHMM2WeeklyEventBlock
import com.orange.smartlife.client.dorbevio.blocks.events.FromHHMM1toHHMM2WeeklyWithRandomEventBlock
import com.orange.smartlife.client.dorbevio.blocks.events.PlugPowerThresholdExceededEventBlock
import com.orange.smartlife.client.dorbevio.blocks.events.PlugTearedOffEventBlock

/**
 * Maps each event block type name, the simple name of its class, to the class.
 */
object EventBlockRegistry {
    /**
     * Lookup is exact and case-sensitive, and a label that is not listed gives null from get, so
     * callers must handle unknown types. mapOf keeps insertion order, and if a key were repeated
     * only its last entry would remain, with no error. Each value is a Class bounded by
     * TypedBlock, so a lookup result can be used as that base type without a cast.
     */
    val eventBlockClasses: Map<String, Class<out TypedBlock>> = mapOf(
        "ActivityDetectedEventBlock" to ActivityDetectedEventBlock::class.java,
        "AnyDoorStillOpenedAfterDelayEventBlock" to AnyDoorStillOpenedAfterDelayEventBlock::class.java,
        "AsLongAsAnyDoorOpenedEventBlock" to AsLongAsAnyDoorOpenedEventBlock::class.java,
        "AsLongAsMotionDetectedEventBlock" to AsLongAsMotionDetectedEventBlock::class.java,
        "AtHHMM1EventBlock" to AtHHMM1EventBlock::class.java,
        "ButtonPressedEventBlock" to ButtonPressedEventBlock::class.java,
        "DoorStillOpenedAfterDelayEventBlock" to DoorStillOpenedAfterDelayEventBlock::class.java,
        "DoorsOpenedEventBlock" to DoorsOpenedEventBlock::class.java,
        "FromHHMM1duringMM2EventBlock" to FromHHMM1duringMM2EventBlock::class.java,
        "FromHHMM1toHHMM2EventBlock" to FromHHMM1toHHMM2EventBlock::class.java,
        "FromHHMM1toHHMM2WeeklyEventBlock" to FromHHMM1toHHMM2WeeklyEventBlock::class.java,
        "FromHHMM1toHHMM2WeeklyWithRandomEventBlock" to FromHHMM1toHHMM2WeeklyWithRandomEventBlock::class.java,
        "PlugPowerThresholdExceededEventBlock" to PlugPowerThresholdExceededEventBlock::class.java,
        "PlugTearedOffEventBlock" to PlugTearedOffEventBlock::class.java,
    )
}
