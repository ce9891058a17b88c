package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass
import app.device3.DeviceItem
import app.device3.DeviceUpdate
import app.device3.ResultCallback
import app.device3.SwitchableDevice
import java.util.Date

/**
 * Being a data class, equals and hashCode read the mutable constructor fields, so a setter call
 * changes the hash of an instance already stored in a set or map key.
 */
@JsonClass(generateAdapter = true)
data class ColoredLightBulb(
    private val key: DeviceKey,
    private var connected: Boolean = false,
    private var name: String? = null,
    private var location: String? = null,
    private val serviceStatus: DeviceServiceStatus = DeviceServiceStatus.NOT_INSTALLED_YET,
    private var usage: String? = null,
    private var switchState: SwitchableState = SwitchableState.UNKNOWN,
    private var lastUpdateSwitchState: Date? = null,
    private var dimmerLevel: Int? = null,
    private var lastUpdateDimmerLevel: Date? = null,
    private var dimmerColorLevel: Int? = null,
    private var lastUpdateDimmerColorLevel: Date? = null,
    private var hue: Int? = null,
    private var saturation: Int? = null,
    private var currentMode: ColoredLightBulbMode = ColoredLightBulbMode.UNKNOWN,
    private var temperature: Int? = null,
    private var lastUpdateHS: Date? = null,
    private var capabilities: List<LightBulbCapability>? = null
) : DeviceItem(), ResultCallback, SwitchableDevice {

    /**
     * Declared outside the constructor, so it takes no part in equals, hashCode, copy or toString.
     */
    private val deviceType: DeviceType = DeviceType.COLORED_LIGHT_BULB

    /**
     * A null capability list means no capability, so every supports check returns false until
     * capabilities are known.
     */
    private fun hasCapability(cap: LightBulbCapability) = capabilities?.contains(cap) == true

    fun supportsColor() = hasCapability(LightBulbCapability.COLOR)
    fun supportsColorTemperature() = hasCapability(LightBulbCapability.COLOR_TEMPERATURE)
    fun supportsDimmerColor() = hasCapability(LightBulbCapability.DIMMER_COLOR)
    fun supportsDimmer() = hasCapability(LightBulbCapability.DIMMER)

    fun setConnected(value: Boolean) { this.connected = value }
    fun setCurrentMode(mode: ColoredLightBulbMode) { this.currentMode = mode }
    fun setDimmerColorLevel(level: Int?) { this.dimmerColorLevel = level }
    fun setDimmerLevel(level: Int?) { this.dimmerLevel = level }
    fun setHue(value: Int?) { this.hue = value }
    fun setSaturation(value: Int?) { this.saturation = value }
    fun setSwitchState(state: SwitchableState) { this.switchState = state }
    fun setTemperature(value: Int?) { this.temperature = value }

    override fun isConnected() = connected
    fun getCapabilities() = capabilities
    fun getCurrentMode() = currentMode
    fun getDimmerColorLevel() = dimmerColorLevel
    fun getDimmerLevel() = dimmerLevel
    fun getHue() = hue
    fun getLastUpdateDimmerColorLevel() = lastUpdateDimmerColorLevel
    fun getLastUpdateDimmerLevel() = lastUpdateDimmerLevel
    fun getLastUpdateHS() = lastUpdateHS
    fun getLastUpdateSwitchState() = lastUpdateSwitchState
    fun getSaturation() = saturation
    override fun getState() = switchState
    fun getTemperature() = temperature
    fun getUsage() = usage

    /**
     * The result message becomes the usage sent with the installation params.
     */
    override fun onResult(resultMessage: String?) {
        usage = resultMessage
    }

    override fun getDeviceKey(): DeviceKey = key

    override fun getInstallationCode(): String? = location

    override fun getInstallationPin(): String? = name

    override fun getServiceStatus(): DeviceServiceStatus = serviceStatus


    override fun getDeviceType(): DeviceType = deviceType

    /**
     * Only connection and switch updates change state. Other updates are ignored, and no
     * lastUpdate timestamp is touched here.
     */
    override fun handleEvent(event: DeviceUpdate) {
        when (event) {
            is DeviceUpdate.Connected -> setConnected(true)
            is DeviceUpdate.Disconnected -> setConnected(false)
            is DeviceUpdate.SwitchOn -> setSwitchState(SwitchableState.ON)
            is DeviceUpdate.SwitchOff -> setSwitchState(SwitchableState.OFF)
            else -> {}
        }
    }

    override fun setInstallationPin(location: String?) {
        this.location = location
    }

    override fun setInstallationCode(name: String?) {
        this.name = name
    }

    /**
     * Both !! throw NullPointerException when name or location is still null, so both must be set
     * before this is called. Usage may stay null.
     */
    override fun buildInstallationParams(): FinalizeDeviceInstallationParams {
        val key = FinalizeDeviceInstallationParamsKey(getDeviceKey().id, getDeviceKey().group.name)
        return FinalizeDeviceInstallationParams(
            key = key,
            name = getInstallationPin()!!,
            location = getInstallationCode()!!,
            usage = getUsage(),
            deviceType = DeviceType.COLORED_LIGHT_BULB.name
        )
    }

}
