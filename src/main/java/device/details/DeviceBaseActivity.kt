/*
 * Shared base for device detail screens: it reads a device id from the launching intent, asks the
 * view model to select that device, and observes the device live data. A non-null item is cast to
 * T and passed to the subclass through refreshContent, while null leads to showUnknownDevice.
 * Subclasses must implement those two methods and, to use the banner builders, override
 * errorPlacerHolder. The screen view is reported at most once per foreground period, because
 * deviceSent is cleared in onPause and sendDeviceDetailsOnce runs both from onResume and when
 * device data arrives. DEVICE_CHANGE events from EventBus reach the view model only between
 * onResume and onPause, while the subscription is active.
 */
package device.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.analytics.ScreenName
import app.analytics.ScreenTagWithParams
import app.analytics.UiEvent
import app.core.requireStringExtra
import app.databinding.DisconnectedObjectMessageBinding
import app.databinding.LowlevelBatteryMessageBinding
import app.device.deviceKindOf
import app.device3.DeviceItem
import app.devtool.AppEvent
import app.devtool.BaseActivity
import app.devtool.EventBus
import app.help.HelpUrl
import com.orange.labs.smartfamily.HomeEvent
import com.orange.labs.smartfamily.home.HomeActivity
import com.orange.labs.smartfamily.dorbevio.ui.details.DorbevioDetailsActivity
import com.orange.maison.connectee.R
import devices.ui.Banner

/**
 * Base activity for device details.
 * Handles internal navigation and events.
 */
