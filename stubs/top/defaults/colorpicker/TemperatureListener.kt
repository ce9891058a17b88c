// Stand-in for the colour picker library (top.defaults.colorpicker, not served by any public registry).
package top.defaults.colorpicker

interface TemperatureListener {
    /** [temperature] in percent, from warm (0) to cool (100); [fromUser] is false when set by code. */
    fun onTemperatureSelected(temperature: Int, fromUser: Boolean)
}
