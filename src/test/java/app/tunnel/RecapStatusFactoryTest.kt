/*
 * Checks that RecapStatusFactory.create turns a ScenarioCatalog entry and its parameters into an
 * ordered list of screen models. The calendar entry with no devices is expected to give four
 * screens indexed 0 to 3, with two device pickers first and a name label last. The first config of
 * SMART_USES is passed through BlockMappers.buildUserConfigParams, and its screens then hold the
 * values read from that JSON.
 */
package app.tunnel

import app.automation.rules.ScenarioCatalog
import app.blockparams.BlockMappers
import app.bulb.params.HourMinute
import app.device.model.DeviceModel
import app.mivario.DorbevioMoshiTest
import app.mivario.withDorbeVioSupport
import app.screen.model.DevicePickerScreenModel
import app.screen.model.HHMMScreenModel
import app.screen.model.LabelScreenModel
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig
import com.squareup.moshi.Types
import json.defaultMoshiBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

class RecapStatusFactoryTest {

    @Test
    fun screensFollowTheirIndexesAndTheNameScreenComesLast() {
        // An empty device list still yields all the screens.
        val screens = RecapStatusFactory.create(ScenarioCatalog.programmatheurCalendrier, emptyList<DeviceModel>()).screenModels

        assertEquals(listOf(0, 1, 2, 3), screens.map { it.index })
        assertEquals(listOf(DevicePickerScreenModel::class, DevicePickerScreenModel::class), screens.take(2).map { it::class })
        assertEquals(LabelScreenModel::class, screens.last()::class)
    }

    @Test
    fun screensOfAUserConfigHoldItsValues() {
        val config = defaultMoshiBuilder().withDorbeVioSupport().build()
            .adapter<List<DorbevioUserConfig>>(Types.newParameterizedType(List::class.java, DorbevioUserConfig::class.java))
            .fromJson(DorbevioMoshiTest.SMART_USES)!!.first()
        val entry = ScenarioCatalog.extinctionDesFeux

        // The three screens are destructured in order: hour, device picker and name.
        val (hour, devices, name) = RecapStatusFactory.create(entry, BlockMappers.buildUserConfigParams(config, entry)).screenModels

        // The event's "22:00" shows up as HourMinute(22).
        assertEquals(HourMinute(22), (hour as HHMMScreenModel).selection!!.hhmm)
        // In the picker selection the plug comes before the bulb, following the order of plugs
        // then bulbs in the action params.
        assertEquals(listOf("plug-1", "bulb-1"), (devices as DevicePickerScreenModel).selection!!.devices.map { it.deviceId })
        // The label holds dorbevioUserName, not dorbevioName.
        assertEquals("Extinction des feux", (name as LabelScreenModel).selection!!.name)
    }
}
