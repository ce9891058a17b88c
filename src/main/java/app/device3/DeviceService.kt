/*
 * Implements DeviceApi by forwarding each call to a Retrofit-generated DeviceApiRetrofit and
 * reporting back asynchronously through onResult. For every method, the route's ApiSpec goes to
 * select from ServiceEndpointSelector, which returns the default or the slow service. The method
 * then builds the Call, using the device's group name and id as path values, and enqueues it with
 * a callback that wraps onResult and the logger. Routes without a response body use
 * VoidResultCallback, routes with a decoded body use ResultCallback, and the cloud-recording route
 * uses ErrorVoidCallback so that its error body can be typed.
 */
package app.device3

import api.client.ApiClient
import api.client.ApiResult
import api.client.ApiResultWithBody
import api.client.ErrorVoidCallback
import api.client.HeadersProvider
import logging.Logger2
import api.client.Result2
import api.client.ResultCallback
import api.client.ServiceConfig
import api.client.ServiceEndpointSelector
import api.client.VoidResultCallback
import app.device3.DeviceApiSpecs.alarmEventsSpec
import app.device3.DeviceApiSpecs.cloudRecordingSpec
import app.device3.DeviceApiSpecs.commandSpec
import app.device3.DeviceApiSpecs.deleteDeviceSpec
import app.device3.DeviceApiSpecs.devicesSpec
import app.device3.DeviceApiSpecs.energyConsumptionsSpec
import app.device3.DeviceApiSpecs.finalizeInstallationSpec
import app.device3.DeviceApiSpecs.installationSpec
import app.device3.DeviceApiSpecs.notificationPropertiesSpec
import app.device3.DeviceApiSpecs.propertiesSpec
import app.device3.DeviceApiSpecs.startPairingSpec
import app.device3.DeviceApiSpecs.videoRecordStreamSpec
import app.device3.DeviceApiSpecs.videoRecordsSpec
import app.device3.DeviceApiSpecs.videoStreamSpec
import app.device3.DeviceApiSpecs.wifiInfoSpec
import com.orange.smartlife.client.ApiSpec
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
import json.createConverterFactory
import json.defaultMoshiBuilder

/**
 * Only create builds instances, so the default and slow services always share one Moshi setup and
 * header provider. Each call gets its Retrofit service from select with the ApiSpec of that
 * same route. The spec is the only argument that choice gets, so passing another route's spec
 * would route the call by that other route's setting.
 */
