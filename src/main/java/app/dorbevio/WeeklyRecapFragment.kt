/*
 * Shows a weekly time slot from a BetweenHHMM1andHHMM2WeeklyScreenModel: one enabled or disabled
 * child view per weekday, a title with the start and end times, and a content description that
 * lists the selected day names and repeats the title. repeatDays, startTime and endTime are read
 * with !!, so a missing one throws. onCreateView must inflate the binding before bindScreenModel
 * runs.
 */
package app.dorbevio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.WeeklyPeriodRecapBinding
import app.device.model.DaysOfWeekSet
import app.screen.model.BetweenHHMM1andHHMM2WeeklyScreenModel
import com.orange.maison.connectee.R

class WeeklyRecapFragment : ScreenFragment<BetweenHHMM1andHHMM2WeeklyScreenModel>() {

    lateinit var binding: WeeklyPeriodRecapBinding

    /**
     * Takes the name at each set index from the daysOfWeek array, in index order, joined by ", ";
     * with indices 0 and 2 set this gives the first and third names as "first, third". The array
     * must have at least daysSet.length() entries, and no set day gives an empty string.
     */
    private fun formatDays(daysSet: DaysOfWeekSet): String {
        val daysOfWeeks = resources.getStringArray(R.array.daysOfWeek)
        val days = mutableListOf<String>()

        for (index in 0 until daysSet.length()) {
            if (daysSet.get(index)) {
                days.add(daysOfWeeks[index])
            }
        }
        return days.joinToString(", ")
    }

    override fun bindScreenModel(screenModel: BetweenHHMM1andHHMM2WeeklyScreenModel) {
        binding.container.apply {
            val days: DaysOfWeekSet = screenModel.repeatDays!!.daysOfWeek
            // Children 0 to 6 follow day indices 0 to 6, so the container needs at least seven
            // children, or getChildAt returns null and the call throws.
            for (index in 0 until 7) {
                getChildAt(index).isEnabled = days.get(index)
            }
        }

        screenModel.run {
            val startHour = startTime!!.hhmm.hour
            val startMinute = startTime!!.hhmm.minute
            val endHour = endTime!!.hhmm.hour
            val endMinute = endTime!!.hhmm.minute
            // The format takes four numbers in the order start hour, start minute, end hour, end
            // minute.
            binding.title.text = getString(R.string.dorbevio_recap_time_slot, startHour, startMinute, endHour, endMinute)
        }


        // Must run after the title is set, since it reuses the title text next to the formatted
        // day list.
        binding.root.contentDescription = resources.getString(R.string.smu_between_hhmm1_and_hhmm2_weekly_recap_content_description, formatDays(screenModel.repeatDays!!.daysOfWeek), binding.title.text)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WeeklyPeriodRecapBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        fun create(dorbevioUserConfigId: String, screenIndex: Int)
            = WeeklyRecapFragment().apply { setUserConfig(dorbevioUserConfigId, screenIndex) }
    }
}
