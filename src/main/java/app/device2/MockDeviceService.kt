/*
 * Simulates the device back end by answering each DeviceService call from bundled JSON assets,
 * generated data and dev-tool preference switches instead of network requests. Answers reach the
 * callbacks through helpers inherited from BaseDeviceService. When enabled is set, several calls
 * fail or vary at random. getInstallation loads the installation asset, merges in pairedDevices
 * and stores the result in installation. findMockedDevice, and so notifyNewDevice, read that
 * field, so getInstallation has to succeed before they run. Some calls also push home events onto
 * EventBus after a delay, as server notifications would arrive.
 */
package app.device2

import android.content.Context
import api.client.ApiErrorWithBody
import api.client.ApiResult
import api.client.ApiResultWithBody
import api.client.Result2
import logging.Logger2
import client.BaseDeviceService
import client.MoshiProvider
import com.orange.labs.smartfamily.HomeEvent
import com.orange.smartlife.client.ServiceError
import com.orange.smartlife.client.device.AlarmDoorType
import com.orange.smartlife.client.device.AlarmEventType
import com.orange.smartlife.client.device.CameraCloudRecordingActivationApiError
import com.orange.smartlife.client.device.DeviceAlarmEvent
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.device.DoorSensor
import com.orange.smartlife.client.device.EnergyConsumption
import com.orange.smartlife.client.device.FinalizeDeviceInstallationParams
import com.orange.smartlife.client.device.Installation
import com.orange.smartlife.client.device.LiveboxWifiInfo
import com.orange.smartlife.client.device.VideoRecord
import com.orange.smartlife.client.device.VideoRecordStream
import com.orange.smartlife.client.device.VideoStream
import app.device3.DeviceItem
import app.device3.DeviceList
import app.device3.DeviceUpdate
import app.devtool.AppEvent as BusEvent
import app.devtool.DevToolPreferences
import app.devtool.EventBus
import app.events.AppEvent
import app.events.EventLog
import devicegroup.GroupList
import notification.DeviceEventPayload
import okio.Buffer
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.floor

/**
 * filterEnabled and filteredDevicesTypes are read on every load, so changing them affects the next
 * getInstallation or getCurrentDevice. failOnLoad makes getInstallation answer with an error, and
 * wifiInfoMode picks how getLiveboxWifiInfo2 answers.
 */
