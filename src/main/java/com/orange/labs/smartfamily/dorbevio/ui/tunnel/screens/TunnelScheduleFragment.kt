/*
 * Setup-flow screen for a weekly schedule between a start time and an end time. setupViews wires
 * cancelButton to pick the start time, saveButton to pick the end time and scheduleView to pick
 * days. Each posts a bound parameter model to this screen's live data at index 0, 1 or 2.
 * setupObservers fetches those live data and reflects them back: the times update startHour,
 * endHour and the button labels, while the days are applied to scheduleView only once. binding
 * must be inflated in onCreateView first, and the handlers rely on setupObservers having assigned
 * the live data fields.
 */
package com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.analytics.ScreenTag
import app.bulb.params.HHMMParamDescription
import app.bulb.params.HourMinute
import app.databinding.WeeklyScheduleBinding
import app.device.model.DaysOfWeekSet
import app.device.model.DaysOfWeekUserConfigParamModel
import app.device.model.HHMMUserConfigParamModel
import app.params.bindDaysOfWeekParam
import app.params.bindHHMMParam
import app.params.currentTimePlusMinutes
import app.screen.model.BetweenHHMM1andHHMM2WeeklyScreenModel
import app.ui.util2.toSpanned
import app.screen.config.WeeklyEventParams

class TunnelScheduleFragment : BaseTunnelFragment<BetweenHHMM1andHHMM2WeeklyScreenModel>() {

    lateinit var binding: WeeklyScheduleBinding

    /**
     * Assigned only by the observers; a button click opens its picker on that value, or on the
     * current time until one has arrived.
     */
    private lateinit var startHour: HourMinute
    private lateinit var endHour: HourMinute
    private lateinit var startLiveData: MutableLiveData<HHMMUserConfigParamModel>
    private lateinit var endLiveData: MutableLiveData<HHMMUserConfigParamModel>
    private lateinit var daysLiveData: MutableLiveData<DaysOfWeekUserConfigParamModel>

    override fun getScreenType(): ScreenTag = ScreenTag.DORBEVIO_TUNNEL_WEEKLY_SCHEDULE

    override fun setupViews(context: Context) {
        val params = screenModel.betweenHHMM1andHHMM2WeeklyScreenConfig
        populateViews(params)

        // A chosen time is only posted; the label and startHour change when the observer receives
        // it.
        binding.cancelButton.setOnClickListener {
            showTimePicker(if (::startHour.isInitialized) startHour else currentTimePlusMinutes()) { hour, minute ->
                updateStartTime(HourMinute(hour, minute), params.startDescription)
            }
        }

        binding.saveButton.setOnClickListener {
            showTimePicker(if (::endHour.isInitialized) endHour else currentTimePlusMinutes()) { hour, minute ->
                updateEndTime(HourMinute(hour, minute), params.endDescription)
            }
        }

        // ORs the reported days into an empty DaysOfWeekSet and posts the result bound to the days
        // description.
        binding.scheduleView.setOnChangeListener { days ->
            val daysSet = DaysOfWeekSet()
            daysSet.or(days)
            daysLiveData.postValue(daysSet bindDaysOfWeekParam params.daysDescription)
        }
    }

    override fun setupObservers() {
        // The observers keep updating the binding that was current when they were registered
        val views = binding
        val repository = viewModel
        // Index 0 holds the start time, 1 the end time and 2 the days, matching what the handlers
        // post.
        startLiveData = repository.getScreenLiveData(screenIndex, 0)
        startLiveData.observe(this) {
            // A null value, or one without hhmm, leaves the label and the stored time unchanged.
            it?.hhmm?.let {
                startHour = it
                views.cancelButton.text = it.formatHour()
            }
        }
        endLiveData = repository.getScreenLiveData(screenIndex, 1)
        endLiveData.observe(this) {
            it?.hhmm?.let {
                endHour = it
                views.saveButton.text = it.formatHour()
            }
        }
        daysLiveData = repository.getScreenLiveData(screenIndex, 2)
        daysLiveData.observe(this) {
            // Detaching on the first value keeps later posts from scheduleView's own changes from
            // being bound back into it.
            daysLiveData.removeObservers(this)
            it?.let {
                views.scheduleView.bindDays(it.daysOfWeek)
            }
        }
    }

    fun updateEndTime(hour: HourMinute, paramDesc: HHMMParamDescription) {
        postTimeValue(endLiveData, hour, paramDesc)
    }

    fun updateStartTime(hour: HourMinute, paramDesc: HHMMParamDescription) {
        postTimeValue(startLiveData, hour, paramDesc)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        binding = WeeklyScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun populateViews(params: WeeklyEventParams) {
        binding.hintText.text = params.tunnelTitle.toSpanned()
        binding.subtitleText.text = params.startDescription.tunnelTitle
        binding.summaryText.text = params.endDescription.tunnelTitle
        binding.titleText.text = params.daysDescription.tunnelTitle
    }

    private fun postTimeValue(
            liveData: MutableLiveData<HHMMUserConfigParamModel>,
            hour: HourMinute,
            paramDesc: HHMMParamDescription,
    ) {
        // postValue delivers on the main thread later, so the observers, not this call, update the
        // screen.
        liveData.postValue(hour bindHHMMParam paramDesc)
    }

    private fun showTimePicker(
            hour: HourMinute,
            updater: (Int, Int) -> Unit,
    ) {
        // Opens in 24-hour mode on the given time; the callback receives hourOfDay from 0 to 23
        // and the minute.
        TimePickerDialog(context, { _, hourOfDay, minute ->
            updater(hourOfDay, minute)
        }, hour.hour, hour.minute, true).show()
    }

    companion object {
        /**
         * Stores the screen index, which selects this screen's live data in setupObservers.
         */
        fun newInstance(screenIndex: Int) = TunnelScheduleFragment().apply {
            setScreenIndex(screenIndex)
        }
    }
}
