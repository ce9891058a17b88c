/*
 * Lists a motion sensor's events by reusing DeviceListBaseActivity with its own title, and builds
 * the intent that opens it for one device id.
 */
package com.orange.labs.smartfamily.devices.motionsensor.details

import android.content.Context
import android.content.Intent
import com.orange.maison.connectee.R
import device.details.DeviceListBaseActivity

class MotionSensorEventListActivity : DeviceListBaseActivity(R.string.device_details_events_motion_sensor_title) {
    companion object {
        fun createIntent(context: Context, deviceId: String): Intent {
            return Intent(context, MotionSensorEventListActivity::class.java).putExtra("DEVICE_ID_EXTRA", deviceId)
        }
    }
}
