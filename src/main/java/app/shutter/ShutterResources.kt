/*
 * Maps each ShutterType to the icon and string resources used to present it as StepResources. The
 * interface getters expose the private constructor fields, and summaryRes returns the location
 * string.
 */
package app.shutter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.ShutterType
import ui.resources.StepResources

enum class ShutterResources(val shutterType: ShutterType,
                            @DrawableRes private val iconResource: Int,
                            @StringRes private val nameResource: Int,
                            @StringRes private val locationResource: Int,
                            @StringRes private val descriptionResource: Int) : StepResources {

    ROLLER_SHUTTER_RESOURCES(ShutterType.ROLLER_SHUTTER,
            R.drawable.ic_device_shutter,
            R.string.device_no_suggested_name,
            R.string.device_no_suggested_location,
            R.string.dashboard_shutter_cd),
    /**
     * Differs from the roller entry only in icon and content description; the name and location
     * strings are shared.
     */
    TILTED_ROLLER_SHUTTER_RESOURCES(ShutterType.TILTED_ROLLER_SHUTTER,
            R.drawable.ic_device_tilted_shutter,
            R.string.device_no_suggested_name,
            R.string.device_no_suggested_location,
            R.string.dashboard_tilted_shutter_cd);

    @get:StringRes
    override val titleRes: Int
        get() = nameResource

    @get:DrawableRes
    override val iconRes: Int
        get() = iconResource

    @get:StringRes
    override val contentDescription: Int
        get() = descriptionResource

    @get:StringRes
    override val summaryRes: Int
        get() = locationResource

    companion object {

        fun fromShutterType(type: ShutterType?): ShutterResources {
            // A null type, or one with no entry here, falls back to the roller shutter resources
            // instead of failing.
            return ShutterResources.values().firstOrNull { it.shutterType == type } ?: ROLLER_SHUTTER_RESOURCES
        }
    }
}
