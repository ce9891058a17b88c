/*
 * Exercises the smart-use screens end to end in mock mode on a fixed 360×640 dp screen, starting
 * each screen with the same intent its caller builds. Screens are opened with open, driven with
 * tap and choose, and found with shown, which walks the window's view tree. After every action,
 * settle advances the main looper so that mock answers and layout complete. Where one screen
 * starts another for a result, the test opens the started intent itself and feeds the result back
 * with receiveResult. Outcomes are checked on result intents and by re-reading smart uses through
 * the alarm provider with smartUses.
 */
package com.orange.labs.smartfamily.dorbevio.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.gridlayout.widget.GridLayout
import app.ServiceLocator
import app.automation.rules.DorbevioScenarioCode
import app.bulb.params.ShutterPosition2
import app.devicegroup.DeviceRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.labs.smartfamily.dorbevio.ui.catalog.CatalogPerDeviceTypeActivity
import com.orange.labs.smartfamily.dorbevio.ui.details.DorbevioDetailsActivity
import com.orange.labs.smartfamily.dorbevio.ui.devices.coloredlightbulb.DorbevioColoredLightBulbSettingsActivity
import com.orange.labs.smartfamily.dorbevio.ui.devices.shutter.DorbevioShutterSettingsActivity
import com.orange.labs.smartfamily.dorbevio.ui.edit.DorbevioEditActivity
import com.orange.labs.smartfamily.dorbevio.ui.edit.DorbevioEditParameterActivity
import com.orange.labs.smartfamily.dorbevio.ui.mysmartuses.MySmartusesListActivity
import com.orange.labs.smartfamily.dorbevio.ui.recap.DorbevioRecapActivity
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.DorbevioTunnelConfigurationActivity
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.TunnelChoiceFragment
import com.orange.labs.smartfamily.home.HomeActivity
import com.orange.maison.connectee.R
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig
import com.orange.smartlife.client.dorbevio.RequestedDorbevioUserConfig
import com.orange.smartlife.client.dorbevio.blocks.DayOfWeek.*
import com.orange.smartlife.client.dorbevio.blocks.actions.ProgressiveSwitchOnBulbsActionBlock
import com.orange.smartlife.client.dorbevio.blocks.events.AtHHMM1EventBlock
import com.orange.smartlife.client.dorbevio.blocks.events.FromHHMM1duringMM2EventBlock
import com.orange.smartlife.client.dorbevio.blocks.events.FromHHMM1toHHMM2WeeklyEventBlock
import device.details.DetailsTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The smart-use jobs, as a user goes through them in mock mode, each screen started with the intent its caller builds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = MockModeApplication::class)
class SmartUseJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Smart uses are created and listed through this provider; because it is a getter, each use
     * asks the ServiceLocator again.
     */
    private val service get() = ServiceLocator.getValueOrThrow().getAlarmProvider()

    @Before
    fun mockMode() = DetailsTestSupport.mockMode()

    @After
    fun stop() = DetailsTestSupport.stop()

    @Test
    fun theTabListsDeviceTypesWhoseEntriesOpenTheirDetailsAndTunnel() {
        val home = open(HomeActivity::class.java, HomeActivity.createIntent(app).build())
        // Setting selectedItemId acts like tapping the bottom tab.
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.action_smartuses
        settle()
        assertTrue("Mes usages" in DetailsTestSupport.shownTexts(home))

        // The plug filter is found by its content description; tapping it must start the per-type
        // catalog.
        tap(home, shown(home) { it.contentDescription == "Filtrer par Prises" })
        val perType = openStarted(home, CatalogPerDeviceTypeActivity::class.java)
        tap(perType, shown(perType) { it is TextView && it.text == "Programmat'heure" })
        val details = openStarted(perType, DorbevioDetailsActivity::class.java)

        // four compatible device types, padded to two full rows of the grid's three columns
        assertEquals(6, details.findViewById<GridLayout>(R.id.info_device_types).childCount)
        tap(details, details.findViewById(R.id.configure_dorbevio_button))
        // Configure starts the tunnel for a result; only the target class is checked here.
        assertEquals(DorbevioTunnelConfigurationActivity::class.java.name, shadowOf(details).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun aTunnelWithAnHourAndADurationCreatesTheSmartUse() {
        val tunnel = openTunnel(DorbevioScenarioCode.RADIAT_HEURE.code)
        val next = tunnel.findViewById<Button>(R.id.next_button)
        // Next stays disabled until an hour is chosen.
        assertFalse(next.isEnabled)

        // choose indexes the attached choice fragments, so page 0 is the hour page and page 1 is
        // the duration page.
        choose(tunnel, 0, 4) // 18h00
        assertTrue(next.isEnabled)
        tap(tunnel, next)
        choose(tunnel, 1, 3) // 30 min
        tap(tunnel, next)
        // The device to act on is picked by its shown name from the mock's devices.
        tap(tunnel, shown(tunnel) { it is TextView && it.text == "Prise TV" })
        tap(tunnel, next)
        tap(tunnel, next) // the name page keeps the entry's title

        // The created smart use is found by the id the tunnel returns, and it must be the only one
        // with that id.
        val created = createdBy(tunnel)
        val event = created.events.single() as FromHHMM1duringMM2EventBlock
        // Position 4 of the hour list and position 3 of the duration list must give 18:00 and 30
        // minutes in the saved event block.
        assertEquals("18:00" to 30, event.params.hhmm1 to event.params.mm2)
    }

    @Test
    fun aWeeklyTunnelTakesTheDaysAndTheBulbSettings() {
        val tunnel = openTunnel(DorbevioScenarioCode.REVEIL_EN_DOUCEUR.code)
        val next = tunnel.findViewById<Button>(R.id.next_button)
        // Only Saturday is tapped, yet the expected days below are Monday to Friday plus Saturday,
        // so the weekdays are selected without a tap.
        tap(tunnel, shown(tunnel) { it.contentDescription == "Samedi" })
        tap(tunnel, next)
        tap(tunnel, shown(tunnel) { it is TextView && it.text == "Lampe du salon" })
        // Tapping the bulb's state opens its settings screen for a result.
        tap(tunnel, shown(tunnel) { it.id == R.id.device_state })

        val started = shadowOf(tunnel).nextStartedActivityForResult.intent
        val settings = open(DorbevioColoredLightBulbSettingsActivity::class.java, started)
        tap(settings, settings.findViewById(R.id.ok_dorbevio_button))
        // Robolectric does not route one activity's result to another, so the settings screen's
        // code and intent are handed to the tunnel by hand.
        shadowOf(tunnel).receiveResult(started, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
        settle()
        tap(tunnel, next)
        tap(tunnel, next)

        val created = createdBy(tunnel)
        val schedule = (created.events.single() as FromHHMM1toHHMM2WeeklyEventBlock).params.single()
        assertEquals(listOf(MON, TUE, WED, THU, FRI, SAT), schedule.daysOfWeek)
        val bulb = (created.actions.single() as ProgressiveSwitchOnBulbsActionBlock).params.bulbs.single()
        // Accepting the settings unchanged must save bulb-1 at brightness 100.
        assertEquals("bulb-1" to 100, bulb.deviceId to bulb.brightness)
    }

    @Test
    fun theRecapOfANewSmartUseTurnsToActivated() {
        // The third argument, true, opens the recap for the smart use that newSmartUse has just
        // created, which is still activating.
        val recap = Robolectric.buildActivity(DorbevioRecapActivity::class.java, DorbevioRecapActivity.createIntent(app, newSmartUse(), true)).setup().get()
        settle(1)
        // After 1 s the activation is shown as in progress; after 4 more seconds it must read as
        // activated, with the in-progress text gone.
        assertTrue("Activation en cours" in DetailsTestSupport.shownTexts(recap))
        settle(4)
        val texts = DetailsTestSupport.shownTexts(recap)
        assertTrue("Scénario activé" in texts && "Activation en cours" !in texts)
    }

    @Test
    fun theRecapLeftWhileActivatingTurnsToActivatedOnReturn() {
        val controller = Robolectric.buildActivity(DorbevioRecapActivity::class.java, DorbevioRecapActivity.createIntent(app, newSmartUse(), true)).setup()
        settle(1)
        // The screen is stopped while activating, and the activation time passes in the
        // background.
        controller.pause().stop()
        settle(4)
        // Back in front, the screen must catch up within 4 s on a change it did not see while
        // stopped.
        controller.restart().resume()
        settle(4)
        assertTrue("Scénario activé" in DetailsTestSupport.shownTexts(controller.get()))
    }

    @Test
    fun anEditedHourIsSavedWithTheSmartUse() {
        val edit = open(DorbevioEditActivity::class.java, DorbevioEditActivity.newIntent(app, "smartuse-1"))
        // The existing hour is found by its shown text.
        tap(edit, shown(edit) { it is TextView && it.text == "À 22h00" })
        val started = shadowOf(edit).nextStartedActivityForResult.intent
        // The parameter screen is opened from the intent that the edit screen started.
        val parameter = open(DorbevioEditParameterActivity::class.java, started)
        choose(parameter, 0, 0) // 08h00
        tap(parameter, parameter.findViewById(R.id.ok_dorbevio_button))
        shadowOf(edit).receiveResult(started, shadowOf(parameter).resultCode, shadowOf(parameter).resultIntent)
        settle()
        tap(edit, edit.findViewById(R.id.validate_dorbevio_button))

        assertTrue(edit.isFinishing)
        // The saved event is re-read through the provider rather than from the screen.
        val event = smartUses().single { it.id == "smartuse-1" }.events.single() as AtHHMM1EventBlock
        assertEquals("08:00", event.params.hhmm1)
    }

    @Test
    fun aDeletedSmartUseLeavesTheList() {
        val edit = open(DorbevioEditActivity::class.java, DorbevioEditActivity.newIntent(app, "smartuse-2"))
        // Delete is a menu item that asks for confirmation; the dialog's positive button confirms
        // it.
        shadowOf(edit).clickMenuItem(R.id.delete_dorbevio_button)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()

        // The caller is told through a result extra, and the provider's list no longer holds the
        // smart use.
        assertTrue(shadowOf(edit).resultIntent.getBooleanExtra("dorbevio-deleted", false))
        assertFalse(smartUses().any { it.id == "smartuse-2" })
    }

    @Test
    fun aSmartUseIsSuspendedAndResumedFromMySmartUses() {
        val list = open(MySmartusesListActivity::class.java, Intent(app, MySmartusesListActivity::class.java))
        // The switch is looked up again on each call, so each check reads the switch shown after
        // the last settle.
        val toggle = { shown(list) { it is SwitchCompat } as SwitchCompat }
        assertTrue(toggle().isChecked)

        tap(list, toggle())
        settle(4)
        // The test takes the provider's first smart use to be the one behind this switch.
        assertFalse(smartUses().first().activated)
        assertFalse(toggle().isChecked)
        tap(list, toggle())
        settle(4)
        assertTrue(smartUses().first().activated)
    }

    @Test
    fun aRoutineTileThatIsNotConfiguredOpensItsConfiguration() {
        val home = open(HomeActivity::class.java, HomeActivity.createIntent(app).build())
        // The tile is found by its content description; JE_RENTRE below is the catalog entry it
        // must open.
        tap(home, shown(home) { it.contentDescription == "Routine" })

        val started = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(DorbevioDetailsActivity::class.java.name, started.component!!.className)
        // The details screen receives the scenario code under "catalog-entry".
        assertEquals(DorbevioScenarioCode.JE_RENTRE.code, started.getStringExtra("catalog-entry"))
    }

    @Test
    fun theShutterSettingsReturnThePositionOfTheTappedButton() {
        DeviceRepository.fetchAll()
        // An empty observer is attached so the LiveData stays active while the looper runs; its
        // value is read after settle.
        val found = DeviceRepository.findDevice("shutter-1").also { it.observeForever { } }
        settle()
        val shutter = found.value!!
        // The same intent, starting at MY, is reused for every button.
        val intent = DorbevioShutterSettingsActivity.createIntent(app, shutter, ShutterPosition2.MY, "Volet")

        listOf(R.id.position_up to ShutterPosition2.UP, R.id.position_down to ShutterPosition2.DOWN, R.id.position_my to ShutterPosition2.MY)
            .forEach { (button, position) ->
                val settings = open(DorbevioShutterSettingsActivity::class.java, intent)
                tap(settings, settings.findViewById(button))
                tap(settings, settings.findViewById(R.id.ok_dorbevio_button))
                // The result is the position's ordinal; -1 would mean no extra was set.
                assertEquals(position.ordinal, shadowOf(settings).resultIntent.getIntExtra("POSITION_EXTRA", -1))
            }
    }

    /** A copy of the first smart use, created as the tunnel creates one: activating. */
    private fun newSmartUse(): String? {
        val source = smartUses().first()
        var id: String? = null
        // The copy takes the first smart use's events, conditions and actions under the title
        // "Copie". The mock answers after 0.8 s, so the 1 s idle below lets the callback set id;
        // id stays null if creation fails.
        service.createConfig(RequestedDorbevioUserConfig(source.dorbevioName, source.dorbevioType, "Copie",
            source.events, source.conditions, source.actions)) { it.onSuccess { created -> id = created.id } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return id
    }

    private fun openTunnel(entry: String) =
        open(DorbevioTunnelConfigurationActivity::class.java, DorbevioTunnelConfigurationActivity.newIntent(app, entry))

    /** Taps the suggestion at [position] of the hour or duration page [page] of the screen. */
    private fun choose(activity: FragmentActivity, page: Int, position: Int) {
        // page indexes the attached TunnelChoiceFragments in the fragment manager's order; every
        // page's list is its hourList, the duration page's included.
        val list = (activity.supportFragmentManager.fragments.filterIsInstance<TunnelChoiceFragment<*, *>>()[page]).binding.hourList
        // The position also serves as the item id.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        settle()
    }

    /** The smart use the tunnel created, found by the id it hands back to its caller. */
    private fun createdBy(tunnel: Activity): DorbevioUserConfig {
        // Settles first so that the tunnel has finished and set its result.
        settle()
        assertEquals(Activity.RESULT_OK, shadowOf(tunnel).resultCode)
        val id = shadowOf(tunnel).resultIntent.getStringExtra("dorbevio-userconfig-id")
        return smartUses().single { it.id == id }
    }

    private fun smartUses(): List<DorbevioUserConfig> {
        // Stays empty if the listing fails or has not answered within the 3 s below.
        var result = emptyList<DorbevioUserConfig>()
        service.listActivatedSmartuses { it.onSuccess { list -> result = list } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return result
    }

    /**
     * Asserts that the next started activity is of type, then opens it with that same intent.
     */
    private fun <A : Activity> openStarted(from: Activity, type: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return open(type, intent)
    }

    /** Taps the view, or its first clickable parent, as a finger would, then lets the screen settle. */
    private fun tap(activity: Activity, view: View) {
        var target: View? = view
        // Walks up through the parents until a clickable view is found; if there is none, the !!
        // below throws.
        while (target != null && !target.isClickable) target = target.parent as? View
        target!!.performClick()
        settle()
    }

    /** Lets the mock services answer (after 0.8 s) and the screens lay themselves out in their window. */
    private fun settle(seconds: Long = 3) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * setup() creates, starts and resumes the activity, and settle then lets its first loads
     * finish.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).setup().get().also { settle() }

    /**
     * Returns the first match, in depth-first order, among shown views; it throws
     * NoSuchElementException when nothing matches.
     */
    private fun shown(activity: Activity, predicate: (View) -> Boolean): View =
        views(activity.window.decorView).first { it.isShown && predicate(it) }

    /**
     * Lists root before its children, recursing into each ViewGroup, so shown returns the
     * outermost matching view first.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
