/*
 * Default values for a shutter, holding only one ShutterPosition2 value.
 */
package app.bulb.params

data class ShutterDefaultValues(val position: ShutterPosition2) : DefaultValues()
