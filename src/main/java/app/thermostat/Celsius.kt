/*
 * Wraps a temperature that may be null, as in non-manual modes.
 */
package app.thermostat

data class Celsius(val degree: Double?)
