/*
 * Holds developer and test switches in a preferences store named "DevToolPreferences" through
 * SharedPrefs. Each property is a getter, so booleanPref or intPref is called again with its key
 * on every read. The keys are the string constants in the companion, and those strings are the
 * names the values are stored under. Most switches are read elsewhere. getFilteredDeviceTypes is
 * the one place here that combines several of them into a result.
 */
package app.devtool

import android.content.Context
import app.core.SharedPrefs
import com.orange.smartlife.client.device.DeviceType

/**
 * Stored entries are looked up by the companion's string values, not by the Kotlin property names,
 * so changing a constant's string makes the property read a different entry than before.
 */
class DevToolPreferences(context: Context) : SharedPrefs(context, "DevToolPreferences") {

    // Mock test results
    val randomnessInMockResults
        get() = booleanPref(MOCK_RANDOMNESS_IN_RESULTS)
    /**
     * The three int settings here pass an explicit second argument to intPref next to the key (0,
     * 2 and 3), while mockedUpdateVersion and mockedUserProfile pass only the key.
     */
    val mockLiveboxWifiInfo get() = intPref(MOCK_LIVEBOX_WIFI_INFO, 0)
    val numberOfVideoRecords get() = intPref(NUMBER_OF_VIDEO_RECORDS, 2)
    val numberOfThirdPartyDiscoveredDevices get() = intPref(NUMBER_OF_THIRD_PARTY_DISCOVERED_DEVICES, 3)
    val mockedUpdateVersion get() = intPref(MOCK_UPDATE_VERSION)
    val mockedUserProfile get() = intPref(MOCK_USER_PROFILE)

    // Apps
    val fakeDlinkCameraApp get() = booleanPref(FAKE_DLINK_CAMERA_APP)
    val fakeDlinkLiteCameraApp get() = booleanPref(FAKE_DLINK_LITE_CAMERA_APP)
    val fakeBoschCameraApp get() = booleanPref(FAKE_BOSCH_CAMERA_APP)
    val fakeLogitechCameraApp get() = booleanPref(FAKE_LOGITECH_CAMERA_APP)
    val fakeDordatixCameraApp get() = booleanPref(FAKE_DORDATIX_CAMERA_APP)
    /**
     * Stored under the key "fakeSmartuse1MinDuration", which is the string any tool writing this
     * switch directly has to use.
     */
    val fakeDorbevio1MinDuration get() = booleanPref(FAKE_DORBEVIO_1MIN_DURATION)
    /**
     * This flag and the three D-Link cloud flags below are booleans that simulate failure
     * outcomes, to be read by the pairing and activation code.
     */
    val tuyaDevicePairingShouldFail get() = booleanPref(TUYA_DEVICE_PAIRING_FAILED)
    val dlinkCloudActivationFailed get() = booleanPref(DLINK_CLOUD_ACTIVATION_FAILURE)
    val dlinkCloudMaxCamerasReached get() = booleanPref(DLINK_CLOUD_MAX_CAMERAS_REACHED)
    val dlinkCloudNotActivated get() = booleanPref(DLINK_CLOUD_NOT_ACTIVATED)

    // Device type filter
    val filterDeviceTypes get() = booleanPref(FILTER_DEVICES_TYPE)
    /**
     * The show* flags feed getFilteredDeviceTypes. filterDeviceTypes is a separate switch that
     * this class never combines with them.
     */
    val showAwnings get() = booleanPref(SHOW_AWNINGS)
    val showCameras get() = booleanPref(SHOW_CAMERAS)
    val showDoorSensors get() = booleanPref(SHOW_DOOR_SENSORS)
    val showMotionSensors get() = booleanPref(SHOW_MOTION_SENSORS)
    val showLightBulbs get() = booleanPref(SHOW_LIGHT_BULBS)
    val showShutters get() = booleanPref(SHOW_SHUTTER)
    val showThermostats get() = booleanPref(SHOW_THERMOSTAT)
    val showWallSwitches get() = booleanPref(SHOW_WALL_SWITCH)
    val showSmartplugs get() = booleanPref(SHOW_SMARTPLUGS)

