/*
 * Shows one PelteTix device, its status banners and the recap of its dorbevio configuration. The
 * base class supplies the device and calls refreshContent, which rebuilds the warning banners each
 * time. The routines view model publishes the configuration id, and updateConfigState switches the
 * screen between "not configured" and "configured" on each value. When an id arrives, the dorbevio
 * view model is created for that id, and its recap and deployment status fill the config
 * container. The configure button and the edit menu item start activities for a result; a
 * successful result opens a waiting screen for the deployment.
 */
package com.orange.labs.smartfamily.devices.peltetix.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import app.analytics.DeviceEvent
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.core.requireStringExtra
import app.automation.rules.ScenarioCatalog
import app.databinding.ActivityPelteTixDetailsBinding
import app.device.deviceKindOf
import app.device3.DeviceItem
import app.help.HelpUrl
import app.dorbevio.recap.RecapFragmentManager
import app.dorbevio.recap.DorbevioUserConfigViewModel
import app.dorbevio.recap.DorbevioViewModelFactory
import app.tunnel.RecapStatus
import app.ui.util2.ErrorSnackbarHelper
import com.orange.labs.smartfamily.devices.peltetix.edit.PelteTixEditActivity
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.DorbevioTunnelConfigurationActivity
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.AlarmPowerType
import com.orange.smartlife.client.device.PelteTix
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig
import device.details.DeviceBaseActivity
import ui.routine.viewmodel.DeviceRoutinesViewModel
import ui.routine.viewmodel.DeviceRoutinesViewModelFactory

/**
 * Detail screen for one wall switch: its banners, whether it has a dorbevio configuration, and the
 * recap of that configuration.
 */
class PelteTixDetailsActivity : DeviceBaseActivity<PelteTix>() {

    companion object {
        /**
         * The extra key must match the one read by the routines view model factory and by the base
         * class's device id.
         */
        fun newIntent(context: Context, deviceId: String): Intent =
            Intent(context, PelteTixDetailsActivity::class.java).putExtra("DEVICE_ID_EXTRA", deviceId)

        @Suppress("unused")
        fun start(context: Context, deviceId: String) {
            context.startActivity(newIntent(context, deviceId))
        }
    }

    /**
     * The factory is run lazily on first access and reads the device id extra, so the intent must
     * carry it or requireStringExtra fails.
     */
    private val noownerViewModel: DeviceRoutinesViewModel by viewModels { DeviceRoutinesViewModelFactory(requireStringExtra("DEVICE_ID_EXTRA")) }

    /**
     * The factory reads the lateinit configId, so this property may only be touched after configId
     * is assigned; updateConfigState assigns it before the first access.
     */
    private val userConfigViewModel: DorbevioUserConfigViewModel by viewModels { DorbevioViewModelFactory(configId) }

    private lateinit var configId: String

    lateinit var binding: ActivityPelteTixDetailsBinding

