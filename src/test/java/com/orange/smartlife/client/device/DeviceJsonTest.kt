/*
 * Reads sample device JSON through Moshi and checks which class each type string yields. devices
 * maps each expected class to one JSON object. The tests read all of them and write back the ones
 * without switchState. They also read an Installation holding lists and an unknown device, and
 * write two commands.
 */
package com.orange.smartlife.client.device

import app.device3.DeviceItem
import app.device3.addDeviceAdapters
import app.device3.addSwitchableStateAdapter
import com.squareup.moshi.Moshi
import json.defaultMoshiBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The device JSON of the mock files, read through the device part of the app's Moshi setup
 * (client.MoshiProvider and app.device3.DeviceService add the same adapters).
 */
class DeviceJsonTest {
    private val moshi: Moshi = defaultMoshiBuilder().addDeviceAdapters().addSwitchableStateAdapter().build()
    /**
     * One adapter for DeviceItem; the concrete class each object becomes is checked against its
     * type field below.
     */
    private val adapter = moshi.adapter(DeviceItem::class.java)

    /**
     * Builds the key member without braces so it splices into an object: key("p1") gives
     * "key":{"id":"p1","group":"DECT_ULE"}.
     */
    private fun key(id: String, group: String = "DECT_ULE") = """"key":{"id":"$id","group":"$group"}"""

    /**
     * DeepLinkCamera is the only entry with no key member; every other entry uses its own id.
     */
    private val devices = mapOf(
        Smartplug::class.java to """{"type":"SMARTPLUG",${key("p1")},"connected":true,"name":"Prise","location":"Salon","usage":"TV","power":12.5,"switchState":true,"lastUpdateSwitchState":"2024-05-01T10:00:00Z","serviceStatus":"installed"}""",
        MotionSensor::class.java to """{"type":"MOTION_SENSOR",${key("m1")},"connected":true,"name":"Mouvement","location":"Entrée","alarmPower":"good","alarmMotionDetector":"off","lastUpdateAlarmMotionDetector":"2024-05-01T10:00:00Z","notificationEnabled":true,"serviceStatus":"installed"}""",
        DoorSensor::class.java to """{"type":"DOOR_WINDOW_SENSOR",${key("d1")},"connected":true,"name":"Porte","location":"Entrée","usage":"DOOR","alarmDoor":"close","alarmPower":"low","notificationEnabled":false,"serviceStatus":"installed"}""",
        WaterLeakSensor::class.java to """{"type":"WATER_LEAK_SENSOR",${key("w1")},"connected":true,"name":"Fuite","location":"Cuisine","alarmPower":"good","leakState":"NO_LEAK","serviceStatus":"installed"}""",
        ColoredLightBulb::class.java to """{"type":"COLORED_LIGHT_BULB",${key("b1", "PHILIPS_HUE")},"connected":true,"name":"Lampe","location":"Salon","serviceStatus":"installed","switchState":false,"dimmerLevel":80,"hue":120,"saturation":50,"currentMode":"COLOR","capabilities":["DIMMER","COLOR","COLOR_TEMPERATURE"]}""",
        PelteTix::class.java to """{"type":"WALL_SWITCH",${key("s1")},"connected":true,"name":"Interrupteur","location":"Couloir","alarmPower":"good","serviceStatus":"installed"}""",
        DeepLinkCamera::class.java to """{"type":"DEEP_LINK_CAMERA","app":"BOSCH","connected":true,"name":"Caméra Bosch","location":"Jardin"}""",
        Thermostat::class.java to """{"type":"THERMOSTAT",${key("t1", "DORDATIX")},"connected":true,"name":"Thermostat","location":"Séjour","energyMode":"SCHEDULE","energyTargetTemperature":20.5,"energyCurrentTemperature":19.0}""",
        WeatherStation::class.java to """{"type":"WEATHER_STATION",${key("ws1", "DORDATIX")},"connected":true,"name":"Station","location":"Maison","weatherModules":[{${key("wm1", "DORDATIX")},"connected":true,"name":"Intérieur","weatherModuleType":"INDOOR","weatherTemperature":21.0}]}""",
        WeatherModule::class.java to """{"type":"WEATHER_MODULE",${key("wm2", "DORDATIX")},"connected":true,"name":"Extérieur","weatherModuleType":"OUTDOOR","weatherTemperature":8.5,"location":"Jardin"}""",
        Shutter::class.java to """{"type":"SHUTTER",${key("sh1", "OVERKIZ")},"connected":true,"name":"Volet","location":"Chambre","radioProtocol":"IO","shutterType":"ROLLER_SHUTTER","positionLevel":40}""",
        Awning::class.java to """{"type":"AWNING",${key("a1", "OVERKIZ")},"connected":true,"name":"Store","location":"Terrasse","radioProtocol":"RTS","positionLevel":0}""",
        Camera::class.java to """{"type":"CAMERA",${key("c1", "DLINK")},"connected":true,"name":"Caméra","location":"Salon","privacy":false,"cloudRecording":true}"""
    )

