/*
 * Shows the onboarding login entry screen. A tap on the login button reports the click under the
 * current screen tag, then hands over to OnboardingCreateAuthenticationActivity and closes this
 * screen.
 */
package com.orange.labs.smartfamily.onboarding.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.databinding.ActivityOnboardingLoginBinding
import app.devtool.BaseActivity
import com.orange.labs.smartfamily.onboarding.ui.login.OnboardingCreateAuthenticationActivity

class OnboardingLoginActivity : BaseActivity() {
    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, OnboardingLoginActivity::class.java)
        }
    }

    /**
     * Only ever set here. Both the screen getter and the click report read it, so they always
     * carry the same tag.
     */
    private var trackingScreen = ScreenTag.ONBOARDING_LOGIN

    override val screen: ScreenTag get() {
        return trackingScreen
    }

    lateinit var binding: ActivityOnboardingLoginBinding

    private fun onLoginClick(view: View) {
        reportingManager.onElementClickOnScreen(UiEvent.ONBOARDING_LOGIN, trackingScreen)
        startActivity(OnboardingCreateAuthenticationActivity.newIntent(this))
        // Closing here means back from the authentication flow does not return to this entry
        // screen.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is inflated before any listener is set, because the listener is attached to
        // one of its views.
        binding = ActivityOnboardingLoginBinding.inflate(layoutInflater)
        binding.loginButton.setOnClickListener(::onLoginClick)
        setContentView(binding.root)
    }
}