    private var activeDialog: RecapFragmentManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is set up and the content view set before super.onCreate, so that anything
        // the base class runs from there finds binding initialized rather than throwing on an
        // unset lateinit.
        binding = ActivityPelteTixDetailsBinding.inflate(layoutInflater)
            .also { binding ->
                binding.lifecycleOwner = this@PelteTixDetailsActivity
                binding.details = viewModel
                binding.configureButton.setOnClickListener(this@PelteTixDetailsActivity::onConfigureClick)
            }
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initialize() {
        super.initialize()

        // The spinner stays visible until the first configuration id (or null) is observed.
        binding.waitingIndicator.visibility = View.VISIBLE
        noownerViewModel.configId.observe(this) {
            updateConfigState(binding, it)
        }
        noownerViewModel.configFetchErrors.observe(this) {
            showConfigFetchError(binding, it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_device, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.modify_device_button) {
            openEditDevice()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The spinner stays up and the content is hidden until the base class finds the device.
     */
    override fun showUnknownDevice() {
        binding.waitingIndicator.visibility = View.VISIBLE
        binding.contentContainer.visibility = View.GONE
    }

    override fun refreshContent() {
        // Clearing first keeps banners from piling up across repeated refreshes.
        errorPlacerHolder.removeAllViews()

        binding.setDevice(device)
        // This applies the new device to the views now rather than on the next frame, before the
        // content is made visible.
        binding.executePendingBindings()

        binding.contentContainer.visibility = View.VISIBLE

        // At most one banner is shown: a connected device with LOW power gets the battery banner,
        // and a disconnected one gets only the disconnected banner, whatever its battery level.
        if (device.isConnected) {
            if (device.alarmPower == AlarmPowerType.LOW) {
                val pwrBanner = deviceWarningBanner(
                    R.string.motionsensor_lowlevel_battery_message,
                    faqId = HelpUrl.WARN_WALL_SWITCH_BATTERY,
                    warningTag = UiEvent.LOW_BATTERY_WALL_SWITCH_HELP
                )
                errorPlacerHolder.addView(pwrBanner)
            }
        } else {
            val disconnectedBanner = deviceDisconnectedBanner(
                R.string.wall_switch_disconnected_title,
                R.string.wall_switch_disconnected_message,
                HelpUrl.ERROR_WALL_SWITCH_DISCONNECTED,
                UiEvent.DISCONNECTED_WALL_SWITCH_HELP
            )
            errorPlacerHolder.addView(disconnectedBanner)
        }
    }

    /**
     * This gives the base class the container that holds the banners.
     */
    override val errorPlacerHolder: ViewGroup
        get() = binding.errorPlaceholder

    /**
     * Launchers are registered while the activity is being constructed, because AndroidX allows
     * registration only before the activity is started.
     */
    private val tunnelResultLauncher = registerForActivityResult(StartActivityForResult(), this::onTunnelResult)

    private val editResultLauncher = registerForActivityResult(StartActivityForResult(), this::onEditResult)

    private fun onTunnelResult(result: ActivityResult) {
        // Cancelled or failed results are ignored, and the screen stays as it was.
        if (result.resultCode == RESULT_OK) {
            val id = requireStringExtra(result.data, "dorbevio-userconfig-id")
            // The new id is pushed into the routines view model so the screen can switch to the
            // configured state.
            noownerViewModel.setConfigId(id)
            val march = getString(R.string.wall_switch_configure_title)
            startActivity(WaitingForDorbevioDeploymentActivity.createIntent(this, march, id))
        }
    }

    private fun onEditResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            // The waiting screen opens only when the edit screen reports that the user
            // configuration changed; it reuses the stored configId.
            if (data != null && data.getBooleanExtra("userConfigChanged", false)) {
                val march = getString(R.string.wall_switch_edit_title_activity)
                startActivity(WaitingForDorbevioDeploymentActivity.createIntent(this, march, configId))
            }
        }
    }

    private fun onConfigureClick(@Suppress("UNUSED_PARAMETER") v: View) {
        startConfiguration()
    }

    private fun startConfiguration() {
        reportingManager.clickWithParamsOnScreen(DeviceEvent.WALL_SWITCH_CONFIGURE, device.deviceKindOf().route, ScreenTag.DEVICE_DETAILS)
        tunnelResultLauncher.launch(DorbevioTunnelConfigurationActivity.newPelteTixIntent(this, deviceId))
    }

    private fun openEditDevice() {
        reportingManager.clickWithParamsOnScreen(
            DeviceEvent.DEVICE_MODIFICATION,
            device.deviceKindOf().route,
            ScreenTag.DEVICE_DETAILS
        )
        val intent = PelteTixEditActivity.createIntent(
            this,
            deviceId,
            device,
            userConfigId = noownerViewModel.configId.value
        )
        editResultLauncher.launch(intent)
    }

    private fun onUserConfigLoaded(binding: ActivityPelteTixDetailsBinding, configId: String, result: Pair<RecapStatus, List<DeviceItem>>) {
        // Only the RecapStatus is used; the devices half of the pair is ignored.
        val (recap) = result
        // Removing the observer builds the recap only once; a later recapState value will not
        // rebuild the fragments until updateConfigState observes again.
        userConfigViewModel.recapState.removeObservers(this)
        binding.waitingIndicator.visibility = View.GONE
        RecapFragmentManager(
            supportFragmentManager,
            binding.pelteTixConfigContainer.id,
            ScenarioCatalog.pelteTix,
            configId
        ).apply {
            displayRecapFragments(recap.screenModels)
        }.also {
            // The manager is kept so its fragments can be cleared if the configuration later
            // disappears.
            activeDialog = it
        }
    }

    private fun updateDeployError(binding: ActivityPelteTixDetailsBinding, userConfig: DorbevioUserConfig) {
        // Only FAILED_TO_WRITE_RULES shows the deploy error; every other status hides it.
        binding.deployError.visibility =
            if (userConfig.deploymentStatus == DorbevioUserConfig.DeploymentStatus.FAILED_TO_WRITE_RULES) View.VISIBLE else View.GONE
    }

    private fun showConfigFetchError(binding: ActivityPelteTixDetailsBinding, @Suppress("UNUSED_PARAMETER") thr: String) {
        // The error text is ignored; the same fixed message is always shown.
        ErrorSnackbarHelper.show(this, binding.scrollView, R.string.wall_switch_configuration_fetch_error)
    }

    private fun updateConfigState(binding: ActivityPelteTixDetailsBinding, configId: String?) {
        // For example, null shows the image, text and button, hides the container and spinner, and
        // clears old recap fragments; "abc" does the reverse and shows the spinner until the recap
        // loads.
        val configured = configId != null
        binding.pelteTixNotConfiguredImage.visibility = if (configured) View.GONE else View.VISIBLE
        binding.pelteTixNotConfiguredText.visibility = if (configured) View.GONE else View.VISIBLE
        binding.configureButton.visibility = if (configured) View.GONE else View.VISIBLE
        binding.pelteTixConfigContainer.visibility = if (configured) View.VISIBLE else View.GONE
        if (configured) {
            if (configId != null) {
                // This must be assigned before recapState below, because that first access creates
                // the dorbevio view model from configId.
                this.configId = configId
                binding.waitingIndicator.visibility = View.VISIBLE
                // Each non-null id adds new observers; onUserConfigLoaded removes the recap one
                // after the first result.
                userConfigViewModel.recapState.observe(this) { onUserConfigLoaded(binding, configId, it) }
                userConfigViewModel.userConfig.observe(this) { updateDeployError(binding, it) }
            }
        } else {
            binding.waitingIndicator.visibility = View.GONE
            // Removes recap fragments left from an earlier configuration so the container does not
            // show stale data.
            activeDialog?.clearFragments()
            activeDialog = null
        }
    }
}
