/*
 * Maps a device type to the icon used for a group of such devices.
 */
package app.ui.util2

import androidx.annotation.DrawableRes
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceType

@DrawableRes
fun DeviceType.groupIconRes(): Int =
        when (this) {
            // Only bulbs, plugs and shutters have a group icon; any other type throws
            // IllegalArgumentException naming that type.
            DeviceType.COLORED_LIGHT_BULB -> R.drawable.ic_groups_bulbs
            DeviceType.SMARTPLUG -> R.drawable.ic_groups_plugs
            DeviceType.SHUTTER -> R.drawable.ic_groups_shutters
            else -> throw IllegalArgumentException("No group icon for device type $name")
        }
