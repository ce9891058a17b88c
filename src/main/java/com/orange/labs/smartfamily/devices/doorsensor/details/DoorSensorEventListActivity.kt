/*
 * Shows the door sensor's event list through DeviceListBaseActivity with its own title string.
 * createIntent passes the device id under the same DEVICE_ID_EXTRA key that
 * DoorSensorDetailsActivity uses.
 */
package com.orange.labs.smartfamily.devices.doorsensor.details

import android.content.Context
import android.content.Intent
import com.orange.maison.connectee.R
import device.details.DeviceListBaseActivity

class DoorSensorEventListActivity : DeviceListBaseActivity(R.string.device_details_events_door_sensor_title) {
    companion object {

        fun createIntent(context: Context, deviceId: String): Intent {
            return Intent(context, DoorSensorEventListActivity::class.java).apply { putExtra("DEVICE_ID_EXTRA", deviceId) }
        }
    }
}
