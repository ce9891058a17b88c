/*
 * Shows a motion sensor's details and a notification switch, overriding hooks of the
 * DeviceEventsActivity base for content, unknown-device and event-loading states. Flipping the
 * switch reports an analytics click and asks MotionSensorViewModel to set power. The view model
 * then drives the switch back through two observers. powerState sets the checked state.
 * commandResult reverts it and shows an error snackbar. While the switch is set from code its
 * listener is detached, so these updates never send another command.
 */
package com.orange.labs.smartfamily.devices.motionsensor.details

import app.analytics.DeviceEvent
import app.analytics.ScreenName
import app.analytics.ScreenTag
import app.analytics.ScreenTagWithParams
import app.analytics.UiEvent
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.orange.labs.smartfamily.devices.common.edit.DeviceEditActivity
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.AlarmDetectorType
import com.orange.smartlife.client.device.AlarmPowerType
import com.orange.smartlife.client.device.MotionSensor
import app.databinding.MotionSensorDetailsBinding
import device.details.DeviceEventsActivity
import app.device.deviceKindOf
import app.help.HelpUrl
import app.motion.MotionSensorViewModel
import app.ui.util2.ErrorSnackbarHelper

class MotionSensorDetailsActivity : DeviceEventsActivity<MotionSensor>() {
    lateinit var binding: MotionSensorDetailsBinding

    private val motionViewModel: MotionSensorViewModel by viewModels()

    /**
     * One shared handler, reinstalled by refreshContent and updateSwitch after they detach or
     * replace the switch listener.
     */
    private val checkChangeListener: (CompoundButton?, Boolean) -> Unit = { _, validate ->
        changeNotification(validate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated, bound to the view model and set as content before super.onCreate
        // runs.
        binding = MotionSensorDetailsBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@MotionSensorDetailsActivity
            status = this@MotionSensorDetailsActivity.viewModel
            warningBanner.setButtonClickListener { openDorbevioDetails() }
            errorBanner.setButtonClickListener { openDorbevioCatalog() }
        }
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initialize() {
        super.initialize()
        // Observers use this activity as lifecycle owner, so switch updates are delivered only
        // while it is active.
        observeViewModel()

        seeMoreButton.setOnClickListener { openEventList() }
    }

    override fun refreshContent() {
        with(binding) {
            super.refreshContent()
            // The view model is re-initialized with the current device on every refresh before the
            // binding receives that device.
            motionViewModel.initialize(device)
            setDevice(device)
            // Pending bindings are flushed so the views show the device before the spinner is
            // hidden and content shown.
            executePendingBindings()
            waitingIndicator.visibility = View.GONE
            contentContainer.visibility = View.VISIBLE

            // A null detector state is stored as OFF on the device object itself.
            if (device.alarmMotionDetector == null)
                device.alarmMotionDetector = AlarmDetectorType.OFF

            // The low-battery banner appears only for a connected sensor whose power is LOW.
            if (device.isConnected && device.alarmPower == AlarmPowerType.LOW) {
                errorPlacerHolder.addView(deviceWarningBanner(
                    R.string.motionsensor_lowlevel_battery_message,
                    faqId = HelpUrl.WARN_MOTION_BATTERY,
                    warningTag = UiEvent.LOW_BATTERY_MOTION_SENSOR_HELP))
            }

            // A disconnected sensor leaves the switch visible but not clickable.
            enableSwitch.isEnabled = device.isConnected

            enableSwitch.setOnCheckedChangeListener { button, validate ->
                checkChangeListener(button, validate)
            }
        }
    }

    /**
     * Reverses the visibility set by refreshContent: spinner shown, content hidden.
     */
    override fun showUnknownDevice() {
        with(binding) {
            waitingIndicator.visibility = View.VISIBLE
            contentContainer.visibility = View.GONE
        }
    }

    override val faqId: HelpUrl
        get() = HelpUrl.ERROR_MOTION_DISCONNECTED

    override val warningTag: UiEvent
        get() = UiEvent.DISCONNECTED_MOTION_SENSOR_HELP

    /**
     * Hides the events spinner; refreshEvents shows it again.
     */
    override fun prepareEvents() {
        binding.waitingEventsIndicator.visibility = View.GONE
    }

    override fun refreshEvents() {
        binding.waitingEventsIndicator.visibility = View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_device, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.modify_device_button) {
            // The device kind's route is sent as the analytics parameter before the edit screen
            // opens.
            reportingManager.clickWithParamsOnScreen(DeviceEvent.DEVICE_MODIFICATION, device.deviceKindOf().route, ScreenTag.DEVICE_DETAILS)
            val startIntent = DeviceEditActivity.createIntent(this, deviceId, device)
            startActivity(startIntent)
        }
        // Every item, handled or not, also goes to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item)
    }

    /**
     * The argument is the notification state that was requested; the switch is set to its
     * opposite, e.g. a failed request to enable (true) puts the switch back to off.
     */
    private fun onUpdateFailed(expectedNotification: Boolean) {
        reportingManager.onError(ErrorCategory.MOTION_SENSOR, ErrorCause.DEVICE_UPDATE_FAILED)
        updateSwitch(!expectedNotification)

        ErrorSnackbarHelper.show(this, binding.scrollView, R.string.error)
    }

    /**
     * Null and false both uncheck; only true checks. Removing the listener first keeps this
     * programmatic change from calling changeNotification.
     */
    private fun updateSwitch(onNotificationStateChanged: Boolean?) {
        binding.enableSwitch.setOnCheckedChangeListener(null)
        binding.enableSwitch.isChecked = onNotificationStateChanged == true
        binding.enableSwitch.setOnCheckedChangeListener { button, validate ->
            checkChangeListener(button, validate)
        }
    }

    private fun changeNotification(validate: Boolean) {
        // The parameter is the new state as "true" or "false", sent before the power command.
        reportingManager.clickWithParams(DeviceEvent.CHANGE_NOTIFICATION_SETTINGS, validate.toString(), ScreenTagWithParams(ScreenName.DEVICE_DETAILS, device.deviceKindOf().route))
        motionViewModel.setPower(validate)
    }

    private fun openEventList() {
        val startIntent = MotionSensorEventListActivity.createIntent(this, deviceId)
        // seeMoreButton is animated into the event list as the shared element named "event_list".
        val animation = ActivityOptions.makeSceneTransitionAnimation(this, seeMoreButton, "event_list")
        startActivity(startIntent, animation.toBundle())
    }

    private fun observeViewModel() {
        motionViewModel.commandResult.observe(this, Observer(::onUpdateFailed))
        motionViewModel.powerState.observe(this, Observer(::updateSwitch))
    }

    companion object {
        /**
         * The device id travels under the "DEVICE_ID_EXTRA" key.
         */
        fun createIntent(context: Context, deviceId: String): Intent {
            return Intent(context, MotionSensorDetailsActivity::class.java)
                .putExtra("DEVICE_ID_EXTRA", deviceId)
        }

        fun start(context: Context, deviceId: String) {
            context.startActivity(createIntent(context, deviceId))
        }
    }
}
