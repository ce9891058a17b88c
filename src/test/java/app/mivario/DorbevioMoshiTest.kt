/*
 * Checks that Moshi, from defaultMoshiBuilder with withDorbeVioSupport, reads a list of
 * DorbevioUserConfig in which each event, condition and action block becomes the class named by
 * its "type" field. One adapter parses SMART_USES, which holds three user configs. The tests cast
 * the blocks and read their params. They show that a block whose type names no class is left out
 * while its config is still read. They also write the list back to JSON and read it again to
 * compare. RecapStatusFactoryTest reads the same SMART_USES text.
 */
package app.mivario

import com.orange.smartlife.client.dorbevio.DorbevioType
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig
import com.orange.smartlife.client.dorbevio.blocks.actions.SetBulbsDimmingUpActionBlock
import com.orange.smartlife.client.dorbevio.blocks.actions.SwitchOffDevicesActionBlock
import com.orange.smartlife.client.dorbevio.blocks.actions.SwitchOnLightActionBlock
import com.orange.smartlife.client.dorbevio.blocks.conditions.StartBetweenHHMM1andHHMM2ConditionBlock
import com.orange.smartlife.client.dorbevio.blocks.events.AsLongAsAnyDoorOpenedEventBlock
import com.orange.smartlife.client.dorbevio.blocks.events.AtHHMM1EventBlock
import com.orange.smartlife.client.dorbevio.blocks.events.ButtonPressedEventBlock
import com.orange.smartlife.client.dorbevio.devices.DorbevioBulbParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import json.defaultMoshiBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DorbevioMoshiTest {
    /**
     * Types.newParameterizedType builds the List<DorbevioUserConfig> type at run time, because a
     * Class object cannot carry the element type.
     */
    private val adapter: JsonAdapter<List<DorbevioUserConfig>> = defaultMoshiBuilder().withDorbeVioSupport().build()
        .adapter(Types.newParameterizedType(List::class.java, DorbevioUserConfig::class.java))

    @Test
    fun blocksAreReadAsTheClassesTheirTypeNames() {
        // The three configs are destructured in JSON order. Moshi's fromJson returns null only for
        // a JSON null, so !! holds for this text.
        val (lightsOff, doorLight, wallSwitch) = adapter.fromJson(SMART_USES)!!

        // The only event is an AtHHMM1EventBlock, and hhmm1 keeps the text "22:00" as written.
        assertEquals("22:00", (lightsOff.events.single() as AtHHMM1EventBlock).params.hhmm1)
        // getTypeParams on the switch-off block gives its plugs list, whose one entry is plug-1.
        // The bulbs list in the same params is not checked here.
        assertEquals("plug-1", (lightsOff.actions.single() as SwitchOffDevicesActionBlock).getTypeParams().plugs!!.single().deviceId)

        // The door event keeps its 60-second delay next to its doorSensors list.
        val door = doorLight.events.single() as AsLongAsAnyDoorOpenedEventBlock
        assertEquals(60, door.params.delayAfterSeconds)
        // conditions is nullable because the first config has none. Here its single block keeps
        // hhmm2 as "23:00".
        assertEquals("23:00", (doorLight.conditions!!.single() as StartBetweenHHMM1andHHMM2ConditionBlock).getTypeParams().hhmm2)
        // The modeParams object with mode COLOR becomes a DorbevioBulbParams.Color built from hue
        // 120 and saturation 80. The brightness of 80 sits beside modeParams, not inside it.
        val bulb = (doorLight.actions.single() as SwitchOnLightActionBlock).params.bulbs!!.single()
        assertEquals(DorbevioBulbParams.Color(120, 80), bulb.modeParams)

        // The text "DEVICE_AUTOMATION" maps onto the enum constant of the same name.
        assertEquals(DorbevioType.DEVICE_AUTOMATION, wallSwitch.dorbevioType)
        // switchButtons is a single object rather than a list, so deviceId is read straight from
        // it.
        assertEquals("switch-1", (wallSwitch.events.single() as ButtonPressedEventBlock).params.switchButtons.deviceId)
        // actions[2] is the third of the four actions, SetBulbsDimmingUpActionBlock with step 20,
        // so the order of the JSON array is kept.
        assertEquals(20, (wallSwitch.actions[2] as SetBulbsDimmingUpActionBlock).params.step)
    }

    @Test
    fun blockOfUnknownTypeIsLeftOut() {
        // Renaming the first config's only event type to one that no class bears leaves that
        // config with an empty events list. The config itself is still read, so first() still
        // finds it.
        val config = adapter.fromJson(SMART_USES.replace("\"AtHHMM1EventBlock\"", "\"NoSuchEventBlock\""))!!.first()
        assertTrue(config.events.isEmpty())
    }

    @Test
    fun userConfigsSurviveAJsonRoundTrip() {
        val configs = adapter.fromJson(SMART_USES)!!
        // toJson followed by fromJson must give configs equal to the first read. assertEquals
        // compares them with equals, so every config and block class takes part in the comparison.
        assertEquals(configs, adapter.fromJson(adapter.toJson(configs)))
    }

    /**
     * SMART_USES sits in the companion so other tests can read it without an instance. trimIndent
     * removes the common indent and the blank first and last lines.
     */
    companion object {
        // The shape of assets/mock/getActivatedSmartuses.json
        val SMART_USES = """
        [
          {
            "id": "smartuse-1", "instanceNumber": 1, "modificationDate": "2024-03-01T10:00:00Z",
            "deploymentStatus": "RULES_WRITTEN", "dorbevioType": "SCENARIO",
            "dorbevioName": "SMAR-1047_ExtinctionDesFeux", "dorbevioUserName": "Extinction des feux",
            "events": [ { "type": "AtHHMM1EventBlock", "params": { "hhmm1": "22:00" } } ],
            "actions": [ { "type": "SwitchOffDevicesActionBlock",
                           "params": { "plugs": [ { "deviceId": "plug-1" } ], "bulbs": [ { "deviceId": "bulb-1" } ] } } ],
            "activated": true
          },
          {
            "id": "smartuse-2", "instanceNumber": 1, "deploymentStatus": "RULES_WRITTEN", "dorbevioType": "SCENARIO",
            "dorbevioName": "SMAR-2540_OuvrezCaSAllume", "dorbevioUserName": "Entrée",
            "events": [ { "type": "AsLongAsAnyDoorOpenedEventBlock",
                          "params": { "doorSensors": [ { "deviceId": "door-1" } ], "delayAfterSeconds": 60 } } ],
            "conditions": [ { "type": "StartBetweenHHMM1andHHMM2ConditionBlock", "params": { "hhmm1": "18:00", "hhmm2": "23:00" } } ],
            "actions": [ { "type": "SwitchOnLightActionBlock",
                           "params": { "bulbs": [ { "deviceId": "bulb-1", "brightness": 80,
                                                    "modeParams": { "mode": "COLOR", "hue": 120, "saturation": 80 } } ] } } ],
            "activated": false
          },
          {
            "id": "smartuse-3", "instanceNumber": 1, "deploymentStatus": "RULES_WRITTEN", "dorbevioType": "DEVICE_AUTOMATION",
            "dorbevioName": "SMAR-3296_Interrupteur", "dorbevioUserName": "Interrupteur",
            "events": [ { "type": "ButtonPressedEventBlock",
                          "params": { "switchButtons": { "deviceId": "switch-1", "buttonEvents": { "shortPress": [
                            { "buttonId": 1, "eventId": "ON" }, { "buttonId": 4, "eventId": "OFF" },
                            { "buttonId": 2, "eventId": "DIM_LIGHT_UP" }, { "buttonId": 3, "eventId": "DIM_LIGHT_DOWN" } ] } } } } ],
            "actions": [
              { "type": "SwitchOnDevicesActionBlock", "params": { "bulbs": [ { "deviceId": "bulb-1" } ], "eventId": "ON" } },
              { "type": "SwitchOffDevicesActionBlock", "params": { "bulbs": [ { "deviceId": "bulb-1" } ], "eventId": "OFF" } },
              { "type": "SetBulbsDimmingUpActionBlock", "params": { "bulbs": [ { "deviceId": "bulb-1" } ], "step": 20, "eventId": "DIM_LIGHT_UP" } },
              { "type": "SetBulbsDimmingDownActionBlock", "params": { "bulbs": [ { "deviceId": "bulb-1" } ], "step": 20, "eventId": "DIM_LIGHT_DOWN" } }
            ],
            "activated": true
          }
        ]
        """.trimIndent()
    }
}