    /**
     * Reads each of the nine show* flags and appends its DeviceType in this fixed order, whatever
     * order the flags were set in. For example, with showCameras and showSmartplugs true, the
     * result is [SMARTPLUG, CAMERA]. With no flag set, it is an empty list. showLightBulbs maps to
     * COLORED_LIGHT_BULB. filterDeviceTypes is not consulted here.
     */
    fun getFilteredDeviceTypes() = buildList {
        if (showSmartplugs.value) add(DeviceType.SMARTPLUG)
        if (showLightBulbs.value) add(DeviceType.COLORED_LIGHT_BULB)
        if (showMotionSensors.value) add(DeviceType.MOTION_SENSOR)
        if (showDoorSensors.value) add(DeviceType.DOOR_WINDOW_SENSOR)
        if (showThermostats.value) add(DeviceType.THERMOSTAT)
        if (showWallSwitches.value) add(DeviceType.WALL_SWITCH)
        if (showShutters.value) add(DeviceType.SHUTTER)
        if (showAwnings.value) add(DeviceType.AWNING)
        if (showCameras.value) add(DeviceType.CAMERA)
    }

    // Slideshow mode
    val slideshowMode get() = intPref(SLIDESHOW_MODE)

    // Mock LS
    val mockLs get() = booleanPref(MOCK_LS)

    // other
    val bypassDidomi get() = booleanPref(BYPASS_DIDOMI)
    /**
     * Like dashboardRefreshFailure below, a boolean that forces a failure path so tests can
     * exercise it.
     */
    val videoStreamNotAvailable get() = booleanPref(VIDEO_STREAM_NOT_AVAILABLE)
    val dashboardRefreshFailure get() = booleanPref(DASHBOARD_REFRESH_FAILURE)

    companion object {

        const val SLIDESHOW_MODE = "slideshowMode"

        const val MOCK_RANDOMNESS_IN_RESULTS = "randomnessInMockResults"

        const val FAKE_DLINK_CAMERA_APP = "fakeDlinkCameraApp"
        const val FAKE_DLINK_LITE_CAMERA_APP = "fakeDlinkLiteCameraApp"
        const val FAKE_BOSCH_CAMERA_APP = "fakeBoschCameraApp"
        const val FAKE_LOGITECH_CAMERA_APP = "fakeLogitechCameraApp"
        val FAKE_DORDATIX_CAMERA_APP = "fakeDordatixCameraApp"
        const val FAKE_DORBEVIO_1MIN_DURATION = "fakeSmartuse1MinDuration"
        const val TUYA_DEVICE_PAIRING_FAILED = "tuyaDevicePairingShouldFail"
        const val DLINK_CLOUD_ACTIVATION_FAILURE = "dlinkCloudActivationFailed"
        const val DLINK_CLOUD_MAX_CAMERAS_REACHED = "dlinkCloudMaxCamerasReached"
        const val DLINK_CLOUD_NOT_ACTIVATED = "dlinkCloudNotActivated"

        const val NUMBER_OF_VIDEO_RECORDS = "numberOfVideoRecords"
        const val NUMBER_OF_THIRD_PARTY_DISCOVERED_DEVICES = "numberOfThirdPartyDiscoveredDevices"
        const val MOCK_LIVEBOX_WIFI_INFO = "mockLiveboxWifiInfo"
        const val MOCK_UPDATE_VERSION = "mockedUpdateVersion"
        const val MOCK_USER_PROFILE = "mockedUserProfile"

        const val VIDEO_STREAM_NOT_AVAILABLE = "videoStreamNotAvailable"

        const val BYPASS_DIDOMI = "bypassDidomi"

        const val FILTER_DEVICES_TYPE = "filterDeviceTypes"
        const val SHOW_SMARTPLUGS = "showSmarplugs"
        const val SHOW_LIGHT_BULBS = "showLightBulbs"
        const val SHOW_MOTION_SENSORS = "showMotionSensors"
        const val SHOW_DOOR_SENSORS = "showDoorSensors"
        const val SHOW_THERMOSTAT = "showThermostats"
        const val SHOW_WALL_SWITCH = "showWallSwitches"
        const val SHOW_SHUTTER = "showShutters"
        const val SHOW_AWNINGS = "showAwnings"
        const val SHOW_CAMERAS = "showCameras"

        const val MOCK_LS = "mockLS"

        const val DASHBOARD_REFRESH_FAILURE = "dashboardRefreshFailure"
    }
}
