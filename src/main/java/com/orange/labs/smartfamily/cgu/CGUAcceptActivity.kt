/*
 * Shows the terms acceptance step. createIntent packs the terms text and the Intent to open
 * afterwards, and onCreate reads them back out. Tapping the title opens CGUDisplayActivity with
 * the same text. Tapping accept asks CguViewModel to accept, and the observed AcceptState then
 * drives the loading state, the error snackbar, or the move to the next screen.
 */
package com.orange.labs.smartfamily.cgu

import app.analytics.ScreenTag
import app.analytics.UiEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.orange.maison.connectee.R
import app.core.requireParcelableExtra
import app.core.requireStringExtra
import app.databinding.CguAcceptBinding
import app.devtool.BaseActivity
import app.ui.util2.ErrorSnackbarHelper
import viewmodel.CguViewModel

class CGUAcceptActivity : BaseActivity() {

    companion object AcceptIntentFactory {
        /**
         * The keys "cguContent" and "nextActivity" must match the ones onCreate reads, or those
         * reads fail.
         */
        fun createIntent(context: Context, cguContent: String, next: Intent): Intent {
            return Intent(context, CGUAcceptActivity::class.java)
                .putExtra("cguContent", cguContent)
                .putExtra("nextActivity", next)
        }
    }

    override val screen = ScreenTag.ONBOARDING_CREATE_HOME_CGU

    private val viewModel by viewModels<CguViewModel>()

    lateinit var binding: CguAcceptBinding
    lateinit var cguContent: String
    private lateinit var nextIntent: Intent

    private fun showLoading() {
        // Sets the binding's accepted flag while the request is in flight; showError resets it to
        // false so the user can retry.
        binding.setAccepted(true)
    }

    private fun showError() {
        ErrorSnackbarHelper.show(this, binding.root, R.string.error)
        binding.setAccepted(false)
    }

    fun openNext() {
        startActivity(nextIntent)
        // Finishing removes this screen, so pressing back from the next screen does not return
        // here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both extras are read before the listeners are built, because the click handlers use
        // nextIntent and cguContent.
        nextIntent = requireParcelableExtra(intent, "nextActivity")
        cguContent = requireStringExtra(intent, "cguContent")

        binding = CguAcceptBinding.inflate(layoutInflater).apply {
            // Lets the data-bound layout follow this activity's lifecycle.
            lifecycleOwner = this@CGUAcceptActivity
            setAccepted(false)

            titleView.setOnClickListener {
                reportingManager.onElementClickOnScreen(UiEvent.ONBOARDING_CONSULT_CGU_LINK, screen)
                startActivity(CGUDisplayActivity.createIntent(this@CGUAcceptActivity, cguContent))
            }

            acceptButton.setOnClickListener {
                reportingManager.onElementClickOnScreen(UiEvent.ONBOARDING_ACCEPT_CGU_BUTTON, screen)
                viewModel.acceptCgu()
            }
        }

        setContentView(binding.root)

        // configure cgu acceptation handling
        viewModel.acceptState().observe(this) {
            // Each state emitted while the activity is at least started maps to exactly one UI
            // reaction.
            when (it) {
                AcceptState.CGU_ACCEPTED -> openNext()
                AcceptState.ACCEPTING_CGU -> showLoading()
                AcceptState.ERROR_WHILE_ACCEPTING_CGU -> showError()
            }
        }
    }
}
