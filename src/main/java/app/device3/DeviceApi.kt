/*
 * Declares the device backend operations as callback-style calls: no method returns a value, and
 * every outcome reaches the caller through its callback. Most fetch calls report a Result2
 * carrying the typed result. connect, finalizeInstallation, fetchDeviceDetails, sendCommand and
 * the two update calls report a plain ApiResult instead.
 */
package app.device3

import api.client.ApiResult
import api.client.ApiResultWithBody
import api.client.Result2
import com.orange.smartlife.client.device.CameraCloudRecordingActivationApiError
import com.orange.smartlife.client.device.CameraCloudRecordingState
import com.orange.smartlife.client.device.DeviceAlarmEvent
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DeviceNotificationProperties
import com.orange.smartlife.client.device.DeviceProperties
import com.orange.smartlife.client.device.EnergyConsumption
import com.orange.smartlife.client.device.FinalizeDeviceInstallationParams
import com.orange.smartlife.client.device.Installation
import com.orange.smartlife.client.device.LiveboxWifiInfo
import com.orange.smartlife.client.device.VideoRecord
import com.orange.smartlife.client.device.VideoRecordStream
import com.orange.smartlife.client.device.VideoStream

interface DeviceApi {

    fun fetchInstallations(callback: (Result2<Installation>) -> Unit)

    fun connect(callback: (ApiResult) -> Unit)

    /**
     * The params for this call can be built by DeviceItem.buildInstallationParams, which needs the
     * item's installation pin and code to be set first.
     */
    fun finalizeInstallation(
        deviceKey: DeviceKey,
        params: FinalizeDeviceInstallationParams,
        callback: (ApiResult) -> Unit
    )

    fun fetchDeviceList(callback: (Result2<DeviceList>) -> Unit)

    /**
     * Unlike the other fetch calls, its callback takes an ApiResult rather than a Result2 with a
     * typed value.
     */
    fun fetchDeviceDetails(deviceKey: DeviceKey, callback: (ApiResult) -> Unit)

    fun fetchWifiInfo(callback: (Result2<LiveboxWifiInfo>) -> Unit)

    fun sendCommand(deviceKey: DeviceKey, command: DeviceCommand, callback: (ApiResult) -> Unit)

    fun fetchEnergyConsumption(deviceKey: DeviceKey, callback: (Result2<List<EnergyConsumption>>) -> Unit)

    fun fetchAlarmEvents(deviceKey: DeviceKey, callback: (Result2<List<DeviceAlarmEvent>>) -> Unit)

    fun fetchVideoStream(deviceKey: DeviceKey, callback: (Result2<VideoStream>) -> Unit)

    /**
     * Device properties and notification properties are updated by separate calls, each with its
     * own payload type.
     */
    fun updateDeviceProperties(deviceKey: DeviceKey, properties: DeviceProperties, callback: (ApiResult) -> Unit)

    fun updateNotificationProperties(deviceKey: DeviceKey, properties: DeviceNotificationProperties, callback: (ApiResult) -> Unit)

    /**
     * Unlike the other calls, this result can carry a typed activation error body.
     */
    fun setCameraCloudRecording(deviceKey: DeviceKey, state: CameraCloudRecordingState, callback: (ApiResultWithBody<CameraCloudRecordingActivationApiError>) -> Unit)

    fun fetchVideoRecords(deviceKey: DeviceKey, callback: (Result2<List<VideoRecord>>) -> Unit)

    /**
     * Takes both the device key and a videoId string, so one record is addressed within one
     * device.
     */
    fun fetchVideoRecordStream(deviceKey: DeviceKey, videoId: String, callback: (Result2<VideoRecordStream>) -> Unit)
}
