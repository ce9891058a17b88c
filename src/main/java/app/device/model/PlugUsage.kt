/*
 * Names what a plug powers, grouped into outlets, then bulbs and lamps, then appliances and
 * further lights; fromName matches names ignoring case.
 */
package app.device.model

enum class PlugUsage {
	ELECTRICAL_OUTLET,
	CHARGER,
	MULTISOCKET,
	
	WHITE_BULB,
	BULB,
	FOOT_LAMP,
	SUSPENSION_LAMP,
	DESK_LAMP,
	NIGHT_LIGHT,
	
	SPEAKER,
	TV,
	GAME,
	KETTLE,
	COFFEE_MAKER,
	WASHING_MACHINE,
	RADIATOR,
	MOSQUITO_REPELLENT,
	CHRISTMAS_TREE,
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
		 * Built once on first use, since values() copies the array on every call.
		 */
		private val values by lazy { PlugUsage.values() }
		
		// Case-insensitive lookup by constant name, null when nothing matches
		fun fromName(name: String?) = values.find { it.name.equals(name, true) }
	}
}
