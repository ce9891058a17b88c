package com.orange.labs.smartfamily.dorbevio.ui.mysmartuses

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import app.ServiceLocator
import app.analytics.DeviceEvent
import app.analytics.ScreenTag
import app.databinding.MysmartusesListActivityBinding
import app.devices.DeploymentStatusStyle
import app.devices.SpacingItemDecoration
import app.devices.ViewCrossfader
import app.devtool.BaseActivity
import app.errors.mapDorbevioError
import app.errors.showErrorSnackbar
import logging.Logger2
import app.dorbevio.ui.InstantiatedUserConfig
import app.dorbevio.ui.DorbevioConfigAdapter
import app.dorbevio.ui.DorbevioConfigCallback
import app.dorbevio.ui.DorbevioViewModel
import api.client.ApiErrorWithBody
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
// TMP
import com.orange.maison.connectee.R
import com.orange.smartlife.client.dorbevio.DorbevioApiError
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig
import java.util.concurrent.TimeUnit

class MySmartusesListActivity : BaseActivity(), DorbevioConfigCallback {

    private val viewModel by viewModels<DorbevioViewModel>()
    private val adapter = DorbevioConfigAdapter(this)

    override val screen = ScreenTag.DORBEVIO_MY_SMARTUSES_LIST

    lateinit var binding: MysmartusesListActivityBinding

    private var hasFlaggedDorbevio = false

    private val refreshRunnable = Runnable { reloadSmartuses() }

    private fun reloadSmartuses() {
        viewModel.refreshUserConfigs()
    }

    // Polls the list again while a deployment is still in progress (or when forced).
    private fun scheduleRefresh(items: List<InstantiatedUserConfig> = emptyList(), force: Boolean = false) {
        // When forced, updateFlaggedDorbevio is skipped, so hasFlaggedDorbevio keeps its previous
        // value instead of being recomputed.
        if (force || updateFlaggedDorbevio(items)) {
            binding.groupsList.postDelayed(
                refreshRunnable,
                refreshDelayMillis
            )
        }
    }

    private fun showLoadError(errorCode: String, cause: ErrorCause) {
        Logger2.error("Loading user smartuses: $errorCode -> ${getString(R.string.dorbevio_get_smartuses_error)}")
        reportingManager.onError(
            ErrorCategory.DORBEVIO,
            cause
        )
        showErrorSnackbar(binding.swipeRefresh, R.string.dorbevio_alert_unknown_error_message)
        // A failed load returns no list, so polling continues only if the last shown list still
        // had a deployment in progress.
        scheduleRefresh(force = hasFlaggedDorbevio)
    }

    private fun showSmartuses(userConfigs: List<InstantiatedUserConfig>) {
        val isEmpty = userConfigs.isEmpty()
        // For an empty list the adapter keeps its old items, and only the empty view is shown.
        if (!isEmpty) {
            adapter.replaceItems(userConfigs)
            // Crossfades only when the list is hidden, so repeated updates don't animate again.
            if (binding.groupsList.isGone) {
                ViewCrossfader.crossfade(binding.groupsList, binding.emptyView)
            }
        } else if (binding.emptyView.isGone) {
            ViewCrossfader.crossfade(binding.emptyView, binding.groupsList)
        }
        scheduleRefresh(userConfigs)
    }

    private fun handleActivationFailure(
        userConfigId: String,
        error: ApiErrorWithBody<DorbevioApiError>
    ) {
        // Rebinds the row from the view model's data. Null means the config is not in the list, so
        // there is nothing to redraw.
        val userToFailurePosition = viewModel.indexOfUserConfig(userConfigId)
        if (userToFailurePosition != null) {
            adapter.notifyItemChanged(userToFailurePosition)
        }
        val (cause, messageRes) = mapDorbevioError(error)
        Logger2.error("Failed to suspend/resume dorbevio ($userConfigId), error is: $error => cause : $cause")
        reportingManager.onError(
            ErrorCategory.DORBEVIO,
            cause
        )
        showErrorSnackbar(binding.swipeRefresh, messageRes)
    }

