/*
 * Builds a sensor's description from a string resource filled with its name and location.
 */
package app.dashboard

import android.content.Context
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.MotionSensor

object MotionSensorLabels {
    fun describe(device: MotionSensor, context: Context):String {
        return context.getString(R.string.dashboard_motionsensor_cd, device.name, device.location)
    }
}
