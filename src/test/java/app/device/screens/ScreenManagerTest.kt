/*
 * Builds the edit screens of the first smart use in SMART_USES with RecapStatusFactory and loads
 * them into the ScreenManager object before each test. The tests set screen entries and check the
 * enabled and flagged LiveData, the values read back, and the config BlockMappers rebuilds from
 * getScreenValues. Because ScreenManager keeps its screens globally, setUp reloads them each time,
 * and the last test loads another tunnel in their place.
 */
package app.device.screens

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.automation.rules.ScenarioCatalog
import app.blockparams.BlockMappers
import app.bulb.params.HourMinute
import app.device.model.DeviceModel
import app.mivario.DorbevioMoshiTest
import app.mivario.withDorbeVioSupport
import app.params.bindHHMMParam
import app.params.bindLabelParam
import app.screen.model.HHMMScreenModel
import app.screen.model.LabelScreenModel
import app.tunnel.RecapStatusFactory
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig
import com.orange.smartlife.client.dorbevio.blocks.events.AtHHMM1EventBlock
import com.squareup.moshi.Types
import json.defaultMoshiBuilder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The edit screens' state: the screens of a smart use of the mock list, edited and released. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenManagerTest {
    private val entry = ScenarioCatalog.extinctionDesFeux
    private val config = defaultMoshiBuilder().withDorbeVioSupport().build()
        .adapter<List<DorbevioUserConfig>>(Types.newParameterizedType(List::class.java, DorbevioUserConfig::class.java))
        .fromJson(DorbevioMoshiTest.SMART_USES)!!.first()
    /**
     * The screen models are built from the params of the parsed config, so each screen starts with
     * that config's current values.
     */
    private val screens = RecapStatusFactory.create(entry, BlockMappers.buildUserConfigParams(config, entry)).screenModels

    @Before
    fun setUp() {
        // Each screen's params and configs are taken from the model as built, so the initial
        // entries are the config's own values.
        ScreenManager.setScreens(screens) { it.params to it.configs }
    }

    @Test
    fun aBlankNameDisablesTheNameScreenAndFlagsTheChangeUntilTheScreenIsReleased() {
        // indexOfLast takes the last label screen, which this test treats as the name screen.
        val name = screens.indexOfLast { it is LabelScreenModel }
        // observed attaches a forever observer and idles, so the LiveData computes and delivers
        // its value before it is read.
        val enabled = ScreenManager.isScreenEnabled(name).observed()
        val flagged = ScreenManager.anyScreenFlagged().observed()
        assertEquals(listOf(true, false), listOf(enabled.value, flagged.value))

        // bindLabelParam pairs the text with the screen's param description. A blank " " should
        // disable the screen and flag a change.
        ScreenManager.getScreenEntry(name, 0).value = " " bindLabelParam (screens[name] as LabelScreenModel).labelScreenConfig.paramDescription()
        idle()
        assertEquals(listOf(false, true), listOf(enabled.value, flagged.value))

        // Resetting the screen restores its original entry, so the screen is enabled again and no
        // longer flagged.
        ScreenManager.resetScreen(name)
        idle()
        assertEquals(listOf(true, false), listOf(enabled.value, flagged.value))
    }

    @Test
    fun anEditedHourIsWhatTheUpdatedSmartUseCarries() {
        val hour = screens.indexOfFirst { it is HHMMScreenModel }
        // HourMinute(6, 30) is read back as the zero-padded "06:30".
        ScreenManager.getScreenEntry(hour, 0).value =
            HourMinute(6, 30) bindHHMMParam (screens[hour] as HHMMScreenModel).hhmmScreenConfig.paramDescription()

        assertEquals("06:30", ScreenManager.getScreenWithValues<HHMMScreenModel>(hour).selection!!.hhmm.toString())
        val requested = BlockMappers.toRequestedConfig(entry, ScreenManager.getScreenValues())
        // The rebuilt config must hold exactly one event, an AtHHMM1EventBlock whose hhmm1 is
        // "06:30". The edited hour thus flows through getScreenValues into the requested config.
        assertEquals("06:30", (requested.events.single() as AtHHMM1EventBlock).params.hhmm1)
    }

    @Test
    fun anHourWithoutDefaultLeavesItsScreenDisabledUntilOneIsChosen() {
        // The radiatHeure tunnel is built with no devices, and its hour screen has no default
        // value.
        val tunnel = RecapStatusFactory.create(ScenarioCatalog.radiatHeure, emptyList<DeviceModel>()).screenModels
        // Here the params come from createParams, since this tunnel was not built from an existing
        // user config.
        ScreenManager.setScreens(tunnel) { it.createParams() to it.configs }
        val hour = tunnel.indexOfFirst { it is HHMMScreenModel }
        val enabled = ScreenManager.isScreenEnabled(hour).observed()
        assertEquals(false, enabled.value)

        ScreenManager.getScreenEntry(hour, 0).value =
            HourMinute(18) bindHHMMParam (tunnel[hour] as HHMMScreenModel).hhmmScreenConfig.paramDescription()
        idle()
        assertEquals(true, enabled.value)
    }

    /**
     * Attaches an observer that never detaches and idles, so the LiveData's value is computed and
     * kept up to date for later reads.
     */
    private fun <T> LiveData<T>.observed() = also { it.observeForever { } }.also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
