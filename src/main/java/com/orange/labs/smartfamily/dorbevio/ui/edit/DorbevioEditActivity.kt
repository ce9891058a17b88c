/*
 * Edits an existing dorbevio user config whose id arrives as an intent extra, and lets the user
 * update or delete it. onCreate inflates the layout and wires the validate button.
 * onCreateOptionsMenu then grabs the delete item and starts observing the view model, so nothing
 * loads until the menu exists. The first recap state fills ScreenManager and the recap fragments.
 * Validating sends a config built from the screen values through the alarm provider. Deleting asks
 * for confirmation, calls the remote delete, saves the config as waiting for rule deletion and
 * returns a result flagged as deleted.
 */
package com.orange.labs.smartfamily.dorbevio.ui.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.analytics.DeviceEvent
import app.analytics.ScreenTag
import api.client.ApiErrorWithBody
import app.devtool.BaseActivity
import app.automation.rules.DorbevioCatalogEntry
import app.automation.rules.isDeviceAutomation
import app.core.IconResolver
import app.core.requireStringExtra
import app.databinding.DorbevioEditBinding
import app.errors.mapDorbevioError
import app.errors.showErrorSnackbar
import app.device.screens.ScreenManager
import app.device.screens.DorbevioNameFragment
import logging.Logger2
import app.blockparams.BlockMappers
import app.dorbevio.recap.RecapFragmentManager
import app.dorbevio.recap.DorbevioUserConfigViewModel
import app.dorbevio.recap.DorbevioViewModelFactory
import app.catalog.DorbevioRepository
import app.screen.model.LabelScreenModel
import app.screen.model.ScreenModel
import app.dorbevio.ScreenFragment
import app.ServiceLocator
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.maison.connectee.R
import com.orange.smartlife.client.dorbevio.RequestedDorbevioUserConfig
import com.orange.smartlife.client.dorbevio.DorbevioApiError
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig

/**
 * Acts as the listener for screen fragments, so each attached fragment gets a click handler from
 * onScreenAttached.
 */
class DorbevioEditActivity : BaseActivity(), ScreenFragment.ScreenFragmentListener {

    lateinit var binding: DorbevioEditBinding
    private lateinit var deleteAction: MenuItem
    private lateinit var catalogEntry: DorbevioCatalogEntry
    /**
     * The view model is created lazily by a factory keyed on the config id extra. The extra is
     * first read when viewModel is first used, in observeViewModel or a menu action.
     */
    private val viewModel: DorbevioUserConfigViewModel by viewModels {
        val dorbevioUserConfigId = requireStringExtra(DORBEVIO_USER_CONFIG_ID_EXTRA)

        DorbevioViewModelFactory(dorbevioUserConfigId)
    }

    /**
     * Filled by the view model's userConfig observer. deleteDorbevio and applyUpdatedConfig read
     * it, so the view model must have emitted before those run.
     */
    private lateinit var userConfig: DorbevioUserConfig
    /**
     * True while the remote delete request is in flight. Back and up navigation then report the
     * config as deleted without waiting for the answer.
     */
    private var deleting = false

    /**
     * Screen id to be used by analytics.
     */
    override val screen = ScreenTag.DORBEVIO_EDIT

    /**
     * Cancel only dismisses the dialog. OK starts the remote delete and then dismisses.
     */
    private fun showDeleteDialog(configId: String) {
        AlertDialog.Builder(this, R.style.AlertDialogTheme).setTitle(getString(R.string.dorbevio_delete_dialog_title))
            .setMessage(R.string.dorbevio_delete_dialog_text)
            .setNegativeButton(R.string.dorbevio_delete_cancel) { di, _ ->
                di.dismiss()
            }
            .setPositiveButton(R.string.dorbevio_delete_ok) { di, _ ->
                startDelete(configId)
                di.dismiss()
            }
            .create()
            .apply { show() }
    }

    /**
     * The callback hides the progress bar and clears the deleting flag before it checks the
     * result, so both are reset on success and on error.
     */
    private fun startDelete(configId: String) {
        val binding = binding

        binding.progress.run {
            visibility = View.VISIBLE
            deleting = true
            ServiceLocator.getValueOrThrow().getAlarmProvider().deleteConfig(configId) {
                // the request is over, whatever its result
                visibility = View.GONE
                deleting = false
                it.onSuccess {
                    deleteDorbevio()
                }
                it.onError { apiError -> showDeleteError(apiError) }
            }
        }
    }

