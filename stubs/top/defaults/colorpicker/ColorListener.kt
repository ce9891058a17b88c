// Stand-in for the colour picker library (top.defaults.colorpicker, not served by any public registry).
package top.defaults.colorpicker

interface ColorListener {
    /** [fromUser] is false when the colour was set by code. */
    fun onColorSelected(color: Int, fromUser: Boolean)
}
