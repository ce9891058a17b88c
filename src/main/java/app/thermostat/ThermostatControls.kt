/*
 * Step actions for a thermostat's target temperature, implemented by ThermostatViewModel.
 */
package app.thermostat

interface ThermostatControls {
    fun increaseTemperature()
    fun decreaseTemperature()
}
