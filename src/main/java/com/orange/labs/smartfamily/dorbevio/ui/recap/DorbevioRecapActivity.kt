/*
 * Shows the recap of one dorbevio user config, whose id comes from an intent extra, and keeps its
 * deployment status current by polling. onCreate inflates the layout and sets up the return
 * button. Only onCreateOptionsMenu, once it holds the edit menu item, starts observing the view
 * model. The recap-state observer runs once, then removes itself; the user-config observer updates
 * the status icon, label and edit item on each emission. While the status is in progress, a
 * runnable posted on the container asks the view model to refresh. onPause drops that runnable and
 * onResume posts it again.
 */
package com.orange.labs.smartfamily.dorbevio.ui.recap

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.analytics.ScreenTag
import app.automation.rules.AutomationKind
import app.automation.rules.DorbevioCatalogEntry
import app.core.IconResolver
import app.core.requireStringExtra
import app.databinding.ActivityDorbevioRecapBinding
import app.devices.DeploymentStatusStyle
import app.devtool.BaseActivity
import app.dorbevio.recap.RecapFragmentManager
import app.dorbevio.recap.DorbevioUserConfigViewModel
import app.dorbevio.recap.DorbevioViewModelFactory
import app.ui.util2.toSpanned
import logging.Logger2
import com.orange.labs.smartfamily.dorbevio.ui.edit.DorbevioEditActivity
import com.orange.maison.connectee.R
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig.DeploymentStatus
import java.util.concurrent.TimeUnit

/**
 * Recap screen of a dorbevio user config: shows its description, its deployment status and its recap fragments,
 * with an action to edit it.
 */
class DorbevioRecapActivity : BaseActivity() {

    /**
     * Built lazily on first access, so the id extra is read then rather than when the activity is
     * constructed.
     */
    val viewModel: DorbevioUserConfigViewModel by viewModels {
        DorbevioViewModelFactory(requireStringExtra(EXTRA_USER_CONFIG_ID))
    }

    override val screen = ScreenTag.DORBEVIO_RECAP

    /**
     * A single instance is kept so that removeCallbacks in onPause and onResume cancels exactly
     * what displayDeployStatus posted.
     */
    private val pollRunnable = Runnable { viewModel.refresh() }

    /**
     * Last style shown. displayDeployStatus compares it with the new style to detect the end of a
     * deployment, and onResume checks it to decide whether polling must restart.
     */
    private var deploymentState: DeploymentStatusStyle = DeploymentStatusStyle.unknownStatus

