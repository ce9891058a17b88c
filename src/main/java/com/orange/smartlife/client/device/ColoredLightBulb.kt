/*
 * Holds a colored light bulb's state as a data class with a Moshi-generated JSON adapter, and
 * keeps that state current from device events. handleEvent changes connection and switch state,
 * and onResult stores a message in usage. installationPin and installationCode are aliases for
 * name and location. buildInstallationParams combines those fields with usage and the device key,
 * so they must be set before it is called.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass
import app.device3.DeviceItem
import app.device3.DeviceUpdate
import app.device3.ResultCallback
import app.device3.SwitchableDevice
import java.util.Date

@JsonClass(generateAdapter = true)
data class ColoredLightBulb(
    private val key: DeviceKey,
    private var connected: Boolean = false,
    var name: String? = null,
    var location: String? = null,
    override val serviceStatus: DeviceServiceStatus = DeviceServiceStatus.NOT_INSTALLED_YET,
    var usage: String? = null,
    var switchState: SwitchableState = SwitchableState.UNKNOWN,
    var lastUpdateSwitchState: Date? = null,
    var dimmerLevel: Int? = null,
    var lastUpdateDimmerLevel: Date? = null,
    var dimmerColorLevel: Int? = null,
    var lastUpdateDimmerColorLevel: Date? = null,
    var hue: Int? = null,
    var saturation: Int? = null,
    var currentMode: ColoredLightBulbMode = ColoredLightBulbMode.UNKNOWN,
    var temperature: Int? = null,
    var lastUpdateHS: Date? = null,
    var capabilities: List<LightBulbCapability>? = null
) : DeviceItem(), ResultCallback, SwitchableDevice {

    override val deviceType: DeviceType = DeviceType.COLORED_LIGHT_BULB

    /**
     * A null capabilities list gives null == true, which is false, so a bulb with unknown
     * capabilities reports no support for any feature.
     */
    private fun hasCapability(cap: LightBulbCapability) = capabilities?.contains(cap) == true

    fun supportsColor() = hasCapability(LightBulbCapability.COLOR)
    fun supportsColorTemperature() = hasCapability(LightBulbCapability.COLOR_TEMPERATURE)
    fun supportsDimmerColor() = hasCapability(LightBulbCapability.DIMMER_COLOR)
    fun supportsDimmer() = hasCapability(LightBulbCapability.DIMMER)

    fun setConnected(value: Boolean) { this.connected = value }

    override val isConnected get() = connected
    override val state get() = switchState

    /**
     * Each call overwrites usage, even with null, and buildInstallationParams later sends that
     * value.
     */
    override fun onResult(resultMessage: String?) {
        usage = resultMessage
    }

    override val deviceKey: DeviceKey get() = key

    /**
     * Reading or writing installationCode uses location, so both names share one field.
     */
    override var installationCode: String?
        get() = location
        set(location) {
            this.location = location
        }

    /**
     * installationPin is backed by name in the same way.
     */
    override var installationPin: String?
        get() = name
        set(name) {
            this.name = name
        }

    override fun handleEvent(event: DeviceUpdate) {
        // Only the four event types listed change state; the dimmer, color and timestamp fields
        // are never updated here.
        when (event) {
            is DeviceUpdate.Connected -> setConnected(true)
            is DeviceUpdate.Disconnected -> setConnected(false)
            is DeviceUpdate.SwitchOn -> switchState = SwitchableState.ON
            is DeviceUpdate.SwitchOff -> switchState = SwitchableState.OFF
            else -> {}
        }
    }

    override fun buildInstallationParams(): FinalizeDeviceInstallationParams {
        val key = FinalizeDeviceInstallationParamsKey(deviceKey.id, deviceKey.group.name)
        // name and location are force-unwrapped, so this throws NullPointerException if
        // installationPin or installationCode is still null.
        return FinalizeDeviceInstallationParams(
            key = key,
            name = installationPin!!,
            location = installationCode!!,
            usage = usage,
            type = DeviceType.COLORED_LIGHT_BULB.name
        )
    }

}
