/*
 * Lists a water leak sensor's events with the generic device list screen and a sensor-specific
 * title. createIntent passes the device id under the same "DEVICE_ID_EXTRA" key that the details
 * screen uses.
 */
package com.orange.labs.smartfamily.devices.waterleaksensor.details

import android.content.Context
import android.content.Intent
import com.orange.maison.connectee.R
import device.details.DeviceListBaseActivity

class WaterLeakSensorEventListActivity : DeviceListBaseActivity(R.string.device_details_events_water_leak_sensor_title) {
    companion object {
        fun createIntent(context: Context, deviceId: String): Intent = Intent(context, WaterLeakSensorEventListActivity::class.java).putExtra("DEVICE_ID_EXTRA", deviceId)
    }
}