abstract class DeviceBaseActivity<T: DeviceItem> : BaseActivity() {
    /**
     * Assigned in initialize and replaced in onNewIntent; onResume reads it, which is safe because
     * onCreate always runs initialize first.
     */
    protected lateinit var deviceId: String
    /**
     * Assigned only when the device live data emits a non-null item, so reading it earlier (for
     * example through screenTagWithParams) throws UninitializedPropertyAccessException.
     */
    protected lateinit var device: T
    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes.
     */
    protected val viewModel: DorbevioViewModel by viewModels()
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches the started state.
     */
    private val catalogLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The catalog opens only when the dorbevio details screen finishes with RESULT_OK.
            HomeActivity.createCatalogIntent(this).start()
        }
    }
    // Tracking
    private var trackedDeviceId: String? = null
    /**
     * Cleared in onPause, so each return to the foreground reports the screen again.
     */
    private var deviceSent = false
    private var loaded: Boolean = false
    /**
     * Sends only when trackedDeviceId is already known and nothing was sent since the last pause;
     * whichever of onResume or the device observer comes second with a known id does the
     * reporting.
     */
    private fun sendDeviceDetailsOnce() {
        trackedDeviceId?.let {
            if (!deviceSent){
                reportingManager.onScreenWithParams(ScreenTagWithParams(ScreenName.DEVICE_DETAILS, it))
                deviceSent = true
            }
        }
    }
    /**
     * Built from the device kind route, so it depends on device having been assigned.
     */
    override val screenTagWithParams: ScreenTagWithParams get() = ScreenTagWithParams(ScreenName.DEVICE_DETAILS, device.deviceKindOf().route)

    override fun isLoaded(): Boolean = loaded

    /**
     * Inflated with errorPlacerHolder's layout params but not attached; the caller adds the
     * returned view. The retry button appears only when faqId is non-null and its URL is valid.
     */
    protected fun deviceDisconnectedBanner(titleRes: Int, messageRes: Int, faqId: HelpUrl?= null, warningTag: UiEvent? = null) : View =
        DisconnectedObjectMessageBinding.inflate(layoutInflater, errorPlacerHolder, false).apply {
            title = getString(titleRes)
            message = getString(messageRes)
            with(retryButton){
                isVisible = faqId?.isUrlValid == true
                setOnClickListener {
                    faqId?.gotoFaq(warningTag)
                }
            }
        }.root
    /**
     * Same pattern as the disconnected banner, with the learn-more button standing in for retry, a
     * default warning icon and a separator hidden unless showSeparator is true.
     */
    protected fun deviceWarningBanner(messageRes: Int, iconRes: Int = R.drawable.ic_warning, faqId: HelpUrl?= null, warningTag: UiEvent? = null, showSeparator: Boolean = false) : View =
        LowlevelBatteryMessageBinding.inflate(layoutInflater, errorPlacerHolder, false).apply {
            message = getString(messageRes)
            warningIcon = iconRes
            with(learnMoreButton){
                isVisible = faqId?.isUrlValid == true
                setOnClickListener {
                    faqId?.gotoFaq(warningTag)
                }
            }
            with(separator) {
                isVisible = showSeparator
            }
        }.root

    /**
     * The default getter throws with the subclass name, so any subclass that builds banners must
     * override this.
     */
    protected open val errorPlacerHolder: ViewGroup
        get() = throw NotImplementedError("Error placeholder not defined in $localClassName")


    /**
     * The click is reported only when both a tracked id and an event exist, but the URL is opened
     * in every case.
     */
    protected fun HelpUrl.gotoFaq(event: UiEvent?) {
        trackedDeviceId?.run {
            if (event != null)
                reportingManager.onElementClick(event, ScreenTagWithParams(ScreenName.DEVICE_DETAILS, this))
        }
        open(this@DeviceBaseActivity)
    }

    /**
     * Nothing is launched unless the recommendations live data currently holds a value; the result
     * goes to catalogLauncher, and FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top.
     */
    protected fun openDorbevioDetails() {
        trackedDeviceId?.run {
            reportingManager.onElementClick(UiEvent.CONFIGURE_DORBEVIO, ScreenTagWithParams(ScreenName.DEVICE_DETAILS, this))
        }
        viewModel.getRecommendations().value?.run {
            catalogLauncher.launch(
                DorbevioDetailsActivity.createIntent(
                    this@DeviceBaseActivity,
                    name
                ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }
    }

    /**
     * Unlike openDorbevioDetails, this opens the catalog directly without waiting for a result.
     */
    protected fun openDorbevioCatalog() {
        trackedDeviceId?.run {
            reportingManager.onElementClick(UiEvent.SHOW_DORBEVIO_CATALOG, ScreenTagWithParams(ScreenName.DEVICE_DETAILS, this))
        }
        HomeActivity.createCatalogIntent(this).start()
    }

    /**
     * deviceId must be set before selectDevice; both observers use this activity as lifecycle
     * owner, so callbacks arrive only while it is started.
     */
    protected open fun initialize() {
        deviceId = requireStringExtra("DEVICE_ID_EXTRA")
        viewModel.selectDevice(deviceId)
        viewModel.banner = Banner(null, R.string.dorbevio_banner_go_to_catalog, "ic_dorbevio_list", "#FFFFFF")
        viewModel.getDeviceLiveData().observe(this) { item ->
            if (item == null) {
                // Uses a fixed label so screen tracking still fires for a device that cannot be
                // found.
                trackedDeviceId = "unknown"
                showUnknownDevice()
            } else {
                // T is erased at run time, so this cast is not checked here; the subclass must be
                // paired with device items of its own type.
                @Suppress("UNCHECKED_CAST")
                device = item as T
                trackedDeviceId = item.deviceKindOf().route
                refreshContent()
                // Runs after trackedDeviceId is set so the report carries the device route.
                sendDeviceDetailsOnce()
            }
        }
        // A true emission closes the screen.
        viewModel.getUpdatable().observe(this) { deleted ->
            if (deleted) {
                finish()
            }
        }
    }

    protected abstract fun showUnknownDevice()
    protected abstract fun refreshContent()

    /**
     * Only DEVICE_CHANGE is forwarded; every other event type is left to the superclass.
     */
    override fun onEvent(event: AppEvent) {
        super.onEvent(event)
        when (event.type) {
            HomeEvent.DEVICE_CHANGE -> viewModel.onDeviceEvent(event)
            else -> {}
        }
    }

    // ------------------------------------------------------------------------------------------
    //  Android Activity flow
    // ------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The up arrow is handled in onOptionsItemSelected.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initialize()
    }

    /**
     * Reads the id from the new intent; the observers from initialize stay registered, so the new
     * selection flows through them.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        deviceId = requireStringExtra(intent, "DEVICE_ID_EXTRA")
        viewModel.selectDevice(deviceId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            // Up acts like back instead of navigating to a parent screen.
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)

    override fun onPause() {
        super.onPause()
        EventBus.unsubscribe(this)
        // Allows the screen view to be reported again on the next resume.
        deviceSent = false
    }

    override fun onResume() {
        super.onResume()
        // Runs before subscribing so a missing device is requested again on every return.
        viewModel.reloadIfDeviceMissing(deviceId)
        EventBus.subscribe(this, HomeEvent.DEVICE_CHANGE)
        // Covers the case where the device was already loaded before this resume.
        sendDeviceDetailsOnce()
    }
}
