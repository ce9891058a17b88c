/*
 * Default values for a sensor, holding only a notify flag.
 */
package app.bulb.params

data class SensorDefaultValues(val notify: Boolean) : DefaultValues()
