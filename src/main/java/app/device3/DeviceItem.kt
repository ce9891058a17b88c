/*
 * Forms the serializable base for device entries: subclasses supply the identity, service status
 * and connection state. From these the base derives a warning status, a filter that matches events
 * by device key, and the installation params.
 */
package app.device3

import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DeviceServiceStatus
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.device.DeviceWarningStatus
import com.orange.smartlife.client.device.FinalizeDeviceInstallationParams
import com.orange.smartlife.client.device.FinalizeDeviceInstallationParamsKey
import java.io.Serializable

abstract class DeviceItem : Serializable {
    abstract val serviceStatus: DeviceServiceStatus
    abstract val deviceKey: DeviceKey
    abstract val deviceType: DeviceType
    abstract val isConnected: Boolean

    abstract fun handleEvent(event: DeviceUpdate)

    /**
     * Configuration is checked before connectivity, so a device that is both not INSTALLED and
     * disconnected reports NOT_CONFIGURED, not DISCONNECTED.
     */
    open val warningStatus: DeviceWarningStatus
        get() = if (serviceStatus != DeviceServiceStatus.INSTALLED)
            DeviceWarningStatus.NOT_CONFIGURED
        else if (!isConnected)
            DeviceWarningStatus.DISCONNECTED
        else
            DeviceWarningStatus.NONE

    /**
     * The pin is sent as the params' name and the code as its location, and both stay null until a
     * caller sets them.
     */
    abstract var installationPin: String?
    abstract var installationCode: String?

    open fun isEventForDevice(event: DeviceUpdate) = event.deviceKey == deviceKey

    /**
     * Both installationPin and installationCode must be set before calling, or the !! throws
     * NullPointerException. Usage and type are always sent as null.
     */
    open fun buildInstallationParams(): FinalizeDeviceInstallationParams =
        FinalizeDeviceInstallationParams(
            key = FinalizeDeviceInstallationParamsKey(
                id = deviceKey.id,
                group = deviceKey.group.name
            ),
            name = installationPin!!,
            location = installationCode!!,
            usage = null,
            type = null
        )
}
