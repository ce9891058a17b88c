package devicegroup2

import com.orange.smartlife.client.device.DeviceType

/**
 * Tag parameter of a group of devices of this type
 */
val DeviceType?.groupTag: String
	get() = when (this) {
		// Only these three types have a tag; any other type, or null, throws NotImplementedError.
		DeviceType.COLORED_LIGHT_BULB -> "bulbs"
		DeviceType.SMARTPLUG -> "smartplugs"
		DeviceType.SHUTTER -> "shutters"
		else -> throw NotImplementedError("Missing tag param for group of ${this?.name}")
	}
