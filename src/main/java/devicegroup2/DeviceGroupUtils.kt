package devicegroup2

import android.content.Context
import android.content.Intent
import app.device3.DeviceItem
import app.device3.SwitchableDevice
import com.orange.labs.smartfamily.groups.details.coloredlightbulb.ColoredLightBulbGroupDetailsActivity
import com.orange.labs.smartfamily.groups.details.shutter.ShutterGroupDetailsActivity
import com.orange.labs.smartfamily.groups.details.smartplug.SmartplugGroupDetailsActivity
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.device.SwitchableState

/**
 * True when at least one device is connected; an empty list gives false.
 */
fun <T : DeviceItem> List<T>.anyEnabled() =
	any { it.isConnected }

/**
 * ON when at least one connected device is switched on, OFF otherwise.
 */
fun List<SwitchableDevice>.aggregateState() =
	if (any { it.isConnected && it.state === SwitchableState.ON }) SwitchableState.ON else SwitchableState.OFF


/**
 * Covers the same three types as groupTag; any other type throws NotImplementedError.
 */
fun DeviceType.detailsIntentFactory(): (Context, String) -> Intent = when (this) {
		DeviceType.COLORED_LIGHT_BULB -> ColoredLightBulbIntentFactory
		DeviceType.SMARTPLUG -> SmartplugIntentFactory
		DeviceType.SHUTTER -> ShutterIntentFactory
        else -> throw NotImplementedError("No group details factory for device type ${this.name}")
    }

// Index of each device type; types not listed here come after all of them
private val typeIndexes = mapOf(
	DeviceType.COLORED_LIGHT_BULB to 0,
	DeviceType.SMARTPLUG to 1,
	DeviceType.SHUTTER to 2
)

/**
 * Unlisted types all get 3, so they sort after shutters and tie with each other.
 */
fun typeIndex(deviceType: DeviceType): Int = typeIndexes[deviceType] ?: typeIndexes.size

/**
 * Each factory is a stateless singleton that only forwards to the activity's intent factory.
 */
private object ColoredLightBulbIntentFactory : (Context, String) -> Intent {
    override fun invoke(ctx: Context, groupId: String): Intent = ColoredLightBulbGroupDetailsActivity.newIntent(ctx, groupId)
}

private object SmartplugIntentFactory : (Context, String) -> Intent {
    override fun invoke(ctx: Context, groupId: String): Intent = SmartplugGroupDetailsActivity.createIntent(ctx, groupId)
}

private object ShutterIntentFactory : (Context, String) -> Intent {
    override fun invoke(ctx: Context, groupId: String): Intent = ShutterGroupDetailsActivity.createIntent(ctx, groupId)
}
