/*
 * Holds a bulb colour as integer hue and saturation.
 */
package app.bulb.params

data class BulbColor(
        val hue: Int,
        val saturation: Int
)