    @Test
    fun everyDeviceTypeReadsWithNameAndLocation() {
        // mapOf keeps insertion order, so failures come in the order of the entries above.
        devices.forEach { (type, json) ->
            val device = adapter.fromJson(json)!!
            assertEquals(type, device.javaClass)
            // Both fields must be non-null for every type, DeepLinkCamera included; the message
            // names the failing type.
            assertTrue(type.simpleName, device.installationPin != null && device.installationCode != null)
        }
        val shutter = adapter.fromJson(devices.getValue(Shutter::class.java)) as Shutter
        // For the shutter these fields hold the JSON name and location values.
        assertEquals("Volet", shutter.installationPin)
        assertEquals("Chambre", shutter.installationCode)
        val plug = adapter.fromJson(devices.getValue(Smartplug::class.java)) as Smartplug
        // switchState true reads as SwitchableState.ON, and serviceStatus "installed" reads as
        // INSTALLED.
        assertEquals(SwitchableState.ON, plug.state)
        assertEquals(DeviceServiceStatus.INSTALLED, plug.serviceStatus)
    }

    /** switchState is read from a JSON boolean only, so the switchable kinds are read, not written back. */
    @Test
    fun deviceTypesWithoutSwitchStateRoundTrip() {
        devices.filterKeys { it != Smartplug::class.java && it != ColoredLightBulb::class.java }.forEach { (type, json) ->
            val written = adapter.toJson(adapter.fromJson(json))
            // Stability is compared, not the input: the first written JSON, read and written
            // again, must come out identical, so fields dropped on the first read do not fail the
            // check.
            assertEquals(type.simpleName, written, adapter.toJson(adapter.fromJson(written)))
        }
    }

    @Test
    fun installationReadsItsListsAndDropsUnknownDevices() {
        // TOASTER is a type no device class matches, so the list should keep only the plug.
        val json = """{"devices":[${devices.getValue(Smartplug::class.java)},{"type":"TOASTER",${key("x")}}],
            "gateways":[{"key":{"id":"lb","group":"LIVEBOX"},"connected":true,"liveboxInfo":{"type":"LB5","softwareVersion":"1.0"}}],
            "groups":[{"groupId":"g1","name":"Prises","devices":[{"id":"p1","group":"DECT_ULE"}]}],
            "status":"OK"}"""
        val installation = moshi.adapter(Installation::class.java).fromJson(json)!!
        // A size of 1 shows the unknown device was dropped, not that the whole read failed.
        assertEquals(1, installation.devices.size)
        assertEquals("LB5", installation.gateways.single().liveboxInfo?.type)
        // The group lists bare keys, which must equal the plug's deviceKey.
        assertEquals(installation.devices[0].deviceKey, installation.groups.single().devices.single())
        assertEquals(HomeInstallationStatus.OK, installation.status)
    }

    @Test
    fun commandsAreWrittenWithTheirPayload() {
        val commands = moshi.adapter(DeviceCommand::class.java)
        // The strings are compared exactly, so field order and number format, such as 16.0 rather
        // than 16, are part of what is checked.
        assertEquals("""{"commandType":"set_color","payload":{"hue":10,"saturation":20}}""",
            commands.toJson(DeviceCommand.colorCommand(10, 20)))
        assertEquals("""{"commandType":"set_thermostat_mode","payload":{"mode":"AWAY","target_value":16.0}}""",
            commands.toJson(Thermostat.createThermostatModeCommand(EnergyMode.AWAY, 16.0)))
    }
}
