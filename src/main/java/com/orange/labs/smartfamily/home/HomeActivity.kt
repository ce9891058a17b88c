/*
 * Hosts the home screen, where a bottom navigation bar swaps four fragments into one container,
 * keyed by menu item id. The fragments are created once in init. The "selectedTab" extra, read in
 * onCreate and onNewIntent, picks the tab, and the checked item id is saved and restored across
 * state loss. A notification intent triggers a device reload, waits for the first successful
 * result, and then opens the details screen for that device's type. While resumed, the activity
 * listens for refresh events and trust badge callbacks, and it launches the consent notice when
 * the notified user matches the current tracking id.
 */
package com.orange.labs.smartfamily.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.ServiceLocator
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.core.IntentBuilder
import app.core.Resource
import app.core.requireStringExtra
import app.databinding.ActivityHomeBinding
import id.DashboardFragment
import id.HomeViewModel
import app.device3.DeviceList
import app.devicegroup.DeviceRepository
import app.devtool.AppEvent
import app.devtool.BaseActivity
import app.devtool.BaseFragment
import app.devtool.EventBus
import app.home.notifications.getSelectedTab
import app.home.notifications.isNotificationIntent
import logging.Logger2
import app.dorbevio.catalog.CatalogFragment
import com.orange.essentials.otb.manager.BadgeListener
import com.orange.essentials.otb.manager.TrustBadgeManager
import com.orange.essentials.otb.model.TrustBadgeElement
import com.orange.essentials.otb.model.type.DidomiType
import com.orange.labs.smartfamily.HomeEvent
import com.orange.labs.smartfamily.devices.dlink.details.CameraDetailsActivity
import com.orange.labs.smartfamily.devices.doorsensor.details.DoorSensorDetailsActivity
import com.orange.labs.smartfamily.devices.motionsensor.details.MotionSensorDetailsActivity
import com.orange.labs.smartfamily.devices.smartplug.details.SmartplugDetailsActivity
import com.orange.labs.smartfamily.devices.waterleaksensor.details.WaterLeakSensorDetailsActivity
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceType
import groups.GroupsFragment
import rcu.settings.DebugSettingsFragment

class HomeActivity : BaseActivity(), BadgeListener {