    private fun startActivation(userConfigId: String) {
        // Marks the config as waiting for rules locally, so the row shows progress before the
        // server reports it.
        viewModel.editUserConfig(userConfigId, ResetStatusAction)
        val inProgressLiveData = viewModel.observeWaitingForRules(userConfigId)
        // The observer removes itself once the config stops waiting, then clears the in-progress
        // flag set in onActivationStateChanged.
        inProgressLiveData.observe(this, Observer { inProgress ->
            if (!inProgress) {
                inProgressLiveData.removeObservers(this)
                viewModel.setInProgress(false)
            }
        })
        // Forced because the last received list may not yet contain an in-progress status for this
        // config.
        scheduleRefresh(force = true)
    }

    private fun updateFlaggedDorbevio(userConfigs: List<InstantiatedUserConfig>): Boolean {
        val flagged = userConfigs.any {
            // Any in-progress deployment status is enough to keep polling.
            DeploymentStatusStyle.find(it.userConfig.deploymentStatus).isAnyInProgress()
        }
        hasFlaggedDorbevio = flagged
        return flagged
    }

    private fun observeViewModel() {
        // The spinner stays on until the configs or one of the two error texts first emits.
        showRefreshing()
        viewModel.instantiatedConfigs.observe(this, Observer { userConfigs ->
            hideRefreshing()
            showSmartuses(userConfigs)
        })
        viewModel.primaryText.observe(this, Observer { errorCode ->
            hideRefreshing()
            showLoadError(errorCode, ErrorCause.DORBEVIO_GET_CATALOG_FAILED)
        })
        viewModel.secondaryText.observe(this, Observer { errorCode ->
            hideRefreshing()
            showLoadError(errorCode, ErrorCause.DORBEVIO_GET_DORBEVIO_LIST_FAILED)
        })
    }

    private fun setupList() {
        val recyclerView = binding.groupsList
        recyclerView.setAdapter(adapter)
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                recyclerView.resources.getDimension(R.dimen.screen_vertical_margin).toInt()
            )
        )
        binding.swipeRefresh.setColorSchemeResources(R.color.brand_orange_with_white)
        binding.swipeRefresh.setOnRefreshListener { onRefresh() }
    }

    private fun onRefresh() {
        showRefreshing()
        viewModel.refreshUserConfigs()
    }

    private fun showRefreshing() {
        binding.swipeRefresh.isRefreshing = true
    }

    private fun hideRefreshing() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun onUserConfigSelected(userConfig: DorbevioUserConfig) {
        viewModel.saveUserConfig(userConfig)
        startActivity(
            android.content.Intent() /*TMP*/
        )
    }

    override fun onActivationStateChanged(
        userConfig: DorbevioUserConfig,
        newState: Boolean
    ) {
        reportingManager.clickWithParamsOnScreen(
            if (newState) DeviceEvent.DORBEVIO_RESUME_DORBEVIO else DeviceEvent.DORBEVIO_SUSPEND_DORBEVIO,
            userConfig.dorbevioName,
            screen
        )
        // Set before the request. It is cleared either on error or once the rules are no longer
        // pending.
        viewModel.setInProgress(true)
        ServiceLocator.getValueOrThrow().getAlarmProvider().setActivated(
            userConfig.id,
            newState
        ) { result ->
            result.onSuccess { startActivation(userConfig.id) }
            result.onError {
                viewModel.setInProgress(false)
                handleActivationFailure(userConfig.id, it)
            }
        }
    }

    companion object {
        /**
         * 3 seconds, or 3000 ms, between polls.
         */
        private val refreshDelayMillis = TimeUnit.SECONDS.toMillis(3)
    }

    private object ResetStatusAction : (DorbevioUserConfig) -> Unit {
        override fun invoke(config: DorbevioUserConfig) {
            config.deploymentStatus = DorbevioUserConfig.DeploymentStatus.WAITING_FOR_RULES_TO_BE_WRITTEN
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MysmartusesListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupList()
        observeViewModel()
    }

    override fun onPause() {
        // Drops any pending poll so the list isn't reloaded while paused. onResume reloads anyway,
        // and the observer schedules the next poll from the result.
        binding.groupsList.removeCallbacks(refreshRunnable)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshUserConfigs()
    }
}
