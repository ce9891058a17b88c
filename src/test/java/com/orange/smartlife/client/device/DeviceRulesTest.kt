/*
 * Checks device model rules through constructors and public members only, with no repository,
 * network or Android runtime involved. It covers how warningStatus ranks installation, connection
 * and alarm conditions, and how handleEvent writes a DeviceUpdate into the device whose key it
 * carries, including a weather module reached through its station. It also covers how
 * buildInstallationParams fills FinalizeDeviceInstallationParams, and which privacy command a
 * camera builds for start and for stop.
 */
package com.orange.smartlife.client.device

import app.device3.DeviceUpdate
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class DeviceRulesTest {
    /**
     * One key shared by the sensors and the plug; the update events below carry this same key,
     * which is what lets them apply.
     */
    private val key = DeviceKey("d1", DeviceGroup.DECT_ULE)

    @Test
    fun warningStatusPutsInstallationFirstThenConnectionThenDeviceAlarms() {
        // A disconnected sensor reporting a leak, with no service status given, yields
        // NOT_CONFIGURED rather than DISCONNECTED or a leak, so the installation check comes
        // before every other condition.
        assertEquals(DeviceWarningStatus.NOT_CONFIGURED,
            WaterLeakSensor(key, connected = false, leakState = WaterLeakState.LEAK).warningStatus)
        // The same disconnected sensor with serviceStatus INSTALLED drops one rank to
        // DISCONNECTED.
        assertEquals(DeviceWarningStatus.DISCONNECTED,
            WaterLeakSensor(key, connected = false, serviceStatus = DeviceServiceStatus.INSTALLED).warningStatus)
        // Connected and installed with both a low battery and a leak, the leak wins, so device
        // alarms outrank battery level.
        assertEquals(DeviceWarningStatus.WATER_LEAK_DETECTED, WaterLeakSensor(key, connected = true,
            alarmPower = AlarmPowerType.LOW, leakState = WaterLeakState.LEAK, serviceStatus = DeviceServiceStatus.INSTALLED).warningStatus)
        assertEquals(DeviceWarningStatus.LOW_BATTERY, MotionSensor(key, connected = true,
            alarmPower = AlarmPowerType.LOW, serviceStatus = DeviceServiceStatus.INSTALLED).warningStatus)
        // DoorSensor names its connection parameter isConnected, unlike the connected parameter of
        // the other two sensors.
        assertEquals(DeviceWarningStatus.LOW_BATTERY, DoorSensor(key, isConnected = true,
            alarmPower = AlarmPowerType.LOW, serviceStatus = DeviceServiceStatus.INSTALLED).warningStatus)
        assertEquals(DeviceWarningStatus.NONE, DoorSensor(key, isConnected = true,
            alarmPower = AlarmPowerType.GOOD, serviceStatus = DeviceServiceStatus.INSTALLED).warningStatus)
    }

    @Test
    fun updatesChangeOnlyTheDeviceTheyName() {
        val date = Date(1000)
        val door = DoorSensor(key)
        door.handleEvent(DeviceUpdate.DoorChange(key, DoorState.OPEN, date))
        // A state event and a settings event go to one door sensor, showing that each update kind
        // lands on its own field.
        door.handleEvent(DeviceUpdate.SensorEnableNotification(key, true))
        assertEquals(AlarmDoorType.OPEN, door.alarmDoor)
        assertEquals(date, door.lastUpdateAlarmDoor)
        assertEquals(true, door.notificationEnabled)

        val plug = Smartplug(key)
        plug.handleEvent(DeviceUpdate.SwitchOn(key))
        plug.handleEvent(DeviceUpdate.PowerChange(key, 42.0, date))
        plug.handleEvent(DeviceUpdate.Connected(key))
        assertEquals(SwitchableState.ON, plug.state)
        // The third argument is the allowed difference for a double comparison; zero demands
        // exactly 42.0.
        assertEquals(42.0, plug.power!!, 0.0)
        assertEquals(true, plug.isConnected)

        val module = WeatherModule(DeviceKey("m1", DeviceGroup.DORDATIX), name = "Dehors", weatherModuleType = WeatherModuleType.OUTDOOR)
        val station = WeatherStation(DeviceKey("s1", DeviceGroup.DORDATIX), name = "Station", weatherModules = listOf(module))
        val update = DeviceUpdate.Temperature(module.deviceKey, 7.5)
        // The update names the module's key, not the station's, yet the station claims it, and
        // handling it on the station writes the temperature into the module object held in its
        // list.
        assertEquals(true, station.isEventForDevice(update))
        station.handleEvent(update)
        assertEquals(7.5, module.weatherTemperature!!, 0.0)
    }

    @Test
    fun installRequestCarriesNameAndLocationInTheirFields() {
        val bulb = ColoredLightBulb(DeviceKey("b1", DeviceGroup.PHILIPS_HUE))
        bulb.installationPin = "Lampe"
        bulb.installationCode = "Salon"
        // onResult supplies the room value that becomes the fourth parameter.
        bulb.onResult("LIVING_ROOM")
        // installationPin lands in the name position and installationCode in the location
        // position, and the key's second part is the device group's name.
        assertEquals(FinalizeDeviceInstallationParams(FinalizeDeviceInstallationParamsKey("b1", "PHILIPS_HUE"),
            "Lampe", "Salon", "LIVING_ROOM", "COLORED_LIGHT_BULB"), bulb.buildInstallationParams())

        val shutter = Shutter(DeviceKey("s1", DeviceGroup.OVERKIZ), name = "Volet")
        shutter.installationCode = "Chambre"
        // Without an onResult call the fourth parameter is null, and the name passed to the
        // constructor appears in the name position.
        assertEquals(FinalizeDeviceInstallationParams(FinalizeDeviceInstallationParamsKey("s1", "OVERKIZ"),
            "Volet", "Chambre", null, "SHUTTER"), shutter.buildInstallationParams())

        val camera = DeepLinkCamera(CameraApp.BOSCH, "cam", true, "Caméra", "Jardin")
        // A deep link camera is keyed by its id with EXTERNAL_APP as group text, and both the room
        // and the type parameters are null.
        assertEquals(FinalizeDeviceInstallationParams(FinalizeDeviceInstallationParamsKey("cam", "EXTERNAL_APP"),
            "Caméra", "Jardin", null, null), camera.buildInstallationParams())
    }

    @Test
    fun cameraStartAndStopSwitchPrivacy() {
        val camera = Camera(DeviceKey("c1", DeviceGroup.DLINK), installationPin = "Caméra")
        // Start maps to PRIVACY_OFF and stop to PRIVACY_ON.
        assertEquals(CommandType.PRIVACY_OFF, camera.createStartCommand().commandType)
        assertEquals(CommandType.PRIVACY_ON, camera.createStopCommand().commandType)
    }
}
