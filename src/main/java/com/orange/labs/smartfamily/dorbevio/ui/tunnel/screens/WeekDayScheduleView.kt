/*
 * Row of seven day toggles, Monday to Sunday, kept in step with bits 0 to 6 of the days BitSet.
 * Each toggle change sets its bit and then passes the days set itself, not a copy, to the change
 * listener.
 */
package com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.WeekDayScheduleBinding2
import java.util.BitSet

class WeekDayScheduleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    internal val binding: WeekDayScheduleBinding2 = WeekDayScheduleBinding2.inflate(
        LayoutInflater.from(context), this, true
    )

    private var onChangeListener: ((BitSet) -> Unit)? = null

    internal var days: BitSet = BitSet(7)

    init {
        binding.run {
            setupToggle(mondayToggle, 0)
            setupToggle(tuesdayToggle, 1)
            setupToggle(wednesdayToggle, 2)
            setupToggle(thursdayToggle, 3)
            setupToggle(fridayToggle, 4)
            setupToggle(saturdayToggle, 5)
            setupToggle(sundayToggle, 6)
        }
    }

    // The toggle's tag holds its day index in the bit set
    private fun setupToggle(toggle: ToggleButton, day: Int) {
        toggle.tag = day
        toggle.setOnCheckedChangeListener { v, isChecked ->
            onToggleChanged(this, v, isChecked)
        }
    }

    private fun onToggleChanged(view: WeekDayScheduleView, v: CompoundButton, isChecked: Boolean) {
        // The tag set in setupToggle gives the bit index.
        view.days[v.tag as Int] = isChecked
        view.onChangeListener?.let { it.invoke(view.days) }
    }

    /**
     * Copies bits 0 to 6 into a new set, which shadows the days field. Each toggle whose state
     * differs fires its own change, which updates the field and calls the listener, and then the
     * listener is called once more. Example: with Monday and Sunday set and all toggles off, days
     * becomes {0, 6} and the listener is called three times.
     */
    fun bindDays(daysFlags: BitSet) = daysFlags[0, 7].let { days ->
        binding.mondayToggle.isChecked = days[0]
        binding.tuesdayToggle.isChecked = days[1]
        binding.wednesdayToggle.isChecked = days[2]
        binding.thursdayToggle.isChecked = days[3]
        binding.fridayToggle.isChecked = days[4]
        binding.saturdayToggle.isChecked = days[5]
        binding.sundayToggle.isChecked = days[6]
        onChangeListener?.invoke(this.days)
    }

    fun setOnChangeListener(listener: (BitSet) -> Unit) {
        onChangeListener = listener
    }
}
