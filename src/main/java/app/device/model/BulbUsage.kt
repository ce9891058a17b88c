package app.device.model

/**
 * Enumeration for bulb usages.
 */
enum class BulbUsage {
	WHITE_BULB,
	BULB,
	SUSPENSION_LAMP,
	DESK_LAMP,
	NIGHT_LIGHT,
	FOOT_LAMP,
	LED_STRIP_LIGHT,
	WALL_LIGHT,
	SPOT_LIGHT,
	OUTDOOR_BOLLARD_LIGHT,
	CEILING_LIGHT,
	SUSPENSION,
	MULTIPLES_SPOTS_LIGHT,
	FILAMENT_BULB;
	
	companion object {
		/**
		 * Cached lazily because values() returns a fresh array each call; fromName also accepts
		 * null.
		 */
		private val values by lazy { BulbUsage.values() }
		
		// Case-insensitive lookup by constant name, null when nothing matches
		fun fromName(name: String?) = values.find { it.name.equals(name, true) }
	}
}
