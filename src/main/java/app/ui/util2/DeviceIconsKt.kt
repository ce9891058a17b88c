/*
 * Chooses the drawable resource shown for a device item. Types with a fixed look map straight to a
 * drawable. Plugs, door sensors and colored bulbs derive their icon from the item's usage string
 * through lookup tables, and shutters derive it from their shutter type. Door sensors also use
 * their alarm state to pick between the open icon and the default icon of their usage entry.
 */
package app.ui.util2

import androidx.annotation.DrawableRes
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.AlarmDoorType
import com.orange.smartlife.client.device.Awning
import com.orange.smartlife.client.device.Camera
import com.orange.smartlife.client.device.ColoredLightBulb
import com.orange.smartlife.client.device.DeepLinkCamera
import com.orange.smartlife.client.device.DoorSensor
import com.orange.smartlife.client.device.MotionSensor
import com.orange.smartlife.client.device.Shutter
import com.orange.smartlife.client.device.Smartplug
import com.orange.smartlife.client.device.Thermostat
import com.orange.smartlife.client.device.PelteTix
import com.orange.smartlife.client.device.WaterLeakSensor
import com.orange.smartlife.client.device.WeatherStation
import app.device3.DeviceItem
import app.device.type.DeviceType2
import deviceusage.DeviceUsageResources
import app.deviceusage.UsageResources
import app.location.DeviceLocation
import app.shutter.ShutterResources
import lightcolor.BulbType

/**
 * Any device type not listed returns 0 rather than a drawable id.
 */
@DrawableRes
fun DeviceItem.deviceIconRes(): Int {
    // Branches are tested top to bottom and the first matching type wins. A null usage reaches the
    // plug, door sensor and bulb lookups as an empty string.
    return when (this) {
        is MotionSensor -> R.drawable.ic_device_usage_motion_sensor
        is Smartplug -> DeviceUsageResources.fromDeviceType(DeviceType2.parse(usage ?: "")).iconRes
        is DoorSensor -> with(UsageResources.fromUsage(DeviceLocation.fromName(usage ?: ""))) {
            // Only an OPEN alarm state shows the open icon; every other state falls back to
            // iconRes.
            if (alarmDoor == AlarmDoorType.OPEN) {
                iconOpenRes
            } else {
                iconRes
            }
        }
        is ColoredLightBulb -> app.device.usage2.DeviceUsageResources.fromDeviceType(BulbType.fromName(usage ?: "")).iconRes
        is DeepLinkCamera -> R.drawable.ic_camera
        is Thermostat -> R.drawable.ic_thermostat
        is WeatherStation -> R.drawable.ic_weather_station
        is WaterLeakSensor -> R.drawable.ic_device_usage_water_leak_sensor
        is Shutter -> ShutterResources.fromShutterType(shutterType).iconRes
        is Awning -> R.drawable.ic_device_awning
        is PelteTix -> R.drawable.ic_device_wall_switch
        is Camera -> R.drawable.ic_camera
        else -> 0
    }
}
