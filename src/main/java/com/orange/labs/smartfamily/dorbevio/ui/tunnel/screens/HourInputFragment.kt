/*
 * Time-of-day screen of the tunnel. The user picks a suggested hour from the screen's HHMM
 * parameter description, or taps the header to open a 24-hour `TimePickerDialog`. Either choice
 * goes through `updateModel`, which binds the `HourMinute` to the parameter description and writes
 * it into the repository's `LiveData` for this screen. That `LiveData` is observed once at setup
 * to restore a stored time. The observer removes itself on its first delivery, selects the
 * matching suggestion and keeps the time as the picker's starting point.
 */
package com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens

import android.app.TimePickerDialog
import android.content.Context
import android.view.View
import android.widget.TimePicker
import androidx.lifecycle.MutableLiveData
import app.analytics.ScreenTag
import app.bulb.params.HourMinute
import app.bulb.params.ParamType
import app.device.model.HHMMUserConfigParamModel
import app.params.bindHHMMParam
import app.params.currentTimePlusMinutes
import app.screen.model.HHMMScreenModel
import com.orange.maison.connectee.R

class HourInputFragment : TunnelChoiceFragment<HourMinute, HHMMScreenModel>() {
    private var selectedHour: HourMinute? = null
    override fun getScreenType() = ScreenTag.DORBEVIO_TUNNEL_HOUR_INPUT

    /**
     * `HHMM1` gets the start-hours description; any other parameter instance gets the end-hours
     * one.
     */
    override fun getSuggestionsContentDescription(): String = getString(
        if (screenModel.hhmmScreenConfig.paramDescription().paramInstance == ParamType.HHMM1)
            R.string.dorbevio_suggested_start_hours_content_description
        else
            R.string.dorbevio_suggested_end_hours_content_description
    )

    private fun onTimeSet(view: TimePicker, hour: Int, minute: Int) {
        onTimeSelected(hour, minute)
    }

    private fun onTimeButtonClick(view: View) {
        // The picker opens at the restored time if there is one, otherwise at
        // `currentTimePlusMinutes()`.
        selectedHour?.let { showTimePicker(it) } ?: showTimePicker(currentTimePlusMinutes())
    }

    fun onTimeSelected(hours: Int, minutes: Int) {
        // Clears any suggestion selection so that only the custom time appears as chosen; the
        // label uses the same format as `formatHour`, with 7 and 5 passed as hour and minute.
        clearSelection()
        val selection = HourMinute(hours, minutes)
        updateModel(selection)
        showCustomChoice(true, getString(R.string.dorbevio_hour_display, selection.hour, selection.minute))
    }

    override fun updateModel(suggestion: HourMinute?) {
        // The value is asserted non-null, so a null suggestion throws here.
        timeLiveData.value = suggestion!! bindHHMMParam screenModel.hhmmScreenConfig.paramDescription()
    }

    override fun getSuggestionLabel(item: HourMinute?): String = item!!.formatHour()

    private fun onTimeChanged(hhmm: HHMMUserConfigParamModel?) {
        // The observer detaches on its first call, so later writes from `updateModel` do not come
        // back here. `selectedHour` is set only here, which means the picker keeps opening at the
        // restored time rather than at later picks.
        timeLiveData.removeObservers(this)
        hhmm?.hhmm?.let { time ->
            selectItem(time)
            selectedHour = time
        }
    }

    private fun showTimePicker(hm: HourMinute) {
        val listener = TimePickerDialog.OnTimeSetListener { view: TimePicker, hours: Int, minutes: Int ->
            onTimeSet(view, hours, minutes)
        }
        // The last argument turns on the 24-hour view.
        TimePickerDialog(
            context, listener,
            hm.hour,
            hm.minute,
            true
        ).show()
    }

    /**
     * Assigned in `setupObservers`, which the base class runs before `setupViews`.
     */
    private lateinit var timeLiveData: MutableLiveData<HHMMUserConfigParamModel>

    override fun setupViews(context: Context) {
        val binding = binding
        val desc = screenModel.hhmmScreenConfig.paramDescription()
        setupSuggestions(desc.tunnelTitle, desc.tunnelSuggestedHours)
        binding.includedHeader.container.setOnClickListener { view -> onTimeButtonClick(view) }
    }

    override fun setupObservers() {
        // The element type comes from the declared field type.
        timeLiveData = viewModel.getScreenLiveData(screenIndex)
        timeLiveData.observe(this, ::onTimeChanged)
    }

    companion object {
        fun newInstance(screenIndex: Int): HourInputFragment {
            val fragment =  HourInputFragment()
            fragment.setScreenIndex(screenIndex)
            return fragment
        }
    }
}
