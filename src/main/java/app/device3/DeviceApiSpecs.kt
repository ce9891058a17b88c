/*
 * Pairs each device route with its HTTP verb as an ApiSpec, one for each method of
 * DeviceApiRetrofit, using the same path templates with a leading slash. DeviceService passes
 * these values to select, which uses the spec to choose between the default and the slow service.
 * Because they are vals on an object, each spec is built once and the same instance is passed on
 * every call.
 */
package app.device3

import com.orange.smartlife.client.ApiSpec

object DeviceApiSpecs {
    val startPairingSpec = ApiSpec("PUT", "/home/livebox/startPairing")
    val wifiInfoSpec = ApiSpec("GET", "/home/livebox/wifi")
    val finalizeInstallationSpec = ApiSpec("PUT", "/home/devices/{groupId}/{deviceId}/installation")
    val propertiesSpec = ApiSpec("PUT", "/home/devices/{groupId}/{deviceId}/properties")
    val notificationPropertiesSpec = ApiSpec("PUT", "/home/devices/{groupId}/{deviceId}/properties/notification")
    val deleteDeviceSpec = ApiSpec("DELETE", "/home/devices/{groupId}/{deviceId}")
    val commandSpec = ApiSpec("POST", "/home/devices/{groupId}/{deviceId}/commands")
    val installationSpec = ApiSpec("GET", "/home/installation")
    val devicesSpec = ApiSpec("GET", "/home/devices")
    val alarmEventsSpec = ApiSpec("GET", "/home/devices/{groupId}/{deviceId}/events")
    val energyConsumptionsSpec = ApiSpec("GET", "/home/devices/{groupId}/{deviceId}/last_week_energy_consumptions")
    val videoStreamSpec = ApiSpec("GET", "/home/devices/{groupId}/{deviceId}/video_stream")
    val cloudRecordingSpec = ApiSpec("PUT", "/home/devices/{groupId}/{deviceId}/properties/cloud_recording")
    val videoRecordsSpec = ApiSpec("GET", "/home/devices/{groupId}/{deviceId}/video_records")
    val videoRecordStreamSpec = ApiSpec("GET", "/home/devices/{groupId}/{deviceId}/video_records/{recordId}/stream")
}
