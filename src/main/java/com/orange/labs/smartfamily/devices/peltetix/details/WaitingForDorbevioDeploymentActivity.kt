/*
 * Shows a waiting screen while a user config is still waiting for rules to be written, polls it
 * every three seconds, and closes once its status changes. The title and config id come from the
 * launching intent, and the view model is built from that id and exposes the config as observable
 * data. Each emitted config either schedules one delayed refresh on the layout's container or
 * finishes the screen. onPause cancels the pending refresh and onResume arms it again.
 */
package com.orange.labs.smartfamily.devices.peltetix.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.viewModels

import app.core.requireStringExtra
import app.databinding.ActivityWaitingForDorbevioDeployBinding
import app.devtool.BaseActivity

import com.orange.smartlife.client.dorbevio.DorbevioUserConfig

import ui.routine.viewmodel.UserConfigViewModel
import ui.routine.viewmodel.UserConfigViewModelFactory

class WaitingForDorbevioDeploymentActivity : BaseActivity() {

    lateinit var binding: ActivityWaitingForDorbevioDeployBinding
    /**
     * Built lazily from the intent's userConfigId extra, so the activity expects to be started
     * through createIntent, which supplies that extra.
     */
    private val viewModel: UserConfigViewModel by viewModels { UserConfigViewModelFactory(requireStringExtra("userConfigId")) }
    /**
     * A single shared instance, so removeCallbacks cancels exactly the refresh that was posted.
     */
    private val refreshRunnable = Runnable { viewModel.refresh() }

    companion object {
        fun createIntent(context: Context, title: String, userConfigId: String) =
            Intent(context, WaitingForDorbevioDeploymentActivity::class.java)
                .putExtra("title", title)
                .putExtra("userConfigId", userConfigId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setTitle(requireStringExtra("title"))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding = ActivityWaitingForDorbevioDeployBinding.inflate(layoutInflater)
        setContentView(binding.root)

        observeUserConfig()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun observeUserConfig() {
        viewModel.config.observe(this) {
            handleDeploymentStatus(it.deploymentStatus)
        }
    }

    private fun handleDeploymentStatus(status: DorbevioUserConfig.DeploymentStatus?) {
        if (status == DorbevioUserConfig.DeploymentStatus.WAITING_FOR_RULES_TO_BE_WRITTEN) {
            // Polls by posting one refresh three seconds later. A null status or any other status
            // goes to finish().
            binding.container.postDelayed(refreshRunnable, 3000L)
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.config.value?.deploymentStatus == DorbevioUserConfig.DeploymentStatus.WAITING_FOR_RULES_TO_BE_WRITTEN) {
            // Cleared first so that returning to the screen never leaves two refreshes pending.
            binding.container.removeCallbacks(refreshRunnable)
            binding.container.postDelayed(refreshRunnable, 3000L)
        }
    }

    override fun onPause() {
        // No refresh runs while the screen is paused. onResume posts it again only if the last
        // known status is still waiting.
        binding.container.removeCallbacks(refreshRunnable)
        super.onPause()
    }
}
