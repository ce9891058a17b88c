/*
 * Declares a callback-based contract for device operations: reading device lists, counts, energy,
 * video, alarm, Wi-Fi and installation data, and changing device state. Every method returns
 * nothing and delivers its outcome only through its last parameter, a callback. Reads get a
 * Result2 of the requested data, while state changes get an ApiResult. Implementations decide
 * threading and when each callback fires.
 */
package app.device2

import api.client.ApiResult
import api.client.ApiResultWithBody
import api.client.Result2
import app.device3.DeviceList
import com.orange.smartlife.client.device.CameraCloudRecordingActivationApiError
import com.orange.smartlife.client.device.DeviceAlarmEvent
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.device.EnergyConsumption
import com.orange.smartlife.client.device.FinalizeDeviceInstallationParams
import com.orange.smartlife.client.device.Installation
import com.orange.smartlife.client.device.LiveboxWifiInfo
import com.orange.smartlife.client.device.VideoRecord
import com.orange.smartlife.client.device.VideoRecordStream
import com.orange.smartlife.client.device.VideoStream

interface DeviceService {

    fun clearDevicesByType(deviceType: DeviceType, callback: (ApiResult) -> Unit)

    /**
     * The caller passes in a DeviceList and a type, and gets a DeviceList back through Result2
     * rather than a plain ApiResult.
     */
    fun updateDevices(devices: DeviceList, deviceType: DeviceType, callback: (Result2<DeviceList>) -> Unit)

    fun getCount(callback: (Result2<Int>) -> Unit)

    fun getCurrentDevice(callback: (Result2<DeviceList>) -> Unit)

    fun getEnergyConsumption(deviceKey: DeviceKey, callback: (Result2<List<EnergyConsumption>>) -> Unit)

    fun getVideoRecords(deviceKey: DeviceKey, callback: (Result2<List<VideoRecord>>) -> Unit)

    fun getVideoStream(deviceKey: DeviceKey, callback: (Result2<VideoStream>) -> Unit)

    /**
     * Unlike getVideoStream, this also takes a recordId string, so the stream belongs to one
     * record of the device.
     */
    fun getVideoRecordStream(deviceKey: DeviceKey, recordId: String, callback: (Result2<VideoRecordStream>) -> Unit)

    fun getLiveboxWifiInfo2(callback: (Result2<LiveboxWifiInfo>) -> Unit)

    fun getInstallation(callback: (Result2<Installation>) -> Unit)

    fun getDeviceAlarmEvents(deviceKey: DeviceKey, callback: (Result2<List<DeviceAlarmEvent>>) -> Unit)

    /**
     * This is the only method whose callback gets an ApiResultWithBody typed with
     * CameraCloudRecordingActivationApiError, so callers can inspect a typed error body.
     */
    fun setCameraCloudRecording(
        deviceKey: DeviceKey, isActive: Boolean,
        callback: (ApiResultWithBody<CameraCloudRecordingActivationApiError>) -> Unit
    )

    fun setDeviceEnabled(deviceKey: DeviceKey, active: Boolean, callback: (ApiResult) -> Unit)

    /**
     * All three strings are non-null and must be passed together in one call.
     */
    fun updateDeviceDetails(
        deviceKey: DeviceKey,
        name: String,
        roomId: String,
        friendlyName: String,
        callback: (ApiResult) -> Unit
    )

    fun disconnectDevice(deviceKey: DeviceKey, callback: (ApiResult) -> Unit)

    fun sendDeviceCommand(deviceKey: DeviceKey, command: DeviceCommand, callback: (ApiResult) -> Unit)

    fun finalizeDeviceInstallation(
        deviceKey: DeviceKey,
        params: FinalizeDeviceInstallationParams,
        callback: (ApiResult) -> Unit
    )
}