    /**
     * The API error becomes a cause, which is logged and reported, and a message resource, which
     * is shown in a snackbar. The activity stays open.
     */
    private fun showDeleteError(apiError: ApiErrorWithBody<DorbevioApiError>) {
        val binding = binding
        val (errorCause, messageRes) = mapDorbevioError(apiError)
        Logger2.error("Failed to delete dorbevio ($userConfig), error is: $apiError => cause : $errorCause")

        reportingManager.onError(ErrorCategory.DORBEVIO, errorCause)
        showErrorSnackbar(binding.root, messageRes)
    }

    /**
     * The local config is marked WAITING_FOR_RULES_TO_BE_DELETED rather than removed. The caller
     * learns of the deletion through the EXTRA_DELETED flag in the OK result.
     */
    private fun deleteDorbevio() {
        reportingManager.clickWithParamsOnScreen(DeviceEvent.DORBEVIO_DELETE_DORBEVIO, userConfig.dorbevioName, screen)

        // mark the config as waiting for its rules to be deleted
        viewModel.saveUserConfig(userConfig.copy(deploymentStatus = DorbevioUserConfig.DeploymentStatus.WAITING_FOR_RULES_TO_BE_DELETED))

        // report the deletion to the caller
        val data = Intent()
        data.putExtra(EXTRA_DELETED, true)
        setResult(Activity.RESULT_OK, data)

        finish()
    }

    /**
     * Also turns the validate button back on, after updateDorbevio turned it off, so the user can
     * retry.
     */
    private fun showUpdateError(apiError: ApiErrorWithBody<DorbevioApiError>, config: RequestedDorbevioUserConfig) {
        val binding = binding
        val (errorCause, messageRes) = mapDorbevioError(apiError)
        Logger2.error("Failed to update dorbevio ($config), error is: $apiError => cause : $errorCause")

        reportingManager.onError(ErrorCategory.DORBEVIO, errorCause)
        showErrorSnackbar(binding.root, messageRes)

        binding.validateDorbevioButton.isEnabled = true
    }

    /**
     * Copies the sent name, events, conditions and actions into the current config and keeps its
     * other fields. An activated config becomes WAITING_FOR_RULES_TO_BE_WRITTEN. An inactive one
     * becomes RULES_WRITTEN, because its rules are written when it is activated.
     */
    private fun applyUpdatedConfig(config: RequestedDorbevioUserConfig) {
        val newName = config.dorbevioUserName
        val newEvents = config.events
        val newConditions = config.conditions
        val newActions = config.actions

        val newStatus = if (userConfig.activated) {
            // if it was activated, then the rules need to be written again
            DorbevioUserConfig.DeploymentStatus.WAITING_FOR_RULES_TO_BE_WRITTEN
        } else {
            // it wasn't activated, then just update w/e the rules are, when it will be activated
            DorbevioUserConfig.DeploymentStatus.RULES_WRITTEN
        }

        viewModel.saveUserConfig(
            userConfig.copy(
                deploymentStatus = newStatus,
                dorbevioUserName = newName,
                events = newEvents,
                conditions = newConditions,
                actions = newActions))

        setResult(Activity.RESULT_OK)
        finish()
        ScreenManager.bindLifecycle(this)

    }
    /**
     * The repository is refreshed before the local config is saved and the activity finishes.
     */
    private fun handleUpdateSuccess(config: RequestedDorbevioUserConfig) {
        // refresh the smartuses
        DorbevioRepository.refresh()

        // apply the config that was sent
        applyUpdatedConfig(config)
    }

    /**
     * Called from onCreateOptionsMenu, so deleteAction is already set when the recap observer
     * enables it.
     */
    private fun observeViewModel() {
        val binding = binding
        // recap and all
        viewModel.recapState.observe(this) {
            val (recapStatus, _) = it
            // Observers are removed after the first emission, so the screens and recap fragments
            // are set up once even if the state is emitted again.
            viewModel.recapState.removeObservers(this)

            this.catalogEntry = recapStatus.catalogEntry

            // leaving the init fragments to do their job w/ the given initial values
            ScreenManager.setScreens(recapStatus.screenModels) { screen -> screen.params to screen.configs }

            // index of the last label screen
            val id = recapStatus.screenModels.indexOfLast { it is LabelScreenModel }

            // From here on, whether the validate button is enabled follows this LiveData.
            viewModel.isHmo1PauseScreenEnabled(id).observe(this) { canGoOn ->
                binding.validateDorbevioButton.isEnabled = canGoOn
            }

            updateActionBar(catalogEntry)

            // The true argument and the label provider make the recap use DorbevioNameFragment for
            // the label screen in edit mode.
            RecapFragmentManager(
                supportFragmentManager,
                binding.editPlaceholder.id,
                catalogEntry,
                viewModel.dorbevioUserConfigId,
                true,
                labelFragmentProvider = { configId, triggerFragmentClass ->
                    DorbevioNameFragment.newInstance(
                        configId,
                        triggerFragmentClass
                    )
                }
            ).displayRecapFragments(recapStatus.screenModels)

            // Delete stays disabled until the recap has loaded.
            deleteAction.isEnabled = true
        }

        viewModel.userConfig.observe(this) {
            this.userConfig = it
        }

    }

