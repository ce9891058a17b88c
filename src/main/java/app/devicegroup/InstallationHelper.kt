/*
 * Loads the home installation from storage. Before handing it to the caller, it publishes through
 * the push service a presence map of device kinds, the gateway's box info, and errors for a
 * disconnected box or a failed load. The storage, push service and context are fetched from
 * ServiceLocator through getters on every access, so none of them is held here.
 */
package app.devicegroup

import api.client.Result2
import app.ServiceLocator
import app.device.DeviceKind
import app.device.deviceKindOf
import app.device3.DeviceList
import app.device3.GatewayList
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.smartlife.client.device.GatewayGroup
import com.orange.smartlife.client.device.HomeInstallationStatus
import com.orange.smartlife.client.device.Installation

internal object InstallationHelper {

    private val application
        get() = ServiceLocator.getValueOrThrow()

    private val storage
        get() = application.getStorageRepo()

    private val deviceApi
        get() = application.getPushService()

    private fun pushDeviceStates(devices: DeviceList) {
        deviceApi.updateProperties(buildDeviceMap(devices))
    }

    // Only the Livebox gateway carries the box information
    private fun pushLiveboxGateway(gateways: GatewayList) {
        // find takes the first match. If no gateway is in that group, null is passed on.
        deviceApi.setLiveboxInfo(gateways.find { it.key.group == GatewayGroup.LIVEBOX }?.liveboxInfo)
    }

    /**
     * Example: devices of kinds A, A and B reduce to the set {A, B}. The map then holds every
     * DeviceKind label, true for A and B and false for all others, so absent kinds are reported
     * explicitly. An empty device list gives all false.
     */
    fun buildDeviceMap(result: DeviceList) =
        result
            .map { it.deviceKindOf() }
            .toSet()
            .let { kinds ->
                DeviceKind.values().map { kind ->
                    kind.label to kinds.contains(kind)
                }.toMap()
            }

    fun loadInstallation(onResult: (Result2<Installation>) -> Unit) {
        storage.getInstallation {
            // The deep-link cameras and state pushes are done before onResult, so callers see them.
            it.onSuccess { installation ->
                DeepLinkCameraProvider.addSupportedCameras(installation.devices, application.getContext())
                pushDeviceStates(installation.devices)
                pushLiveboxGateway(installation.gateways)
                // The disconnected status is still a success: the error is reported, but onResult
                // still receives the installation.
                if (installation.status == HomeInstallationStatus.ERROR_LIVEBOX_DISCONNECTED) {
                    deviceApi.onError(ErrorCategory.HOME_INSTALLATION,
                        ErrorCause.HOME_INSTALLATION_LIVEBOX_DISCONNECTED)
                }

                onResult(Result2.Success(installation))
            }
            it.onError {
                deviceApi.onError(ErrorCategory.HOME_INSTALLATION,
                    ErrorCause.HOME_INSTALLATION_GET_FAILED)
                // On failure, no device states or gateway info are pushed.
                onResult(Result2.Failure(it))
            }
        }
    }
}
