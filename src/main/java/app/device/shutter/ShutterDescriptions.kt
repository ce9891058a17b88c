/*
 * Builds a shutter's accessibility text by formatting the content-description string chosen for
 * its shutter type with the device name.
 */
package app.device.shutter

import android.content.Context
import app.shutter.ShutterResources
import com.orange.smartlife.client.device.Shutter

object ShutterDescriptions {
    fun getDescription(device: Shutter, context: Context): String {
        val shutterName = device.name
        return context.getString(
            ShutterResources.fromShutterType(device.shutterType).contentDescription,
            shutterName
        )
    }
}
