/*
 * Edits a device that may be tied to a user config whose id comes from the intent. With that id,
 * onInitialized observes the config view model, and the first recap emission builds the screen set
 * and recap fragments. After that, availability updates drive the save button and the
 * configChanged flag. updateDevice uploads a config built from the catalog entry and the current
 * screen values, saves it locally on success, then defers to the base update. deleteDevice removes
 * the config before the base deletion. Without the id, both operations go straight to
 * DeviceEditActivity.
 */
package com.orange.labs.smartfamily.devices.peltetix.edit

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import app.analytics.DeviceEvent
import app.analytics.ScreenTag
import app.ServiceLocator
import app.blockparams.BlockMappers
import app.catalog.DorbevioService
import api.client.ApiErrorWithBody
import com.orange.labs.smartfamily.devices.common.edit.DeviceEditActivity
import com.orange.labs.smartfamily.devices.common.edit.DeviceEditState
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.maison.connectee.R
import com.orange.smartlife.client.dorbevio.RequestedDorbevioUserConfig
import com.orange.smartlife.client.dorbevio.DorbevioApiError
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig
import app.tunnel.RecapStatus
import app.databinding.DeviceNameEditBindingBase
import app.device.deviceKindOf
import app.errors.mapDorbevioError
import app.errors.showErrorSnackbar
import app.dorbevio.ScreenFragment
import app.device3.DeviceItem
import logging.Logger2
import app.screen.model.ScreenModel
import app.dorbevio.recap.RecapFragmentManager
import app.dorbevio.recap.DorbevioUserConfigViewModel
import app.dorbevio.recap.DorbevioViewModelFactory
import app.automation.rules.DorbevioCatalogEntry
import app.device.screens.ScreenManager
import app.device.screens.DorbevioNameFragment

class PelteTixEditActivity : DeviceEditActivity(), ScreenFragment.ScreenFragmentListener {
    companion object {
        /**
         * The view argument is unused. The title string is resolved in the fragment's own scope
         * and passed to its openEditParameter.
         */
        private fun setDefaultTitle(fragment: ScreenFragment<*>,view: View) = fragment.run {
            val title = getString(R.string.wall_switch_edit_title_activity)
            openEditParameter(title)
        }

        private fun setUserConfig(activity: PelteTixEditActivity, userConfig: DorbevioUserConfig?) {
            // A null emission throws here. The stored value is the base that updateUserConfig
            // copies after a successful upload.
            activity.userConfig = userConfig!!
        }
        private fun updateSaveButton(activity: PelteTixEditActivity, binding: DeviceNameEditBindingBase, changed: Boolean?) {
            // A null availability throws. When nothing changed, the button is disabled only while
            // the status is READY, so other states such as an update in progress keep the button
            // as it was.
            activity.configChanged = changed!!
            if (changed) {
                binding.validateButton.isEnabled = true
            } else if (activity.viewModel.getStatus().value == DeviceEditState.READY) {
                binding.validateButton.isEnabled = false
            }
        }
        private fun onConfigLoaded(
            activity: PelteTixEditActivity,
            binding: DeviceNameEditBindingBase,
            pair: Pair<RecapStatus, List<DeviceItem>>?
        ) {
            // Only the RecapStatus half of the pair is used. The device list is ignored.
            val (recap) = pair!!
            // Removing the observers makes this run once, so later recap emissions do not rebuild
            // the screens and fragments.
            activity.userConfigViewModel.recapState.removeObservers(activity)

            // Registers the recap's screens, each mapped to a params/configs pair. updateDevice
            // later reads the edited values back through ScreenManager.getScreenValues.
            ScreenManager.setScreens(recap.screenModels) { screen: ScreenModel -> screen.params to screen.configs }

            // Make recap & editor.
            val fragmentManager = activity.supportFragmentManager
            val containerId = binding.fragmentContainer.id
            val catalog = recap.catalogEntry
            // This is non-null here, because onInitialized only registers this observer after
            // checking the id.
            val configId = activity.userConfigId!!
            // The factory lambda builds one name fragment per config id and node index, as the
            // manager requests them.
            val adapter = RecapFragmentManager(fragmentManager, containerId, catalog, configId) { userConfigId: String, nodeIndex: Int ->
                DorbevioNameFragment.newInstance(userConfigId, nodeIndex)
            }
            activity.contentAdapter = adapter
            adapter.displayRecapFragments(recap.screenModels)

            // Save-button updates start only after the recap fragments are displayed.
            activity.userConfigViewModel.availability.observe(activity) { availability: Boolean? -> updateSaveButton(activity, binding, availability) }
            // This sets the lateinit field that updateDevice reads for the analytics name and the
            // request mapping.
            activity.catalogEntry = recap.catalogEntry
        }
        /**
         * Of these extras, this class itself reads only userConfigId. Passing null for it makes
         * the activity skip every config step.
         */
        fun createIntent(
            context: Context, deviceId: String, device: DeviceItem,
            usage: String? = null, userConfigId: String? = null
        ): Intent {
            return Intent(context, PelteTixEditActivity::class.java).apply {

                putExtra("deviceType", device.deviceType)
                putExtra("deviceTag", device.deviceKindOf())
                putExtra("deviceGroup", device.deviceKey.group.toString())
                putExtra("deviceId", deviceId)
                putExtra("name", device.installationPin)
                putExtra("location", device.installationCode)
                putExtra("usage", usage)
                putExtra("userConfigId", userConfigId)
            }
        }
    }

