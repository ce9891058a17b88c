package app.device.model

/**
 * Enumeration for door sensor usages.
 */
enum class DoorSensorUsage {
	/**
	 * Names are matched by fromName, so renaming a constant changes lookups.
	 */
	FRONT_DOOR,
	USAGE_DOOR,
	FRENCH_WINDOW,
	USAGE_WINDOW,
	SMALL_WINDOW,
	MAILBOX,
	FRIDGE,
	GARAGE;
	
	companion object {
		private val values by lazy { DoorSensorUsage.values() }
		
		// Case-insensitive lookup by constant name, null when nothing matches
		fun fromName(name: String?) = values.find { it.name.equals(name, true) }
	}
}
