/*
 * Checks BlockMappers in both directions. Smart-use configs parsed from the shared SMART_USES JSON
 * are turned into params with buildUserConfigParams and back into a requested config with
 * toRequestedConfig. The rebuilt config must equal the original in name, type, user name, events,
 * conditions and actions. A second test changes a config's actions so they target only plugs and
 * checks the rebuilt type and actions.
 */
package app.blockparams

import app.automation.rules.ScenarioCatalog
import app.mivario.DorbevioMoshiTest
import app.mivario.withDorbeVioSupport
import com.orange.smartlife.client.dorbevio.DorbevioType
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig
import com.orange.smartlife.client.dorbevio.blocks.actions.DevicesActionTypeParams
import com.orange.smartlife.client.dorbevio.blocks.actions.SwitchOffDevicesActionBlock
import com.orange.smartlife.client.dorbevio.blocks.actions.SwitchOnDevicesActionBlock
import com.orange.smartlife.client.dorbevio.devices.DorbevioPlug
import com.squareup.moshi.Types
import json.defaultMoshiBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

class BlockMappersTest {
    /**
     * Parses the JSON list with the default Moshi builder extended by withDorbeVioSupport. The !!
     * makes the test class fail to set up if the JSON reads as null.
     */
    private val configs: List<DorbevioUserConfig> = defaultMoshiBuilder().withDorbeVioSupport().build()
        .adapter<List<DorbevioUserConfig>>(Types.newParameterizedType(List::class.java, DorbevioUserConfig::class.java))
        .fromJson(DorbevioMoshiTest.SMART_USES)!!

    @Test
    fun blocksRebuiltFromTheirParamsAreTheSame() {
        // zip pairs each catalog entry with the config at the same index. The entries must
        // therefore follow the JSON's order, and any configs past the third are ignored.
        listOf(ScenarioCatalog.extinctionDesFeux, ScenarioCatalog.ouvrezCaSAllume, ScenarioCatalog.pelteTix)
            .zip(configs)
            .forEach { (entry, config) ->
                val requested = BlockMappers.toRequestedConfig(entry, BlockMappers.buildUserConfigParams(config, entry))
                assertEquals(config.dorbevioName, requested.dorbevioName)
                assertEquals(config.dorbevioType, requested.dorbevioType)
                assertEquals(config.dorbevioUserName, requested.dorbevioUserName)
                assertEquals(config.events, requested.events)
                assertEquals(config.conditions, requested.conditions)
                assertEquals(config.actions, requested.actions)
            }
    }

    @Test
    fun wallSwitchWithPlugsOnlyGetsNoDimmingBlocks() {
        val plugs = listOf(DorbevioPlug("plug-1"))
        // Keeps the third config as parsed but replaces its actions with an on block and an off
        // block aimed at the single plug "plug-1".
        val plugOnly = configs[2].copy(actions = listOf(
            SwitchOnDevicesActionBlock(DevicesActionTypeParams(plugs = plugs, eventId = "ON")),
            SwitchOffDevicesActionBlock(DevicesActionTypeParams(plugs = plugs, eventId = "OFF"))))

        val requested = BlockMappers.toRequestedConfig(
            ScenarioCatalog.pelteTix, BlockMappers.buildUserConfigParams(plugOnly, ScenarioCatalog.pelteTix))

        // With plug-only actions, the rebuilt config must be a DEVICE_AUTOMATION whose actions are
        // exactly the given two blocks, with no dimming blocks added.
        assertEquals(DorbevioType.DEVICE_AUTOMATION, requested.dorbevioType)
        assertEquals(plugOnly.actions, requested.actions)
    }
}
