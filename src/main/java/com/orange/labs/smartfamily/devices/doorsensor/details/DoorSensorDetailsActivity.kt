/*
 * Shows one door sensor's details: open or closed state, a low battery warning, recent events and
 * a notification switch. Device data comes from the DeviceEventsActivity base. Each refreshContent
 * passes the sensor to DoorSensorViewModel and the binding, then sets the title and banners from
 * its connection, door and power fields. A user toggle on the switch is logged and sent to the
 * view model. Values from notification set the switch, and any value from expectedNotification is
 * treated as a failed update that flips the switch back and shows a snackbar. The listener is
 * detached around programmatic changes, so those writes never send new updates.
 */
package com.orange.labs.smartfamily.devices.doorsensor.details

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import app.analytics.DeviceEvent
import app.analytics.ScreenName
import app.analytics.ScreenTag
import app.analytics.ScreenTagWithParams
import app.analytics.UiEvent
import app.databinding.ActivityDoorSensorDetailsBinding
import app.device.deviceKindOf
import app.help.HelpUrl
import app.ui.util2.ErrorSnackbarHelper
import com.orange.labs.smartfamily.devices.common.edit.DeviceEditActivity
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.AlarmDoorType
import com.orange.smartlife.client.device.AlarmPowerType
import com.orange.smartlife.client.device.DoorSensor
import device.details.DeviceEventsActivity
import sensor.DoorSensorViewModel

class DoorSensorDetailsActivity : DeviceEventsActivity<DoorSensor>() {

    /**
     * Both entry points put the device id under DEVICE_ID_EXTRA, which is the key
     * DoorSensorEventListActivity also uses.
     */
    companion object {

        fun start(context: Context, deviceId: String) {
            context.startActivity(createIntent(context, deviceId))
        }

        fun createIntent(context: Context, deviceId: String): Intent {
            return Intent(context, DoorSensorDetailsActivity::class.java)
                    .putExtra("DEVICE_ID_EXTRA", deviceId)
        }
    }

    private val doorSensorViewModel: DoorSensorViewModel by viewModels()
    lateinit var binding: ActivityDoorSensorDetailsBinding

    override val warningTag: UiEvent
        get() = UiEvent.DISCONNECTED_DOOR_SENSOR_HELP

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated and set as content before super.onCreate. Any override that
        // reads the lateinit binding would fail if the base called it during onCreate before the
        // binding was assigned.
        binding = ActivityDoorSensorDetailsBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.state = viewModel
        binding.secondaryBanner.setButtonClickListener { openDorbevioDetails() }
        binding.banner.setButtonClickListener { openDorbevioCatalog() }

        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_device, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.modify_device_button -> {
                reportingManager.clickWithParamsOnScreen(DeviceEvent.DEVICE_MODIFICATION, device.deviceKindOf().route, ScreenTag.DEVICE_DETAILS)
                // A null usage is passed as an empty string.
                startActivity(DeviceEditActivity.createIntent(this, deviceId, device, device.usage ?: ""))
            }
        }
        // The super result is returned even after the edit item has been handled.
        return super.onOptionsItemSelected(item)
    }

    override fun initialize() {
        super.initialize()
        observeViewModel()
        seeMoreButton.setOnClickListener { openEventList() }
    }

    /**
     * Without the listener swap, setting isChecked here would call updateNotificationSetting and
     * send the same value back to the view model. A null state shows the switch as unchecked.
     */
    private fun applyNotificationState(state: Boolean?) {
        with(binding.enableSwitch) {
            setOnCheckedChangeListener(null)
            isChecked = (state == true)
            setOnCheckedChangeListener(checkedChangeListener)
        }
    }

    /**
     * The listener is kept as a property so that the same instance is reattached after each
     * programmatic change.
     */
    private val checkedChangeListener: (CompoundButton?, Boolean) -> Unit = { _, isChecked ->
        updateNotificationSetting(isChecked)
    }

    private fun updateNotificationSetting(isChecked: Boolean) {
        reportingManager.clickWithParams(DeviceEvent.CHANGE_NOTIFICATION_SETTINGS, isChecked.toString(), ScreenTagWithParams(ScreenName.DEVICE_DETAILS, device.deviceKindOf().route))
        doorSensorViewModel.updateNotification(isChecked)
    }

    private fun observeViewModel() {
        doorSensorViewModel.expectedNotification.observe(this) { expectedNotificationValue ->
            showUpdateError(expectedNotificationValue)
        }
        doorSensorViewModel.notification.observe(this) {
            applyNotificationState(it)
        }
    }

    /**
     * isChecked is the value the failed update asked for. For example, the user turns the switch
     * on, expectedNotification emits true, and the switch is set to false without firing the
     * listener.
     */
    private fun showUpdateError(isChecked: Boolean) {
        reportingManager.onError(ErrorCategory.DOOR_SENSOR, ErrorCause.DEVICE_UPDATE_FAILED)
        applyNotificationState(!isChecked) // restore previous value
        ErrorSnackbarHelper.show(this, binding.scrollView, R.string.error)
    }


    /**
     * Hides the waiting indicator for events. refreshEvents shows it again.
     */
    override fun prepareEvents() {
        binding.waitingEventsIndicator.visibility = View.GONE
    }

    override fun refreshEvents() {
        binding.waitingEventsIndicator.visibility = View.VISIBLE
    }

    override fun refreshContent() {
        val binding = binding
        super.refreshContent()
        // The view model gets the sensor before the binding does, so its notification state
        // follows the current device.
        doorSensorViewModel.setSensor(device)
        binding.sensor = device
        // executePendingBindings applies the new sensor right away, before the views below are
        // changed directly.
        binding.executePendingBindings()

        binding.waitingIndicator.visibility = View.GONE
        binding.contentContainer.visibility = View.VISIBLE

        // A missing door state is written back into the device object as CLOSE, so a sensor with
        // no reported state shows as closed.
        if (device.alarmDoor == null) {
            device.alarmDoor = AlarmDoorType.CLOSE
        }

        // Title and battery banner are updated only while the sensor is connected. When it is
        // disconnected, the title keeps whatever the layout or an earlier refresh set.
        if (device.isConnected) {
            if (device.alarmDoor == AlarmDoorType.OPEN) {
                binding.title.text = getString(R.string.door_sensor_status_open)
            } else {
                binding.title.text = getString(R.string.door_sensor_status_close)
            }
            if (device.alarmPower == AlarmPowerType.LOW) {
                errorPlacerHolder.addView(deviceWarningBanner(R.string.motionsensor_lowlevel_battery_message, faqId = HelpUrl.WARN_DOOR_BATTERY, warningTag = UiEvent.LOW_BATTERY_DOOR_SENSOR_HELP))
            }
        }
        // The switch can be toggled only while the sensor is connected. The listener is attached
        // here as well as in applyNotificationState.
        with(binding.enableSwitch) {
            isEnabled = device.isConnected
            setOnCheckedChangeListener(checkedChangeListener)
        }
    }

    private fun openEventList() {
        // The "event_list" name ties the eventList view to the shared element transition into the
        // list screen.
        startActivity(DoorSensorEventListActivity.createIntent(this, deviceId), ActivityOptions.makeSceneTransitionAnimation(this, eventList, "event_list").toBundle())
    }

    override val faqId: HelpUrl
        get() = HelpUrl.ERROR_DOOR_DISCONNECTED

    /**
     * This reverses the visibility that refreshContent sets, showing the waiting indicator in
     * place of the content.
     */
    override fun showUnknownDevice() {
        binding.waitingIndicator.visibility = View.VISIBLE
        binding.contentContainer.visibility = View.GONE
    }
}
