/*
 * Lets the user pick a start and an end time for a between-two-times rule and stores each as an
 * hour-minute parameter in the shared view model. Two LiveData slots of the same screen are
 * observed: index 0 holds the start and index 1 holds the end. Each observer caches the last time
 * it receives and shows it on a button. Clicking a button opens a 24-hour time picker seeded with
 * the cached time. The chosen time is bound to its parameter description and written back, which
 * in turn fires the observer.
 */
package com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.analytics.ScreenTag
import app.bulb.params.HHMMParamDescription
import app.bulb.params.HourMinute
import app.databinding.TunnelScheduleBinding
import app.device.model.HHMMUserConfigParamModel
import app.params.bindHHMMParam
import app.params.currentTimePlusMinutes
import app.screen.config.BetweenHHMM1andHHMM2ScreenConfig
import app.screen.model.BetweenHHMM1andHHMM2ScreenModel
import app.ui.util2.toSpanned

internal class ScheduleFragment : BaseTunnelFragment<BetweenHHMM1andHHMM2ScreenModel>() {

    /**
     * Set in onCreateView. setupViews and setupObservers read it, so they must run after the view
     * is inflated.
     */
    lateinit var binding: TunnelScheduleBinding

    private lateinit var startLiveData: MutableLiveData<HHMMUserConfigParamModel>
    private lateinit var endLiveData: MutableLiveData<HHMMUserConfigParamModel>

    /**
     * Filled only by the observers and read only behind isInitialized checks, so they stay unset
     * until a stored value with a non-null hhmm arrives.
     */
    private lateinit var startHour: HourMinute
    private lateinit var endHour: HourMinute

    override fun getScreenType() = ScreenTag.DORBEVIO_TUNNEL_SCHEDULE

    override fun setupViews(context: Context) {
        screenModel.betweenHHMM1andHHMM2ScreenConfig.also { screenConfig ->
            bindSchedule(screenConfig)
            binding.also { binding ->
                binding.cancelButton.setOnClickListener { onStartTimeClick(screenConfig) }
                binding.confirmButton.setOnClickListener { onEndTimeClick(screenConfig) }
            }
        }
    }

    override fun setupObservers() {
        // The fragment itself is the lifecycle owner, and each observer captures the binding as it
        // is at registration.
        startLiveData = viewModel.getScreenLiveData(screenIndex, 0)
        startLiveData.observe(this, onStartChanged(binding))
        endLiveData = viewModel.getScreenLiveData(screenIndex, 1)
        endLiveData.observe(this, onEndChanged(binding))
    }

    fun setStartTime(hour: HourMinute, paramDesc: HHMMParamDescription) {
        startLiveData.postSchedule(hour, paramDesc)
    }

    fun setEndTime(hour: HourMinute, paramDesc: HHMMParamDescription) {
        endLiveData.postSchedule(hour, paramDesc)
    }

    /**
     * Assigns through value rather than postValue, so it must be called on the main thread, which
     * is where the time picker delivers its result.
     */
    private fun MutableLiveData<HHMMUserConfigParamModel>.postSchedule(hourMinute: HourMinute, paramDescription: HHMMParamDescription) {
        value = hourMinute.bindHHMMParam(paramDescription)
    }

    private fun bindSchedule(screenConfig: BetweenHHMM1andHHMM2ScreenConfig) = binding.also { binding ->
        binding.titleView.text = screenConfig.startDescription.tunnelTitle
        binding.startTimeView.text = screenConfig.endDescription.tunnelTitle
        binding.endTimeView.text = screenConfig.tunnelTitle.toSpanned()
    }

    private fun onStartTimeClick(screenConfig: BetweenHHMM1andHHMM2ScreenConfig) {
        // startHour is set only after the start LiveData has delivered a non-null hhmm, and the
        // picker opens on that time, or on the current time until then.
        showTimePicker(if (::startHour.isInitialized) startHour else currentTimePlusMinutes()) { hour, minute ->
            setStartTime(HourMinute(hour, minute), screenConfig.startDescription)
        }
    }

    /**
     * Same as the start flow but for the end slot: it falls back to currentTimePlusMinutes while
     * no end time has been stored.
     */
    private fun onEndTimeClick(screenConfig: BetweenHHMM1andHHMM2ScreenConfig) {
        showTimePicker(if (::endHour.isInitialized) endHour else currentTimePlusMinutes()) { hour, minute ->
            setEndTime(HourMinute(hour, minute), screenConfig.endDescription)
        }
    }

    /**
     * Null models, or models without hhmm, are ignored and leave the cached time and the button
     * text unchanged.
     */
    private fun onStartChanged(binding: TunnelScheduleBinding) = Observer<HHMMUserConfigParamModel?> {
        it?.hhmm?.let { hourMinute ->
            startHour = hourMinute
            binding.cancelButton.text = hourMinute.formatHour()
        }
    }

    private fun onEndChanged(binding: TunnelScheduleBinding) = Observer<HHMMUserConfigParamModel?> {
        it?.hhmm?.let { hourMinute ->
            endHour = hourMinute
            binding.confirmButton.text = hourMinute.formatHour()
        }
    }

    /**
     * The final true selects a 24-hour picker. The chosen hour and minute go straight to updater,
     * for example 7 and 30 for 07:30.
     */
    private fun showTimePicker(hourMinute: HourMinute, updater: (hour: Int, minute: Int) -> Unit) {
        TimePickerDialog(
            context,
            { picker, hour, minute -> updater(hour, minute) },
            hourMinute.hour,
            hourMinute.minute,
            true
        ).show()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TunnelScheduleBinding.inflate(inflater, parent, false)
        return binding.root
    }

    companion object Factory {
        fun newInstance(screenIndex: Int) = ScheduleFragment().apply {
            setScreenIndex(screenIndex)
        }
    }
}
