/*
 * Shows a water leak sensor's status and events on top of DeviceEventsActivity, which drives the
 * overridden hooks. onCreate sets the binding and content view before super.onCreate, so anything
 * the base class does during creation already finds them. refreshContent rebinds the device and,
 * while it is connected, adds a leak banner and a low-battery banner. prepareEvents and
 * refreshEvents hide and show the events spinner, and showUnknownDevice swaps the content for the
 * loading indicator.
 */
package com.orange.labs.smartfamily.devices.waterleaksensor.details

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.analytics.DeviceEvent
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.databinding.WaterLeakSensorDetailsBinding
import app.device.deviceKindOf
import app.help.HelpUrl
import com.orange.labs.smartfamily.devices.common.edit.DeviceEditActivity
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.AlarmPowerType
import com.orange.smartlife.client.device.WaterLeakSensor
import com.orange.smartlife.client.device.WaterLeakState
import device.details.DeviceEventsActivity

open class WaterLeakSensorDetailsActivity : DeviceEventsActivity<WaterLeakSensor>() {
    override val faqId: HelpUrl get() = HelpUrl.ERROR_WATER_LEAK_DISCONNECTED

    override val warningTag: UiEvent get() = UiEvent.DISCONNECTED_WATER_LEAK_SENSOR_HELP

    override fun prepareEvents() {
        binding.waitingEventsIndicator.visibility = View.GONE
    }

    lateinit var binding: WaterLeakSensorDetailsBinding

    override fun initialize() {
        // super.initialize runs first, then the listener is attached to seeMoreButton, which the
        // base class provides.
        super.initialize()
        seeMoreButton.setOnClickListener { openEventList() }
    }

    private fun openEventList() {
        val options = WaterLeakSensorEventListActivity.createIntent(this, deviceId)
        // The shared element name "event_list" must match the transition name on the target screen
        // for the list to animate between the two screens.
        val bundle = ActivityOptions.makeSceneTransitionAnimation(this, eventList, "event_list").toBundle()
        startActivity(options, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = WaterLeakSensorDetailsBinding.inflate(layoutInflater)
        // The lifecycle owner lets LiveData in the view model update the layout while this
        // activity is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.bottomBanner.setButtonClickListener { openDorbevioDetails() }
        binding.topBanner.setButtonClickListener { openDorbevioCatalog() }
        val view = binding.root
        setContentView(view)

        super.onCreate(savedInstanceState)
    }

    override fun refreshContent() {
        super.refreshContent()
        binding.device = device
        // Pending bindings are applied now, so the device's values are shown before the content
        // becomes visible.
        binding.executePendingBindings()
        binding.waitingIndicator.visibility = View.GONE
        binding.contentContainer.visibility = View.VISIBLE
        // Banners are added only while the sensor is connected.
        if (device.isConnected) {
            // For example, LOW power with a LEAK state adds the leak banner with a separator, then
            // the battery banner below it.
            val isLowBattery: Boolean = device.alarmPower == AlarmPowerType.LOW
            if (device.leakState == WaterLeakState.LEAK) {
                // When the battery is also low, this banner shows its separator.
                // The battery banner is then added after it.
                errorPlacerHolder.addView(deviceWarningBanner(R.string.water_leak_sensor_leak_detected_message, R.drawable.ic_device_water_leak_detected,
                        showSeparator = isLowBattery))
            }
            if (isLowBattery) {
                // The battery banner uses its own help URL and analytics tag instead of the
                // disconnection defaults.
                errorPlacerHolder.addView(deviceWarningBanner(R.string.water_leak_sensor_lowlevel_battery_message, faqId = HelpUrl.WARN_WATER_LEAK_BATTERY,
                        warningTag = UiEvent.LOW_BATTERY_WATER_LEAK_SENSOR_HELP))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_device, menu)
        // Returning true makes the inflated edit menu appear.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.modify_device_button -> {
                // The click is reported with the device kind's route before the edit screen opens.
                reportingManager.clickWithParamsOnScreen(DeviceEvent.DEVICE_MODIFICATION, device.deviceKindOf().route,
                        ScreenTag.DEVICE_DETAILS)
                startActivity(DeviceEditActivity.createIntent(this, deviceId, device))
            }
        }
        // Every item, including the edit item, is also passed on to super.
        return super.onOptionsItemSelected(item)
    }

    override fun refreshEvents() {
        binding.waitingEventsIndicator.visibility = View.VISIBLE
    }

    override fun showUnknownDevice() {
        binding.waitingIndicator.visibility = View.VISIBLE
        binding.contentContainer.visibility = View.GONE
    }

    companion object {
        /**
         * The device id extra is added only when deviceId is not null.
         */
        fun createIntent(context: Context, deviceId: String?): Intent = Intent(context, WaterLeakSensorDetailsActivity::class.java).apply { if (deviceId != null) putExtra("DEVICE_ID_EXTRA", deviceId) }

        fun start(context: Context, deviceId: String) = context.startActivity(createIntent(context, deviceId))
    }
}