    companion object {
        fun createIntent(context: Context, bundle: Bundle? = null) = IntentBuilder(context, HomeActivity::class.java).withExtras(bundle)

        fun createCatalogIntent(context: Context): IntentBuilder {
            // The "CATALOG" value is what selectTabByName maps to the smart uses item, so the
            // catalog tab is shown once the intent is delivered.
            return createIntent(context, android.os.Bundle().apply { putString("selectedTab", "CATALOG") })
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    private val viewModel by viewModels<HomeViewModel>()
    /**
     * Maps each bottom menu item id to its fragment instance. The same instance is reused each
     * time showSection swaps that tab in.
     */
    private val fragments = SparseArray<BaseFragment>()
    lateinit var binding : ActivityHomeBinding
    /**
     * Stays one tab behind during a click, because onBottomItemSelected reports it as the source
     * screen before showSection overwrites it.
     */
    private var selectedSection : ScreenTag = ScreenTag.NONE

    /**
     * Handed to the badge manager through isDidomiNoticeShown.
     */
    private var didomiNoticeShown = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init must run before selectTabByName, since showSection reads the fragments filled
        // there. init first shows the dashboard, and a tab named in the extras then replaces it.
        init()
        selectTabByName(intent.extras.getSelectedTab())
        observeSelectedMember()
        handleNotificationIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        selectTabByName(intent.extras.getSelectedTab())
        handleNotificationIntent(intent)
    }

    private fun handleNotificationIntent(intent: Intent) {
        if (!isNotificationIntent(intent)) {
            return
        }
        Logger2.log("Text Notification received, Reloading all devices" )
        DeviceRepository.refresh()
        // An anonymous object is used so that onChanged can remove itself with this. Loading or
        // error results leave it attached; after the first SUCCESS it detaches, so later reloads
        // do not reopen a details screen.
        viewModel.operationResults.observe(this, object : Observer<Resource<DeviceList>> {
            override fun onChanged(resource: Resource<DeviceList>?) {
                if (resource != null && resource.status == Resource.Status.SUCCESS) {
                    manageIfLaunchedFromNotification(intent, resource.data)
                    viewModel.operationResults
                        .removeObserver(this)
                }
            }
        })
    }

    private fun manageIfLaunchedFromNotification(intent: Intent, devices: DeviceList?) {
        Logger2.log("manageIfLaunchedFromNotification: isTaskRoot = $isTaskRoot")
        // If another activity sits below this one in the task, this instance finishes, but the
        // details screen is still started below from it.
        if (!isTaskRoot) {
            finish()
        }

        val cameraId = intent.getStringExtra("showCameraId")
        val deviceId = requireStringExtra(intent, "sourceDeviceId")
        // Prefer the camera named by the notification, otherwise fall back to the source device
        val deviceItem = (if (cameraId != null) devices?.find { it.deviceKey.id == cameraId } else null)
                ?: devices?.find { it.deviceKey.id == deviceId }
        // Example: with showCameraId "c1" missing from the list, the lookup falls back to
        // sourceDeviceId. If neither id matches, or the list is null, nothing is opened.
        deviceItem?.let {
            val itemDeviceId = deviceItem.deviceKey.id
            val deviceType = deviceItem.deviceType
            // Device types other than the five listed open nothing.
            when (deviceType) {
                DeviceType.SMARTPLUG -> SmartplugDetailsActivity.LAUNCHER.start(
                    this,
                    itemDeviceId
                )
                DeviceType.DOOR_WINDOW_SENSOR -> DoorSensorDetailsActivity.start(
                    this,
                    itemDeviceId
                )
                DeviceType.MOTION_SENSOR -> MotionSensorDetailsActivity.start(
                    this,
                    itemDeviceId
                )
                DeviceType.WATER_LEAK_SENSOR -> WaterLeakSensorDetailsActivity.start(
                    this,
                    itemDeviceId
                )
                DeviceType.CAMERA -> CameraDetailsActivity.start(this, itemDeviceId)
                else -> {}
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the checked bottom item so that the restored activity shows the same section.
        outState.putInt("bottom-bar-item-id", binding.bottomNavigation.selectedItemId)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val id = savedInstanceState.getInt("bottom-bar-item-id")
        // getInt returns 0 when the key is absent, so 0 means nothing was saved and the section
        // from onCreate stays.
        if (id > 0) {
            showSection(id)
        }
    }

    private fun observeSelectedMember() {
        // A member with a tracking id makes that id the trust badge manager's current user. A null
        // member or null id leaves the current user unchanged.
        viewModel.selectedMember.observe(this) { member ->
            if (member != null) {
                val trackingId = member.trackingId
                if (trackingId != null) {
                    Logger2.log("Tracking ID: $trackingId")
                    TrustBadgeManager.setCurrentUser(trackingId)
                }
            }
        }
    }

    private fun onBottomItemSelected(item: MenuItem): Boolean {
        // Only user clicks reach this method; ids outside the four tabs are reported as UNKNOWN.
        val event = when (item.itemId) {
            R.id.action_groups -> UiEvent.HOME_GO_TO_GROUPS
            R.id.action_home -> UiEvent.HOME_GO_TO_DASHBOARD
            R.id.action_settings -> UiEvent.HOME_GO_TO_SETTINGS
            R.id.action_smartuses -> UiEvent.HOME_GO_TO_SMARTUSES
            else -> UiEvent.UNKNOWN
        }
        reportingManager.onElementClickOnScreen(event, selectedSection)

        showSection(item.itemId)

        // Returning true lets the bar mark the tapped item as selected.
        return true
    }

    private fun showSection(itemId: Int) {
        selectedSection = when (itemId) {
            R.id.action_groups -> ScreenTag.GROUPS
            R.id.action_home -> ScreenTag.HOME_DASHBOARD
            R.id.action_settings -> ScreenTag.SETTINGS
            R.id.action_smartuses -> ScreenTag.DORBEVIO_CATALOG
            else -> ScreenTag.NONE
        }

        // replace drops whatever fragment the container held and puts in the instance mapped to
        // this item id.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragments.get(itemId))
            .commit()
    }

    private fun selectTabByName(tab : String?) {
        if (tab != null) {
            // A null or unrecognised tab name leaves the current section as it is.
            when (tab) {
                "DASHBOARD" -> selectMenuItem(R.id.action_home)
                "CATALOG" -> selectMenuItem(R.id.action_smartuses)
                "SETTINGS" -> selectMenuItem(R.id.action_settings)
                "GROUPS" -> selectMenuItem(R.id.action_groups)
            }
        }
    }

    private fun selectMenuItem(id: Int) {
        val item = binding.bottomNavigation.menu.findItem(id)
        if (item != null) {
            // The item is checked directly and showSection is then called directly, so no click
            // event is reported to analytics.
            item.isChecked = true
        }
        showSection(id)
    }

    private fun init() {
        fragments.put(R.id.action_home, DashboardFragment())
        fragments.put(R.id.action_smartuses, CatalogFragment())
        fragments.put(R.id.action_settings, DebugSettingsFragment())
        fragments.put(R.id.action_groups, GroupsFragment())

        showSection(R.id.action_home)
        // The listener is attached after the initial dashboard is shown, so that first display
        // reports no click.
        binding.bottomNavigation.setOnItemSelectedListener{item -> onBottomItemSelected(item)}
    }

    override fun onResume() {
        super.onResume()
        // Routes DATA_NEED_REFRESH events to onEvent below while this activity is in the
        // foreground.
        EventBus.subscribe(this, HomeEvent.DATA_NEED_REFRESH)

        // Added here and removed in onPause, so badge callbacks reach this activity only while it
        // is resumed.
        TrustBadgeManager.addBadgeListener(this)

    }

    override fun onPause() {
        super.onPause()
        TrustBadgeManager.removeBadgeListener(this)
    }

    override fun onEvent(event: AppEvent) {
        super.onEvent(event)
        // Compares by identity, so only the same HomeEvent.DATA_NEED_REFRESH instance triggers a
        // reload.
        if (event.type === HomeEvent.DATA_NEED_REFRESH) {
            Logger2.log("DATA_NEED_REFRESH received, Reloading all devices" )
            DeviceRepository.refresh()
        }
    }

    override fun onBadgeChange(solveVanElement: TrustBadgeElement, isAuthorized: Boolean, callingActivity: AppCompatActivity) {
        // Do nothing
    }

    override fun isDidomiNoticeShown() = didomiNoticeShown

    override fun onDidomiMutualizationReceived(userId: String?, showDidomiNotice: Boolean) {
        val currentUserId = reportingManager.trackingId
        if (currentUserId != null) {
            // Three conditions must all hold: the notice is requested, the notified user equals
            // the current tracking id, and the config bypass flag is off. A null tracking id skips
            // the check entirely.
            if (showDidomiNotice && userId == currentUserId &&
                !ServiceLocator.getValueOrThrow().clientConfig.bypassDidomi.value
            ) {
                Logger2.log("onDidomiMutualizationReceived: showDidomiNotice: $showDidomiNotice, userId: $currentUserId")
                TrustBadgeManager.launchDidomi(this)
            }
        }
    }

    override fun onDidomiPreferenceChange(didomiType: DidomiType, isAuthorized: Boolean, activity: AppCompatActivity?) {
        // Do nothing
    }

    override fun onDidomiPreferenceChangeTemporary(
        type: DidomiType,
        enabled: Boolean,
        activity: AppCompatActivity?
    ) {
        // super<BadgeListener> selects the interface's default implementation rather than one
        // inherited through BaseActivity.
        super<BadgeListener>.onDidomiPreferenceChangeTemporary(
            type,
            enabled,
            activity
        )
    }

}