    /**
     * Device automations get their own title. The header image comes from the catalog entry's
     * recap asset.
     */
    private fun updateActionBar(config: DorbevioCatalogEntry) {
        val binding = binding

        supportActionBar?.run {
            // set the title
            title = getString(
                if (config.isDeviceAutomation())
                    R.string.dorbevio_edit_peltetix_title
                else
                    R.string.dorbevio_edit_title
            )
        }

        // show the dorbevio icon
        binding.image.setImageResource(
            IconResolver.resolve(this, config.assets.imageRecap)
        )
    }

    private fun setupViews() {
        val binding = binding

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.validateDorbevioButton.setOnClickListener {
            updateDorbevio()
        }

    }

    /**
     * The button is disabled to block repeat submissions. It comes back on only through
     * showUpdateError, since success finishes the activity.
     */
    private fun updateDorbevio() {
        val binding = binding
        binding.validateDorbevioButton.isEnabled = false
        reportingManager.clickWithParamsOnScreen(DeviceEvent.DORBEVIO_UPDATE_DORBEVIO, catalogEntry.name, screen)
        // we will use the given config to update the 'current' UserConfig on success
        val config = BlockMappers.toRequestedConfig(catalogEntry, ScreenManager.getScreenValues())

        ServiceLocator.getValueOrThrow().getAlarmProvider().upgradeDorbevio(viewModel.dorbevioUserConfigId, config) {
            it.onSuccess {
                handleUpdateSuccess(config)
            }
            it.onError { apiError ->
                showUpdateError(apiError, config)
            }
        }
    }

    /**
     * Clicking an attached screen opens parameter editing with the catalog title. This needs
     * catalogEntry, which is set in the recap observer.
     */
    override fun <T : ScreenModel> onScreenAttached(fragment: ScreenFragment<T>) {
        fragment.view?.setOnClickListener {
            fragment.openEditParameter(catalogEntry.description.title)
        }
    }


    /**
     * While a delete is pending, leaving reports the config as deleted to the caller.
     */
    override fun onBackPressed() {
        if (deleting) {
            val data = Intent()
            data.putExtra(EXTRA_DELETED, true)
            setResult(Activity.RESULT_OK, data)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the activity is recreated from saved state, it finishes without a binding or views,
        // because the editing context cannot be rebuilt.
        if (savedInstanceState == null) {
            // prime binding
            val binding = DorbevioEditBinding.inflate(layoutInflater)
            this.binding = binding
            setContentView(binding.root)
            setupViews()
        } else {
            Logger2.warn("Leave edit activity on restart, since editing context is lost")
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_dorbevio_edit, menu)
        // The delete item starts disabled until observeViewModel receives the recap state.
        deleteAction = menu.findItem(R.id.delete_dorbevio_button)
        deleteAction.isEnabled = false

        observeViewModel()

        return super.onCreateOptionsMenu(menu)
    }

    companion object {
        /**
         * Keys for the config id the activity reads and for the deleted flag it returns.
         */
        private const val DORBEVIO_USER_CONFIG_ID_EXTRA = "smartuseuserconfigid"
        private const val EXTRA_DELETED = "dorbevio-deleted"

        /**
         * Builds the only intent form this activity reads: its target and the config id extra.
         */
        fun newIntent(context: Context?, userConfigId: String): Intent {
            return Intent(context, DorbevioEditActivity::class.java).putExtra(
                DORBEVIO_USER_CONFIG_ID_EXTRA,
                userConfigId
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = true

        when (item.itemId) {
            // Up always finishes. It sets an OK result with EXTRA_DELETED only while a delete is
            // pending, and otherwise sets no result here.
            android.R.id.home -> {

                if (deleting) {
                    val data = Intent()
                    data.putExtra(EXTRA_DELETED, true)
                    setResult(Activity.RESULT_OK, data)
                }

                finish()
            }
            R.id.delete_dorbevio_button -> {
                showDeleteDialog(viewModel.dorbevioUserConfigId)
            }
            else -> {
                handled = super.onOptionsItemSelected(item)
            }
        }

        return handled
    }
}