class DeviceService private constructor(
    default: DeviceApiRetrofit,
    slow: DeviceApiRetrofit,
    private val logger: Logger2,
    slowApis: () -> List<ApiSpec>
) :
    DeviceApi,
    ServiceEndpointSelector<DeviceApiRetrofit>(default, slow, slowApis) {
    /**
     * Each method creates a new Call and enqueues it at once. A Retrofit Call can run only once,
     * so no Call is kept or reused. enqueue returns immediately, and onResult runs later from the
     * callback.
     */
    override fun connect(onResult: (ApiResult) -> Unit) {
        select(startPairingSpec).startPairing()
            .enqueue(VoidResultCallback(onResult, logger))
    }

    /**
     * Decoding the DeviceList depends on the device and switchable-state adapters that create adds
     * to the shared Moshi instance.
     */
    override fun fetchDeviceList(onResult: (Result2<DeviceList>) -> Unit) {
        select(devicesSpec).getDevices()
            .enqueue(
                ResultCallback(
                    onResult,
                    logger
                )
            )
    }

    override fun updateDeviceProperties(
        deviceKey: DeviceKey,
        deviceProperties: DeviceProperties,
        onResult: (ApiResult) -> Unit
    ) {
        // DeviceKey supplies both path parts: group.name fills {groupId} and id fills {deviceId}.
        // Every device-scoped method in this class uses the same mapping.
        select(propertiesSpec).updateProperties(
            deviceKey.group.name,
            deviceKey.id,
            deviceProperties
        ).enqueue(VoidResultCallback(onResult, logger))
    }

    override fun fetchVideoRecordStream(
        device: DeviceKey,
        recordId: String,
        onResult: (Result2<VideoRecordStream>) -> Unit
    ) {
        // recordId is passed through unchanged as the third path value. The spec given to select
        // must be videoRecordStreamSpec so that the routing choice applies to this route and not
        // another.
        select(videoRecordStreamSpec).getVideoRecordStream(
            device.group.name,
            device.id,
            recordId
        )
            .enqueue(
                ResultCallback(
                    onResult,
                    logger
                )
            )
    }

    override fun setCameraCloudRecording(
        device: DeviceKey,
        cameraCloudRecordingState: CameraCloudRecordingState,
        onResult: (ApiResultWithBody<CameraCloudRecordingActivationApiError>) -> Unit
    ) {
        // The error class is passed explicitly because the generic type argument of onResult is
        // erased at run time. The class object is what carries the target type for the error body.
        select(cloudRecordingSpec).setCloudRecording(
            device.group.name,
            device.id,
            cameraCloudRecordingState
        ).enqueue(
            ErrorVoidCallback(
                onResult,
                logger,
                CameraCloudRecordingActivationApiError::class.java
            )
        )
    }

    override fun fetchVideoRecords(
        device: DeviceKey,
        onResult: (Result2<List<VideoRecord>>) -> Unit
    ) {
        // Same shape as fetchAlarmEvents and fetchEnergyConsumption: two path values and a List
        // body handled by ResultCallback.
        select(videoRecordsSpec).getVideoRecords(device.group.name, device.id)
            .enqueue(ResultCallback(onResult, logger))
    }

    override fun fetchEnergyConsumption(
        device: DeviceKey,
        onResult: (Result2<List<EnergyConsumption>>) -> Unit
    ) {
        select(energyConsumptionsSpec).getEnergyConsumptions(
            device.group.name,
            device.id
        ).enqueue(
            ResultCallback(onResult, logger)
        )
    }

    override fun updateNotificationProperties(
        deviceKey: DeviceKey,
        deviceNotificationProperties: DeviceNotificationProperties,
        onResult: (ApiResult) -> Unit
    ) {
        // Uses notificationPropertiesSpec rather than propertiesSpec, so this sub-route is routed
        // by its own slow setting, separately from the general property update.
        select(notificationPropertiesSpec).updateNotificationProperties(
            deviceKey.group.name,
            deviceKey.id,
            deviceNotificationProperties
        ).enqueue(VoidResultCallback(onResult, logger))
    }

    override fun fetchInstallations(onResult: (Result2<Installation>) -> Unit) {
        // Takes no DeviceKey and sends no path values.
        select(installationSpec).getInstallation()
            .enqueue(ResultCallback(onResult, logger))
    }

    override fun fetchWifiInfo(onResult: (Result2<LiveboxWifiInfo>) -> Unit) {
        select(wifiInfoSpec).getLiveboxWifiInfo()
            .enqueue(ResultCallback(onResult, logger))
    }

    override fun fetchDeviceDetails(
        deviceKey: DeviceKey,
        onResult: (ApiResult) -> Unit
    ) {
        select(deleteDeviceSpec).deleteDevice(deviceKey.group.name, deviceKey.id)
            .enqueue(
                VoidResultCallback(onResult, logger)
            )
    }

    override fun fetchVideoStream(
        device: DeviceKey,
        onResult: (Result2<VideoStream>) -> Unit
    ) {
        select(videoStreamSpec).getVideoStream(device.group.name, device.id)
            .enqueue(
                ResultCallback(onResult, logger)
            )
    }

    override fun fetchAlarmEvents(
        device: DeviceKey,
        onResult: (Result2<List<DeviceAlarmEvent>>) -> Unit
    ) {
        select(alarmEventsSpec).getAlarmEvents(device.group.name, device.id)
            .enqueue(ResultCallback(onResult, logger))
    }

    override fun finalizeInstallation(
        deviceKey: DeviceKey,
        params: FinalizeDeviceInstallationParams,
        onResult: (ApiResult) -> Unit
    ) {
        // params is sent as the JSON body. Because the route's response type is Void, onResult
        // only receives an ApiResult.
        select(finalizeInstallationSpec).finalizeInstallation(
            deviceKey.group.name,
            deviceKey.id,
            params
        ).enqueue(VoidResultCallback(onResult, logger))
    }

    override fun sendCommand(
        device: DeviceKey,
        deviceCommand: DeviceCommand,
        onResult: (ApiResult) -> Unit
    ) {
        // The command goes out as a POST under commandSpec, and only success or failure is
        // reported, with no body read back.
        select(commandSpec).sendCommand(device.group.name, device.id, deviceCommand)
            .enqueue(VoidResultCallback(onResult, logger))
    }

    /**
     * Factory is the companion's name, so both DeviceService.create and
     * DeviceService.Factory.create reach this method.
     */
    companion object Factory {
        /**
         * Builds both Retrofit services from one ServiceConfig. They differ only in base URL
         * (endpointUrl versus slowEndpointUrl) and share the headers provider, the isSlowEnabled
         * flag, and one Moshi instance from which each gets its converter factory.
         */
        fun create(apiConfig: ServiceConfig, logger: Logger2, headersBuilder: HeadersProvider)
                : DeviceService {

            // create moshi model mapper with the device adapters and the adapters for switchables
            val deviceMoshi =
                defaultMoshiBuilder().addDeviceAdapters().addSwitchableStateAdapter().build()

            // isSlowEnabled is passed to both services, so whatever ApiClient.createService does
            // with it applies equally to the default and slow services.
            val retrofit = ApiClient.createService(
                apiConfig.endpointUrl,
                apiConfig.isSlowEnabled,
                headersBuilder,
                deviceMoshi.createConverterFactory()
            )
            val slowRetrofit = ApiClient.createService(
                apiConfig.slowEndpointUrl,
                apiConfig.isSlowEnabled,
                headersBuilder,
                deviceMoshi.createConverterFactory()
            )

            // Both services implement the same interface, so select can return either one
            // without the calling method changing.
            val defaultApi = retrofit.create<DeviceApiRetrofit>(DeviceApiRetrofit::class.java)
            val slowApi = slowRetrofit.create<DeviceApiRetrofit>(DeviceApiRetrofit::class.java)

            // slowApisConfig is passed as the function itself, typed () -> List<ApiSpec>, so the
            // list is produced each time the selector calls it instead of being captured once
            // here.
            return DeviceService(
                defaultApi,
                slowApi,
                logger,
                apiConfig.slowApisConfig
            )
        }
    }
}