    private lateinit var catalogEntry: DorbevioCatalogEntry

    private var contentAdapter: RecapFragmentManager? = null

    /**
     * Reads the extra lazily, on first access, once the activity's intent is available.
     */
    private val userConfigIdLazy: Lazy<String?> = lazy { intent.getStringExtra("userConfigId") }
    private val userConfigId: String? by userConfigIdLazy
    private val repositoryLazy: Lazy<DorbevioService> = lazy { ServiceLocator.getValueOrThrow().getAlarmProvider() }
    private val repository: DorbevioService by repositoryLazy
    /**
     * The factory asserts a non-null id, so the view model must only be touched on paths where
     * userConfigId was checked, as onInitialized and updateDevice do.
     */
    private val userConfigViewModelLazy: Lazy<DorbevioUserConfigViewModel> = viewModels {
        DorbevioViewModelFactory(userConfigId!!)
    }

    private val userConfigViewModel: DorbevioUserConfigViewModel by userConfigViewModelLazy

    /**
     * Stays false until availability reports a change, so by default updateDevice skips the config
     * upload.
     */
    private var configChanged: Boolean = false

    private lateinit var userConfig: DorbevioUserConfig

    override fun <T : ScreenModel> onScreenAttached(fragment: ScreenFragment<T>) {
        // Clicking the attached screen's view reopens that screen's parameter editor under the
        // default title.
        fragment.view?.setOnClickListener {
            setDefaultTitle(fragment, it)
        }
    }

    override fun onInitialized() {
        val binding = this.binding

        // Without a config id, no observers are registered, and userConfig and catalogEntry stay
        // uninitialized.
        if (userConfigId == null) {
            return
        }

        userConfigViewModel.recapState.observe(this) { onConfigLoaded(this, binding, it) }
        userConfigViewModel.userConfig.observe(this) { setUserConfig(this, it) }
    }

    override fun deleteDevice() {
        // The status is set before the asynchronous call, so the UI reflects the deletion while
        // the request runs.
        viewModel.setStatus(DeviceEditState.DELETE_IN_PROGRESS)

        if (userConfigId != null) {
            // The config is deleted first, and the device is deleted only on success. On error,
            // the cause is reported and the status becomes DELETE_ERROR, leaving the device in
            // place.
            repository.deleteConfig(userConfigId!!) { result ->
                result.onSuccess {
                    super.deleteDevice()
                }

                result.onError { error ->
                    val (cause) = mapDorbevioError(error)
                    reportingManager.onError(ErrorCategory.DORBEVIO, cause)
                    viewModel.setStatus(DeviceEditState.DELETE_ERROR)
                }
            }
        } else {
            super.deleteDevice()
        }
    }

    override fun updateDevice() {
        if (userConfigId == null || !configChanged) {
            // Nothing to save.
            super.updateDevice()
            return
        }

        reportingManager.clickWithParamsOnScreen(DeviceEvent.DORBEVIO_UPDATE_DORBEVIO, catalogEntry.name, ScreenTag.DEVICE_EDIT)

        viewModel.setStatus(DeviceEditState.UPDATE_IN_PROGRESS)

        // The request is built from the catalog entry and whatever values the screens currently
        // hold.
        val config = BlockMappers.toRequestedConfig(catalogEntry, ScreenManager.getScreenValues())

        val repository = ServiceLocator.getValueOrThrow().getAlarmProvider()
        repository.upgradeDorbevio(userConfigId!!, config) { result ->
            result.onSuccess {
                // Tells the calling screen that the config changed.
                setResult(RESULT_OK, Intent().putExtra("userConfigChanged", true))
                // The local model is updated before the base update runs.
                updateUserConfig(config)

                super.updateDevice()
            }

            result.onError { error ->
                onUpdateFailed(error, config)
            }
        }
    }

    private fun onUpdateFailed(error: ApiErrorWithBody<DorbevioApiError>, config: RequestedDorbevioUserConfig) {
        val binding = this.binding
        val (cause, msg) = mapDorbevioError(error)
        Logger2.log("Failed to update wall switch config ($config), error is: $error => cause : $cause")
        reportingManager.onError(ErrorCategory.DORBEVIO, cause)
        showErrorSnackbar(binding.root, msg)
        binding.progressLoader.visibility = View.INVISIBLE
        // Returning to DATA_MODIFIED keeps the edits pending after the snackbar, with the loader
        // hidden, so the user can try saving again.
        viewModel.setStatus(DeviceEditState.DATA_MODIFIED)
    }

    private fun updateUserConfig(config: RequestedDorbevioUserConfig) {
        // Update model after successful configuration.
        userConfigViewModel.saveUserConfig(
            userConfig.copy(
                dorbevioUserName = config.dorbevioUserName,
                deploymentStatus = if (userConfig.activated) {
                    // An activated config is marked as waiting for its rules to be written. For
                    // example, activated=true gives WAITING_FOR_RULES_TO_BE_WRITTEN, and
                    // activated=false gives RULES_WRITTEN. The name, events, conditions and
                    // actions are taken from the request that was sent.
                    DorbevioUserConfig.DeploymentStatus.WAITING_FOR_RULES_TO_BE_WRITTEN
                } else {
                    DorbevioUserConfig.DeploymentStatus.RULES_WRITTEN
                },
                events = config.events,
                conditions = config.conditions,
                actions = config.actions,
            )
        )
    }
}