class MockDeviceService(
        context: Context,
        enabled: Boolean,
        var filterEnabled: Boolean,
        private var failOnLoad: Boolean,
        var filteredDevicesTypes: List<DeviceType>,
        private var wifiInfoMode: Int
) : BaseDeviceService(context, enabled), DeviceService {

    /**
     * Set only by a successful getInstallation; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var installation: Installation

    /**
     * Devices that the mock connector paired into the home, by key: every installation loaded
     * afterwards lists them, as the back end's does.
     */
    val pairedDevices = LinkedHashMap<DeviceKey, DeviceItem>()

    /**
     * Built on the first getDeviceAlarmEvents call and kept for the service's lifetime, so later
     * calls add to the same list.
     */
    private val alarmEvents = ArrayList<DeviceAlarmEvent>()

    /**
     * Nine daily entries, from today back to eight days ago, each holding a whole number from 0 to
     * 99. The list is computed once on first access, so every getEnergyConsumption call returns
     * the same values.
     */
    private val energyConsumptions: List<EnergyConsumption> by lazy {
        (0..8).map { EnergyConsumption(Date(Date().time - it * getDayMillis()), floor((random.nextDouble() * 100))) }
    }

    companion object {
        private val oneDayMillis = TimeUnit.DAYS.toMillis(1) // for consumption mock
        fun getDayMillis() = oneDayMillis
    }

    /**
     * Throws when installation has no device of that type, for example when filtering removed it
     * from the asset.
     */
    private fun findMockedDevice(deviceType: DeviceType): DeviceItem =
            installation.devices.find { it.deviceType == deviceType }
                    ?: throw IllegalStateException("Failed to find a mocked device of type: ${deviceType.name}" +
                            "\nPlease add a new mocked device in file: mock/getInstallation.json")


    private fun loadMockDevices(): DeviceList {
        val jsonAdapter = MoshiProvider.moshi.adapter(DeviceList::class.java)
        // The asset is parsed again on every call; the !! turns a JSON null into a
        // NullPointerException.
        var list = context.assets.open("mock/getDevices.json").buffered().use { jsonAdapter.fromJson(Buffer().readFrom(it))!! }

        // With filtering on, only the listed types survive, so an empty filteredDevicesTypes gives
        // an empty list.
        if (filterEnabled) {
            list = DeviceList(list.filter { filteredDevicesTypes.contains(it.deviceType) })
        }
        return list
    }

    private fun loadMockInstallation(): Installation {
        val jsonAdapter = MoshiProvider.moshi.adapter(Installation::class.java)
        var clientInstallation = context.assets.open("mock/getInstallation.json").buffered().use { jsonAdapter.fromJson(Buffer().readFrom(it))!! }

        if (filterEnabled) {
            val filteredDevices = clientInstallation.devices
                    .filter { filteredDevicesTypes.contains(it.deviceType) }

            val availableDeviceKeys = filteredDevices.map { it.deviceKey }
            // A group stays only if every one of its devices survived the filter. A group with no
            // devices passes, since all() on an empty list is true.
            val filteredGroups = clientInstallation.groups
                    .filter { group -> group.devices.all { availableDeviceKeys.contains(it) } }

            clientInstallation = clientInstallation.copy(devices = DeviceList(filteredDevices), groups = GroupList(filteredGroups))
        }

        return clientInstallation
    }


    /**
     * Needs installation loaded and holding a device of deviceType; otherwise findMockedDevice
     * throws inside this call.
     */
    private fun notifyNewDevice(deviceType: DeviceType) {
        val device = findMockedDevice(deviceType)
        val event = BusEvent(HomeEvent.NEW_DEVICE, DeviceEventPayload(device, null))
        EventBus.dispatch(event)
    }

    /**
     * Reports the device as switched off through a DeviceUpdate.SwitchOff payload.
     */
    private fun notifyDeviceChange(deviceKey: DeviceKey) {
        val event = BusEvent(HomeEvent.DEVICE_CHANGE, DeviceUpdate.SwitchOff(deviceKey))
        EventBus.dispatch(event)
    }

    override fun disconnectDevice(deviceKey: DeviceKey, onResult: (ApiResult) -> Unit) {
        Logger2.log("deleteDevice()")
        EventLog.add(AppEvent.DeleteDeviceEvent(deviceKey))
        // With enabled set, a coin toss from random.nextBoolean() decides between a failure and a
        // normal answer; when disabled, the call always answers normally.
        if (enabled) {
            if (random.nextBoolean()) {
                postFailure(onResult)
            } else {
                delayResponse(onResult)
            }
        } else {
            delayResponse(onResult)
        }
    }

    override fun getVideoRecordStream(device: DeviceKey, recordId: String, onResult: (Result2<VideoRecordStream>) -> Unit) {
        val devToolPreferences = DevToolPreferences(context)
        if (devToolPreferences.videoStreamNotAvailable.value) {
            postDeviceResult(onResult)
        } else {
            // Both timestamps are epoch seconds: the first is 15 s ahead of now, the second 86400
            // s (one day) before it.
            delayResponse(onResult, VideoRecordStream("https://storage.example/v0/b/demo-media/o/mock_cam_video_record.mov?alt=media&token=TOKEN_PLACEHOLDER",
                    System.currentTimeMillis() / 1000 + 15,
                    System.currentTimeMillis() / 1000 - 24 * 60 * 60))
        }
    }

    override fun sendDeviceCommand(deviceKey: DeviceKey, deviceCommand: DeviceCommand, onResult: (ApiResult) -> Unit) {
        Logger2.log("sendCommand() - ${deviceKey} ${deviceCommand.commandType} ${deviceCommand.payload}")
        EventLog.add(AppEvent.SendCommandEvent(deviceKey, deviceCommand))
        if (enabled) {
            if (random.nextBoolean()) {
                postFailure(onResult)
            } else {
                delayResponse(onResult) { handleDeviceCommand(deviceCommand, deviceKey) }
            }
        } else {
            // When disabled, 2000L is passed to delayResponse together with the same command
            // handler.
            delayResponse(onResult, 2000L, { handleDeviceCommand(deviceCommand, deviceKey) })
        }
    }

    override fun getLiveboxWifiInfo2(onResult: (Result2<LiveboxWifiInfo>) -> Unit) {
        Logger2.log("getLiveboxWifiInfo()")
        val liveboxInfo = LiveboxWifiInfo("SSID_du_WiFi", "MotDePasseWiFi")
        // Mode 1 passes 10000L and mode 2 passes 15000L, mode 3 posts an error result, and any
        // other value, such as 0, passes 5000L.
        when(wifiInfoMode){
            1 -> delayResponse(onResult, liveboxInfo, 10000L)
            2 -> delayResponse(onResult, liveboxInfo, 15000L)
            3 -> postDeviceResult(onResult)
            else -> delayResponse(onResult, liveboxInfo, 5000L)
        }
    }

    override fun getDeviceAlarmEvents(device: DeviceKey, onResult: (Result2<List<DeviceAlarmEvent>>) -> Unit) {
        // Ids follow the list size. The first loop adds "0" at now and "1" five minutes earlier.
        // Then "2" and "3" go one and two days back, and the last loop adds "4" to "6" three to
        // five days back.
        if (alarmEvents.isEmpty()) {
            // two recent events a few minutes apart, then older ones spread over the previous days
            for (i in 0..1) {
                alarmEvents.add(DeviceAlarmEvent(i.toString(),
                        Date().apply {
                            time -= i * 5 * 60 * 1000
                        },
                        AlarmEventType.DOOR_WINDOW_OPENED))
            }

            alarmEvents.add(DeviceAlarmEvent(alarmEvents.size.toString(),
                    Date().apply {
                        time -= 24 * 60 * 60 * 1000
                    },
                    AlarmEventType.DOOR_WINDOW_OPENED))

            alarmEvents.add(DeviceAlarmEvent(alarmEvents.size.toString(),
                    Date().apply {
                        time -= 2 * 24 * 60 * 60 * 1000
                    },
                    AlarmEventType.DOOR_WINDOW_OPENED))

            for (j in 1..3) {
                alarmEvents.add(DeviceAlarmEvent(alarmEvents.size.toString(),
                        Date().apply {
                            time -= (2 + j) * 24 * 60 * 60 * 1000
                        },
                        AlarmEventType.DOOR_WINDOW_OPENED))
            }
        } else if (enabled) {
            // On later calls, when enabled, a fresh event with a random id goes to the front. The
            // newest event stays first, and the list grows by one on each such call.
            alarmEvents.add(0, DeviceAlarmEvent(random.nextInt().toString(),
                    Date(),
                    AlarmEventType.DOOR_WINDOW_OPENED))

        }
        delayResponse(onResult, alarmEvents)
    }

    /**
     * Inside this method, enabled is the parameter, which shadows the service's own flag; turning
     * recording off always answers with postEmpty.
     */
    override fun setCameraCloudRecording(deviceKey: DeviceKey, enabled: Boolean, onResult: (ApiResultWithBody<CameraCloudRecordingActivationApiError>) -> Unit) {
        Logger2.log("updateCloudRecordingState()")
        val shouldSimulateCloudNotActivatedResult = DevToolPreferences(context).dlinkCloudNotActivated
        val shouldSimulateMaxCamerasReached = DevToolPreferences(context).dlinkCloudMaxCamerasReached

        // Cloud-not-activated is checked first, so when both preferences are on, that error wins.
        when {
            (shouldSimulateCloudNotActivatedResult.value && enabled) -> {
                postApiError(onResult, ApiErrorWithBody(
                        Error("http error"),
                        ServiceError.CONFLICT,
                        CameraCloudRecordingActivationApiError(null, "CLOUD_NOT_ACTIVATED")))

                // One second after the error, the camera is reported as switched off through
                // EventBus.
                handler.postDelayed({
                    notifyDeviceChange(deviceKey)
                }, 1000)
            }
            (shouldSimulateMaxCamerasReached.value && enabled) -> {
                postApiError(onResult, ApiErrorWithBody(
                        Error("http error"),
                        ServiceError.CONFLICT,
                        CameraCloudRecordingActivationApiError(null, "MAX_ALLOWED_CAMERAS")))
            }
            else -> {
                postEmpty(onResult)
            }
        }
    }

    override fun getInstallation(onResult: (Result2<Installation>) -> Unit) {
        EventLog.add(AppEvent.ClearHistoryEvent)

        if (failOnLoad) {
            // simulate error
            postDeviceResult(onResult)
        } else {
            // Paired devices are appended after the asset's devices. They are the same objects
            // kept in pairedDevices, so the door flips below carry into later loads for them.
            installation = loadMockInstallation().let { it.copy(devices = DeviceList(it.devices + pairedDevices.values)) }
            if (enabled) {
                // When enabled, each door sensor has its alarmDoor flipped between OPEN and CLOSE
                // if nextInt(3) gives 0 or 1, so two of the three outcomes flip it.
                installation.devices.forEach { smarthomeDevice ->
                    // change door alarm for some devices
                    if (smarthomeDevice is DoorSensor && random.nextInt(3) < 2) {
                        smarthomeDevice.alarmDoor = smarthomeDevice.alarmDoor.let { if (it == AlarmDoorType.OPEN) AlarmDoorType.CLOSE else AlarmDoorType.OPEN }
                    }
                }
            }
            delayResponse(onResult, installation)
        }
    }

    override fun getCount(onResult: (Result2<Int>) -> Unit) {
        Logger2.log("getNumberOfUninstalledHueBulbs()")
        // The count is fixed at 3.
        delayResponse(onResult, 3)
    }

    override fun updateDeviceDetails(device: DeviceKey, name: String, location: String, usage: String, onResult: (ApiResult) -> Unit) {
        Logger2.log("updateDeviceProperties()")
        delayResponse(onResult)
    }

    override fun setDeviceEnabled(device: DeviceKey, enabled: Boolean, onResult: (ApiResult) -> Unit) {
        Logger2.log("updateDeviceNotificationProperties(deviceKey(${device.group}:${device.id}), enabled($enabled))")
        delayResponse(onResult)
    }

    override fun updateDevices(currentList: DeviceList, deviceType: DeviceType, onResult: (Result2<DeviceList>) -> Unit) {
        // Always answers with an empty list, whatever currentList and deviceType hold.
        delayResponse(onResult, DeviceList())
    }

    override fun getCurrentDevice(onResult: (Result2<DeviceList>) -> Unit) {
        delayResponse(onResult, loadMockDevices())
    }

    override fun getVideoRecords(device: DeviceKey, onResult: (Result2<List<VideoRecord>>) -> Unit) {
        val numberOfRecords = DevToolPreferences(context).numberOfVideoRecords.value
        val now = Date()

        // Ids "25" to "23" are the three newest records, from seconds to minutes old.
        val recentVideos = listOf(
                VideoRecord("25", now.minusSeconds(10)),
                VideoRecord("24", now.minusMinutes(5)),
                VideoRecord("23", now.minusMinutes(12))
        )

        // Record "1" is dated 22 days back and record "22" one day back, each passed through
        // withTime(7, it). Reversing puts "22" first, so allRecords runs from "25" down to "1".
        val laterVideos = (1..22).map { VideoRecord("$it", now.minusDays(23 - it).withTime(7, it)) }
        val allRecords = recentVideos + laterVideos.reversed()
        // take returns at most the 25 built records: a preference above 25 still gives 25, and
        // zero gives none.
        delayResponse(onResult, allRecords.take(numberOfRecords))
    }

    override fun clearDevicesByType(deviceType: DeviceType, onResult: (ApiResult) -> Unit) {
        Logger2.log("startPairing()")
        EventLog.add(AppEvent.ReloadEvent)
        // The callback gets Completed at once, before the delayed event below.
        onResult(ApiResult.Completed)
        // Three seconds later, the installation's device of that type is announced as new on
        // EventBus.
        handler.postDelayed({

            notifyNewDevice(deviceType)
        }, 3000L)
    }

    override fun finalizeDeviceInstallation(deviceKey: DeviceKey, finalizeParams: FinalizeDeviceInstallationParams, onResult: (ApiResult) -> Unit) {
        Logger2.log("finalizeDeviceInstallations()")
        delayResponse(onResult)
    }

    override fun getVideoStream(device: DeviceKey, onResult: (Result2<VideoStream>) -> Unit) {
        val devToolPreferences = DevToolPreferences(context)
        if (devToolPreferences.videoStreamNotAvailable.value) {
            postDeviceResult(onResult)
        } else {
            // Both timestamps are epoch seconds, 15 s and 30 s ahead of now, and 4500L is passed
            // as the extra delay argument.
            delayResponse(onResult, VideoStream("https://storage.example/v0/b/demo-media/o/mock_cam_stream.mov?alt=media&token=TOKEN_PLACEHOLDER",
                    System.currentTimeMillis() / 1000 + 15,
                    System.currentTimeMillis() / 1000 + 30),
                    4500L)
        }
    }

    override fun getEnergyConsumption(device: DeviceKey, onResult: (Result2<List<EnergyConsumption>>) -> Unit) {
        // Every device key gets the same cached series.
        delayResponse(onResult, energyConsumptions)
    }

}