    /**
     * Only a successful edit that reports a deletion closes this screen. The edit result data is
     * forwarded unchanged so the parent also sees the "dorbevio-deleted" flag.
     */
    private val editLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK && result.data?.getBooleanExtra("dorbevio-deleted", false) == true) {
            // DorbevioEditActivity has been successful: dorbevio has been deleted. propagate to parent activity
            setResult(RESULT_OK, result.data)
            finish()
        }
    }

    /**
     * Assigned in onCreate before any view is touched.
     */
    lateinit var binding: ActivityDorbevioRecapBinding

    /**
     * Assigned in onCreateOptionsMenu; the user-config observer writes to it, so observation must
     * not start before this is set.
     */
    private lateinit var editAction: MenuItem


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDorbevioRecapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra reads as false, which keeps the up arrow and hides the return button.
        setupReturnButton(intent.getBooleanExtra(EXTRA_SHOW_BACK_TO_CATALOG, false))
    }

    private fun setupReturnButton(showBackToCatalog: Boolean): Button {
        // when opened from the dorbevio catalog, the up button is replaced by a return-to-catalog button
        supportActionBar?.setDisplayHomeAsUpEnabled(!showBackToCatalog)
        return binding.button.apply {
            setOnClickListener {
                setResult(RESULT_OK)
                finish()
            }

            visibility = if (showBackToCatalog) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_dorbevio_recap, menu)

        // Stays disabled until a user config arrives whose status is not waiting for rules.
        editAction = menu.findItem(R.id.edit_dorbevio_button).apply {
            isEnabled = false
        }

        // Started here rather than in onCreate so that editAction is initialized before the first
        // user-config emission reaches it.
        observeViewModel()

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow behaves like back, so the result stays whatever was set before.
                onBackPressed()
                true
            }

            R.id.edit_dorbevio_button -> {
                startEdit(viewModel.dorbevioUserConfigId)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // Hides the success banner, so it does not reappear when the user comes back.
        binding.footer.visibility = GONE
        // Stops any pending refresh while the screen is not visible.
        binding.container.removeCallbacks(pollRunnable)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the poll dropped in onPause while the deployment is still in progress.
        if (deploymentState.isInProgress()) {
            // Removing first avoids queuing two refreshes if one is still pending.
            binding.container.removeCallbacks(pollRunnable)
            binding.container.postDelayed(pollRunnable, pollDelayMillis)
        }
    }

    private fun observeViewModel() {
        binding.progress.visibility = VISIBLE
        // Only the first component of each emission is used; the observer removes itself so
        // fragments are added only once.
        viewModel.recapState.observe(this) { (recapState, _) ->
            viewModel.recapState.removeObservers(this)
            binding.progress.visibility = GONE
            // Recap fragments are placed in the list view's container.
            val recapManager = RecapFragmentManager(supportFragmentManager, binding.list.id, recapState.catalogEntry, viewModel.dorbevioUserConfigId)
            displayDescription(recapState.catalogEntry)
            recapManager.displayRecapFragments(recapState.screenModels)
        }

        viewModel.userConfig.observe(this) { uc ->
            displayDeployStatus(uc.deploymentStatus, uc.activated)
            // edit is available once the deployment no longer waits for its rules
            editAction.isEnabled = !isWaitingForRules(uc.deploymentStatus)
            // save status
            viewModel.updateUserConfig(uc.id) { userConfig ->
                userConfig.deploymentStatus = uc.deploymentStatus
            }
        }
    }

    // returns true while the rules are still being written or deleted
    private fun isWaitingForRules(status: DeploymentStatus): Boolean =
        status == DeploymentStatus.WAITING_FOR_RULES_TO_BE_WRITTEN || status == DeploymentStatus.WAITING_FOR_RULES_TO_BE_DELETED

    private fun displayDeployStatus(status: DeploymentStatus, showSuccess: Boolean) {
        val statusDisplay = DeploymentStatusStyle.find(status)

        // Example: previous style in progress, new status has rules written, and activated is
        // true, so the banner shows; with activated false, or with a previous status that was not
        // in progress, it does not.
        if (statusDisplay.isRulesWritten() && this.deploymentState.isAnyInProgress() && showSuccess) {
            // show the success banner once the rules are written after a deployment that was in progress
            showSuccessBanner()
        }

        binding.image.apply {
            statusDisplay.iconRes?.let(this::setImageResource)
            // A status with no icon hides the image instead of keeping a stale one.
            visibility = if (statusDisplay.iconRes == null) GONE else VISIBLE
        }

        binding.label.apply {
            statusDisplay.textRes?.let { textRes ->
                setTextColor(ContextCompat.getColor(this@DorbevioRecapActivity, statusDisplay.colorRes))
                text = getString(textRes)
            }
            // The colour is applied only when there is text to show.
            visibility = if (statusDisplay.textRes == null) GONE else VISIBLE
        }

        if (statusDisplay.isUnknown()) {
            Logger2.warn("Unknown dorbevio deployment status: $status")
        }

        // Each in-progress emission schedules the next refresh three seconds later, so polling
        // continues until a status is no longer in progress.
        if (statusDisplay.isInProgress()) {
            Logger2.debug("displayDeployStatus : register dorbevio refresh (to poll state)")
            binding.container.postDelayed(
                pollRunnable,
                pollDelayMillis
            )
        }

        // Stored last so that the banner check above compares against the previous status.
        deploymentState = statusDisplay
    }

    private fun displayDescription(entry: DorbevioCatalogEntry) {
        Logger2.debug("displayDescription: $entry")
        val desc = entry.description
        supportActionBar?.title = desc.title
        binding.title.text = desc.shortDescription
        binding.subtitle.apply {
            // A null recap hint hides the subtitle; otherwise its text is shown after conversion
            // with toSpanned.
            visibility = if (desc.recapHint == null) GONE else VISIBLE
            desc.recapHint?.let { text = it.toSpanned() }
        }

        // Scenarios label the return button as going back to the catalog; every other kind labels
        // it as continue.
        val returnBtnLabel = when (entry.dorbevioType) {
            AutomationKind.SCENARIO -> R.string.show_dorbevio_catalog
            else -> R.string.action_continue
        }
        binding.button.text = getString(returnBtnLabel)

        binding.icon.apply {
            setImageResource(IconResolver.resolve(this@DorbevioRecapActivity, entry.assets.imageRecap))
        }
    }

    private fun startEdit(dorbevioUserConfigId: String) {
        // The result comes back to editLauncher, which closes this screen only on a reported
        // deletion.
        editLauncher.launch(DorbevioEditActivity.newIntent(this, dorbevioUserConfigId))
    }

    private fun showSuccessBanner(): TextView = binding.footer.apply {
        // Only displayDeployStatus calls this, on the transition from in progress to rules
        // written.
        text = this@DorbevioRecapActivity.getString(R.string.dorbevio_scenario_activation_success)
        visibility = VISIBLE
    }

    companion object {
        /**
         * Keys shared by createIntent and the reads in this activity.
         */
        private const val EXTRA_USER_CONFIG_ID = "smartuseuserconfigid"
        private const val EXTRA_SHOW_BACK_TO_CATALOG = "showBackToCatalog"

        /**
         * Delay of 3000 ms between a status display and the next refresh.
         */
        private val pollDelayMillis = TimeUnit.SECONDS.toMillis(3)

        /**
         * showBackToCatalog defaults to false, which keeps the up arrow and hides the return
         * button.
         */
        fun createIntent(context: Context?, dorbevioUserConfigId: String?, showBackToCatalog: Boolean = false): Intent {
            return Intent(context, DorbevioRecapActivity::class.java)
                .putExtra(EXTRA_USER_CONFIG_ID, dorbevioUserConfigId)
                .putExtra(EXTRA_SHOW_BACK_TO_CATALOG, showBackToCatalog)
        }
    }
}
