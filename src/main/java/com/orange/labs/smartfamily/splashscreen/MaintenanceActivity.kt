/*
 * Shows a maintenance message passed in the launching intent, with a retry button that reports the
 * click and then restarts the app. createIntent stores the message under the "maintenanceMessage"
 * key, and onCreate reads it back with requireStringExtra, so the activity should be started
 * through that factory.
 */
package com.orange.labs.smartfamily.splashscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.core.requireStringExtra
import app.databinding.MaintenanceBinding
import app.devtool.BaseActivity

class MaintenanceActivity : BaseActivity() {

    companion object {
        /**
         * This extra key must match the key that onCreate reads.
         */
        fun createIntent(context: Context, message: String): Intent {
            return Intent(context, MaintenanceActivity::class.java)
                .putExtra("maintenanceMessage", message)
        }
    }

    lateinit var binding: MaintenanceBinding

    /**
     * Also used as the screen for the retry click report.
     */
    override val screen: ScreenTag
        get() = ScreenTag.MAINTENANCE_MESSAGE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val maintenanceMessage = requireStringExtra(intent, "maintenanceMessage")

        binding = MaintenanceBinding.inflate(layoutInflater).apply {
            messageText.text = maintenanceMessage


            retryButton.setOnClickListener {
                // The event is tracked before restartApp(), so it is recorded even though it
                // leaves this screen.
                reportingManager.onElementClickOnScreen(UiEvent.MAINTENANCE_RETRY, screen)
                retry()
            }
        }

        setContentView(binding.root)
    }

    private fun retry() {
        restartApp()
    }

}
