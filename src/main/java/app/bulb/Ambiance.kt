/*
 * Holds one lighting preset: image and label resource ids, color, luminosity.
 */
package app.bulb

import lightcolor.LightColor

data class Ambiance(
    val image: Int,
    val label: Int,
    val colorMode: LightColor,
    val luminosity: Int
)
