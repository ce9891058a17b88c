/*
 * Defines the fixed list of nine lighting presets and maps each preset's color kind to a bulb
 * mode.
 */
package app.bulb

import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.ColoredLightBulbMode
import lightcolor.LightColor

/**
 * Luminosity values here range from 10 to 100. Temperature values stay between 0 and 52, and
 * bindTemperature passes them to the picker as a percent.
 */
val ambiances = listOf(
    Ambiance(
        R.drawable.img_dinner,
        R.string.ambiance_dinner,
        LightColor.Temperature(17),
        100
    ),
    Ambiance(
        R.drawable.img_party,
        R.string.ambiance_party,
        LightColor.HueSaturation(294, 98),
        100
    ),
    Ambiance(
        R.drawable.img_game,
        R.string.ambiance_game,
        LightColor.HueSaturation(247, 94),
        50
    ),
    Ambiance(
        R.drawable.img_reading,
        R.string.ambiance_reading,
        LightColor.Temperature(0),
        90
    ),
    Ambiance(
        R.drawable.img_music,
        R.string.ambiance_music,
        LightColor.HueSaturation(133, 100),
        50
    ),
    Ambiance(
        R.drawable.img_tv_evening,
        R.string.ambiance_tv_evening,
        LightColor.Temperature(1),
        10
    ),
    Ambiance(
        R.drawable.img_work,
        R.string.ambiance_work,
        LightColor.Temperature(52),
        100
    ),
    Ambiance(
        R.drawable.img_night_light,
        R.string.ambiance_night_light,
        LightColor.HueSaturation(257, 98),
        10
    ),
    Ambiance(
        R.drawable.img_zen,
        R.string.ambiance_zen,
        LightColor.HueSaturation(11, 100),
        30
    )
)

/**
 * The five hue/saturation presets, such as party, select COLOR. Every other color kind, including
 * the four Temperature presets, falls to WHITE.
 */
fun Ambiance.toBulbMode() = when (colorMode) {
    is LightColor.HueSaturation -> ColoredLightBulbMode.COLOR
    else -> ColoredLightBulbMode.WHITE
}
