package com.orange.labs.smartfamily.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ServiceLocator
import app.dashboard.MotionSensorCard
import app.dashboard.camera.DLinkCameraCard
import app.dashboard.camera.DeepLinkCameraCard
import app.devicegroup.DeviceRepository
import app.doorsensor.DoorSensorView
import app.dorbevio.catalog.CatalogFragment
import app.lightbulb.ui.ColoredLightBulbView
import app.peltetix.PelteTixTile
import app.weather.WeatherStationView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.labs.smartfamily.devices.doorsensor.details.DoorSensorDetailsActivity
import com.orange.maison.connectee.R
import dashboard.cards.WaterLeakSensorView
import groups.GroupsFragment
import id.DashboardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rcu.settings.DebugSettingsFragment
import smartplug.SmartplugView
import thermostat.ThermostatView
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class HomeActivityTest {

    @Before
    fun mockMode() {
        with(ServiceLocator.getValueOrThrow().clientConfig) {
            mockLs.value = true
            randomnessInMockResults.value = false
            dashboardRefreshFailure.value = false
            filterDeviceTypes.value = false
        }
        DeviceRepository.initialize()
    }

    private fun launch(intent: Intent) =
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get().also { settle(it) }

    private fun settle(activity: HomeActivity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        activity.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun currentTab(activity: HomeActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun dashboardShowsACardPerDeviceOfTheMockInstallationWithGroupsHeaderAndLorvivikSection() {
        val activity = launch(HomeActivity.createIntent(ApplicationProvider.getApplicationContext()).build())

        assertTrue(currentTab(activity) is DashboardFragment)
        val cards = activity.findViewById<RecyclerView>(R.id.devices_list).children.map { it::class.java }.toList()
        // Shutter and awning are Overkiz devices: they are reached through the Lorvivik section.
        assertEquals(
            setOf(SmartplugView::class.java, ColoredLightBulbView::class.java, DoorSensorView::class.java,
                MotionSensorCard::class.java, WaterLeakSensorView::class.java, PelteTixTile::class.java,
                ThermostatView::class.java, WeatherStationView::class.java, DLinkCameraCard::class.java,
                DeepLinkCameraCard::class.java),
            cards.toSet()
        )
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.groups_list).childCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.lorvivik_link).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.home_status_header).visibility)
    }

    @Test
    fun bottomBarSwitchesBetweenTheFourTabs() {
        val activity = launch(HomeActivity.createIntent(ApplicationProvider.getApplicationContext()).build())
        val bar = activity.findViewById<BottomNavigationView>(R.id.navigation)

        bar.selectedItemId = R.id.action_groups
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(currentTab(activity) is GroupsFragment)
        bar.selectedItemId = R.id.action_settings
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(currentTab(activity) is DebugSettingsFragment)
        bar.selectedItemId = R.id.action_smartuses
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(currentTab(activity) is CatalogFragment)
        bar.selectedItemId = R.id.action_home
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(currentTab(activity) is DashboardFragment)
    }

    @Test
    fun catalogIntentOpensTheSmartUseCatalogTab() {
        val activity = launch(HomeActivity.createCatalogIntent(ApplicationProvider.getApplicationContext()).build())

        assertTrue(currentTab(activity) is CatalogFragment)
        assertEquals(R.id.action_smartuses, activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId)
    }

    @Test
    fun notificationIntentOpensTheDetailsOfItsSourceDevice() {
        val intent = HomeActivity.createIntent(ApplicationProvider.getApplicationContext()).build()
            .putExtra("notifType", "SENSOR_EVENT_DETECTED")
            .putExtra("sourceDeviceId", "door-1")
        val activity = launch(intent)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DoorSensorDetailsActivity::class.java.name, started.component!!.className)
        assertEquals("door-1", started.getStringExtra("DEVICE_ID_EXTRA"))
    }
}
