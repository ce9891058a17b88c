/*
 * Maps device types to the resources used to show each one as a selectable usage. Each entry holds
 * an icon, a suggested name used as the title, a suggested room used as the summary, and an
 * accessibility description. Because the enum implements StepResources, any entry can be passed
 * wherever those four resource ids are expected. The companion's fromDeviceType finds the entry
 * for a given type and falls back to the electrical outlet entry when none matches. Each of the 18
 * entries currently uses a distinct deviceType. If two entries ever shared a type, lookup would
 * return whichever is declared first. Most entries suggest the living room. The exceptions are the
 * night light (bedroom), the white bulb (entrance), and the kettle, coffee maker and washing
 * machine (kitchen).
 */
package deviceusage

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.device.type.DeviceType2
import com.orange.maison.connectee.R
import ui.resources.StepResources

/**
 * deviceType is the lookup key used by fromDeviceType. The four resource ids fulfil the
 * StepResources contract, and summaryRes holds a suggested location string rather than a
 * device-specific one.
 */
enum class DeviceUsageResources(
	val deviceType: DeviceType2,
	@DrawableRes override val iconRes: Int,
	@StringRes override val titleRes: Int,
	@StringRes override val summaryRes: Int,
	@StringRes override val contentDescription: Int
): StepResources {
	/**
	 * This entry is also the fallback in fromDeviceType, so editing it changes what unknown or
	 * null types display.
	 */
	ELECTRICAL_OUTLET_RESOURCES(
		DeviceType2.ELECTRICAL_OUTLET,
		R.drawable.ic_device_usage_electrical_outlet,
		R.string.device_electrical_outlet_suggested_name,
				R.string.device_usage_location_livingroom,
				R.string.device_electrical_outlet_cd
				),
	CHARGER_RESOURCES(
		DeviceType2.CHARGER,
		R.drawable.ic_device_usage_charger,
		R.string.device_charger_suggested_name,
				R.string.device_usage_location_livingroom,
				R.string.device_charger_cd
	),
	MULTISOCKET_RESOURCES(
		DeviceType2.MULTISOCKET,
		R.drawable.ic_device_usage_multisocket,
		R.string.device_multisocket_suggested_name,
				R.string.device_usage_location_livingroom,
				R.string.device_multisocket_cd
	),
	BULB_RESOURCES(
		DeviceType2.BULB,
		R.drawable.ic_device_usage_bulb,
		R.string.device_bulb_suggested_name,
				R.string.device_usage_location_livingroom,
				R.string.device_bulb_cd
	),
	FOOT_LAMP_RESOURCES(
		DeviceType2.FOOT_LAMP,
		R.drawable.ic_device_usage_foot_lamp,
		R.string.device_foot_lamp_suggested_name,
				R.string.device_usage_location_livingroom,
				R.string.device_foot_lamp_cd
	),
	SUSPENSION_LAMP_RESOURCES(
		DeviceType2.SUSPENSION_LAMP,
		R.drawable.ic_device_usage_suspension_lamp,
		R.string.device_suspension_lamp_suggested_name,
				R.string.device_usage_location_livingroom,
				R.string.device_suspension_lamp_cd
	),
	DESK_LAMP_RESOURCES(
		DeviceType2.DESK_LAMP,
		R.drawable.ic_device_usage_desk_lamp,
		R.string.device_desk_lamp_suggested_name,
				R.string.device_usage_location_livingroom,
				R.string.device_desk_lamp_cd
	),
	/**
	 * Suggests the bedroom instead of the living room.
	 */
	NIGHT_LIGHT_RESOURCES(
		DeviceType2.NIGHT_LIGHT,
		R.drawable.ic_device_usage_night_light,
		R.string.device_night_light_suggested_name,
				R.string.device_usage_location_bedroom,
				R.string.device_night_light_cd
	),
	/**
	 * Suggests the entrance as its location.
	 */
	WHITE_BULB_RESOURCES(
		DeviceType2.WHITE_BULB,
		R.drawable.ic_device_usage_white_bulb,
		R.string.device_white_bulb_suggested_name,
				R.string.device_usage_location_entrance,
				R.string.device_white_bulb
	),
	SPEAKER_RESOURCES(
		DeviceType2.SPEAKER,
		R.drawable.ic_device_usage_speaker,
		R.string.device_speaker_suggested_name,
				R.string.device_usage_location_livingroom,
				R.string.device_speaker_cd
	),
	TV_RESOURCES(
		DeviceType2.TV,
		R.drawable.ic_device_usage_tv,
		R.string.device_tv_suggested_name,
				R.string.device_usage_location_livingroom,
				R.string.device_tv_cd
	),
	GAME_RESOURCES(
		DeviceType2.GAME,
		R.drawable.ic_device_usage_game,
		R.string.device_game_suggested_name,
				R.string.device_usage_location_livingroom,
				R.string.device_game_cd
	),
	/**
	 * Named arguments follow the same order as the positional entries above, so either style
	 * yields the same mapping.
	 */
	KETTLE_RESOURCES(
		deviceType = DeviceType2.KETTLE,
		iconRes = R.drawable.ic_device_usage_kettle,
		titleRes = R.string.device_kettle_suggested_name,
		summaryRes = R.string.device_usage_location_kitchen,
		contentDescription = R.string.device_kettle_cd
	),
	COFFEE_MAKER_RESOURCES(
		deviceType = DeviceType2.COFFEE_MAKER,
		iconRes = R.drawable.ic_device_usage_coffee_maker,
		titleRes = R.string.device_coffee_maker_suggested_name,
		summaryRes = R.string.device_usage_location_kitchen,
		contentDescription = R.string.device_coffee_maker_cd
	),
	WASHING_MACHINE_RESOURCES(
		deviceType = DeviceType2.WASHING_MACHINE,
		iconRes = R.drawable.ic_device_usage_washing_machine,
		titleRes = R.string.device_washing_machine_suggested_name,
		summaryRes = R.string.device_usage_location_kitchen,
		contentDescription = R.string.device_washing_machine_cd
	),
	RADIATOR_RESOURCES(
		DeviceType2.RADIATOR,
		R.drawable.ic_device_usage_radiator,
		R.string.device_radiator_suggested_name,
				R.string.device_usage_location_livingroom,
				R.string.device_radiator_cd
	),
	MOSQUITO_REPELLENT_RESOURCES(
		DeviceType2.MOSQUITO_REPELLENT,
		R.drawable.ic_device_usage_mosquito_repellent,
		R.string.device_mosquito_repellent_suggested_name,
				R.string.device_usage_location_livingroom,
				R.string.device_mosquito_repellent_cd
	),
	CHRISTMAS_TREE_RESOURCES(
		DeviceType2.CHRISTMAS_TREE,
		R.drawable.ic_device_usage_christmas_tree,
		R.string.device_christmas_tree_suggested_name,
				R.string.device_usage_location_livingroom,
				R.string.device_christmas_tree_cd
	);
	/**
	 * Holds the lookup from a device type to its resource entry.
	 */
	companion object {

		/**
		 * Scans the entries in declaration order. For example, fromDeviceType(DeviceType2.TV)
		 * returns TV_RESOURCES. Because every entry has a non-null deviceType,
		 * fromDeviceType(null) or a type with no entry returns ELECTRICAL_OUTLET_RESOURCES and
		 * never null.
		 */
		fun fromDeviceType(deviceType: DeviceType2?) = values().firstOrNull { it.deviceType ==  deviceType } ?: ELECTRICAL_OUTLET_RESOURCES

	}
}
