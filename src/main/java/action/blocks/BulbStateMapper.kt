/*
 * Converts client bulb states into app-side values: a BulbOnState becomes a colour or white
 * LightSetting, and a DorbevioBulbState becomes an on/off flag.
 */
package action.blocks

import app.device.model.LightSetting
import com.orange.smartlife.client.dorbevio.devices.BulbOnState
import com.orange.smartlife.client.dorbevio.devices.DorbevioBulbState

fun toBulbState(state: BulbOnState): LightSetting? {
    return mapBulbOn(state)
}

fun toBooleanState(state: DorbevioBulbState): Boolean? {
    return mapBulbPower(state)
}

private fun mapBulbOn(state: BulbOnState): LightSetting? {
    // Colour takes precedence, and white is read only when color is null. With neither set, the
    // result is null.
    return state.color?.let { LightSetting.ColorSetting(it.hue, it.saturation) }
        ?: state.white?.let { LightSetting.WhiteSetting(it.temperature) }
}

private fun mapBulbPower(state: DorbevioBulbState): Boolean? {
    return when {
        // on is checked first, so a state with both on and off set counts as on.
        state.on != null -> true
        state.off != null -> false
        else -> null
    }
}
