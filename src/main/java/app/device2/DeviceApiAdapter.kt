/*
 * Implements DeviceService by forwarding calls to a DeviceApi, in most methods passing the
 * caller's callback straight through. The secondary constructor builds that DeviceApi from a
 * service config and a headers provider, with Logcat logging. getCount and updateDevices instead
 * fetch data through this adapter's own getInstallation and getCurrentDevice, filter it locally
 * and wrap the outcome in a new Result2. Several methods pack plain arguments into request objects
 * before calling the API.
 */
package app.device2

import api.client.ApiResult
import api.client.ApiResultWithBody
import api.client.HeadersProvider
import api.client.Result2
import api.client.ServiceConfig
import com.orange.smartlife.client.device.CameraCloudRecordingActivationApiError
import com.orange.smartlife.client.device.CameraCloudRecordingState
import com.orange.smartlife.client.device.DeviceAlarmEvent
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.device.DeviceGroup
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DeviceNotificationProperties
import com.orange.smartlife.client.device.DeviceProperties
import com.orange.smartlife.client.device.DeviceServiceStatus
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.device.EnergyConsumption
import com.orange.smartlife.client.device.FinalizeDeviceInstallationParams
import com.orange.smartlife.client.device.Installation
import com.orange.smartlife.client.device.LiveboxWifiInfo
import com.orange.smartlife.client.device.VideoRecord
import com.orange.smartlife.client.device.VideoRecordStream
import com.orange.smartlife.client.device.VideoStream
import app.device3.DeviceApi
import app.device3.DeviceService as DeviceApiClient
import app.device3.DeviceList
import app.core.LogcatLogger

class DeviceApiAdapter(
    private val api: DeviceApi
) : DeviceService {

    /**
     * DeviceApiClient is app.device3.DeviceService imported under another name, so it does not
     * clash with the DeviceService interface implemented here.
     */
    constructor(
        apiConfig: ServiceConfig,
        authHeaders: HeadersProvider
    ) : this(DeviceApiClient.create(apiConfig, LogcatLogger, authHeaders))

    override fun disconnectDevice(deviceKey: DeviceKey, onResult: (ApiResult) -> Unit) {
        api.fetchDeviceDetails(deviceKey,onResult)
    }

    override fun getVideoRecordStream(
        device: DeviceKey,
        recordId: String,
        onResult: (Result2<VideoRecordStream>) -> Unit
    ) {
        api.fetchVideoRecordStream(device, recordId, onResult)
    }

    override fun sendDeviceCommand(
        deviceKey: DeviceKey,
        deviceCommand: DeviceCommand,
        onResult: (ApiResult) -> Unit
    ) {
        api.sendCommand(deviceKey, deviceCommand, onResult)
    }


    override fun getLiveboxWifiInfo2(onResult: (Result2<LiveboxWifiInfo>) -> Unit) {
        api.fetchWifiInfo(onResult)
    }

    override fun getDeviceAlarmEvents(
        device: DeviceKey,
        onResult: (Result2<List<DeviceAlarmEvent>>) -> Unit
    ) {
        api.fetchAlarmEvents(device, onResult)
    }

    override fun setCameraCloudRecording(
        deviceKey: DeviceKey,
        enabled: Boolean,
        onResult: (ApiResultWithBody<CameraCloudRecordingActivationApiError>) -> Unit
    ) {
        // The Boolean is wrapped in CameraCloudRecordingState, and an error response is delivered
        // with a CameraCloudRecordingActivationApiError body.
        api.setCameraCloudRecording(deviceKey, CameraCloudRecordingState(enabled), onResult)
    }

    override fun getInstallation(onResult: (Result2<Installation>) -> Unit) {
        api.fetchInstallations(onResult)
    }

    // Counts the Philips Hue devices of the installation.
    override fun getCount(onResult: (Result2<Int>) -> Unit) {
        // Builds on getInstallation, so the count reflects one fresh installation fetch. For
        // example, 5 devices with 2 in the PHILIPS_HUE group give Success(2), and an empty device
        // list gives Success(0).
        getInstallation { res ->
            res.onSuccess { installation ->
                val count = installation.devices.count {
                    it.deviceKey.group == DeviceGroup.PHILIPS_HUE
                }
                onResult(Result2.Success(count))
            }
            // The failure is rewrapped in a new Result2.Failure because the result type changes
            // from Installation to Int.
            res.onError {
                onResult(Result2.Failure(it))
            }
        }
    }

    override fun updateDeviceDetails(
        device: DeviceKey,
        name: String,
        location: String,
        usage: String,
        onResult: (ApiResult) -> Unit
    ) {
        // The three strings are bundled into DeviceProperties in the order name, location, usage.
        api.updateDeviceProperties(device, DeviceProperties(name, location, usage), onResult)
    }

    override fun setDeviceEnabled(
        device: DeviceKey,
        enabled: Boolean,
        onResult: (ApiResult) -> Unit
    ) {
        // The flag is sent as a notification property of the device.
        api.updateNotificationProperties(device, DeviceNotificationProperties(enabled), onResult)
    }

    override fun updateDevices(
        currentList: DeviceList,
        deviceType: DeviceType,
        onResult: (Result2<DeviceList>) -> Unit
    ) {
        // Nothing is changed on the server here. The full device list is fetched, and a device is
        // kept only if its type matches, its status is NOT_INSTALLED_YET, and its deviceKey is
        // absent from currentList. For example, with two uninstalled cameras A and B and
        // currentList holding A, only B is returned.
        getCurrentDevice { result ->
            result.onSuccess { devices ->
                val uninstalledDevices = devices.filter { device ->
                    device.deviceType == deviceType &&
                            device.serviceStatus == DeviceServiceStatus.NOT_INSTALLED_YET &&
                            !currentList.any { it.deviceKey == device.deviceKey }
                }
                // The result holds only the newly found devices, not currentList merged with them.
                onResult(Result2.Success(DeviceList(uninstalledDevices)))
            }
            result.onError {
                onResult(Result2.Failure(it))
            }
        }
    }

    override fun getCurrentDevice(onResult: (Result2<DeviceList>) -> Unit) {
        // Returns the whole device list, which updateDevices then filters.
        api.fetchDeviceList(onResult)
    }

    override fun getVideoRecords(
        device: DeviceKey,
        onResult: (Result2<List<VideoRecord>>) -> Unit
    ) {
        api.fetchVideoRecords(device, onResult)
    }

    override fun clearDevicesByType(deviceType: DeviceType,onResult: (ApiResult) -> Unit) {
        api.connect(onResult)
    }

    override fun finalizeDeviceInstallation(
        deviceKey: DeviceKey,
        params: FinalizeDeviceInstallationParams,
        onResult: (ApiResult) -> Unit
    ) {
        api.finalizeInstallation(deviceKey, params, onResult)
    }

    override fun getVideoStream(
        device: DeviceKey,
        onResult: (Result2<VideoStream>) -> Unit
    ) {
        api.fetchVideoStream(device, onResult)
    }

    override fun getEnergyConsumption(
        device: DeviceKey,
        onResult: (Result2<List<EnergyConsumption>>) -> Unit
    ) {
        api.fetchEnergyConsumption(device, onResult)
    }
}
