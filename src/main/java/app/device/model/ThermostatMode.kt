package app.device.model

/**
 * Thermostat available modes.
 */
enum class ThermostatMode {
	/**
	 * Unlike the usage enums, this has no case-insensitive name lookup.
	 */
	AUTO,
	AWAY,
	FROST,
	HOME
}
