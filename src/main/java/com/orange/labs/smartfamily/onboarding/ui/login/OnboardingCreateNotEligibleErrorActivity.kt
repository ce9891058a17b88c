/*
 * Shows the not-eligible screen for the cause passed in the errorCause extra, keeping
 * NOT_ELIGIBLE_NO_OPTION when none is given. onCreate reads the cause first, then fills the
 * description, the formatted error code and the help button, all derived from errorArea and
 * errorCause. The help button appears only when HelpUrl has a link for that pair; it reports the
 * click with the error code and opens the link via ACTION_VIEW. The back button returns to
 * OnboardingLoginActivity with CLEAR_TOP.
 */
package com.orange.labs.smartfamily.onboarding.ui.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.analytics.DeviceEvent
import app.analytics.ScreenName
import app.analytics.ScreenTagWithParams
import app.core.getSerializableExtra
import app.databinding.OnboardingEligibilityErrorBinding
import app.devtool.BaseActivity
import app.errorui.ErrorCodeFormatter
import app.help.HelpUrl
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.labs.smartfamily.onboarding.ui.OnboardingLoginActivity
import com.orange.maison.connectee.R

/**
 * Page displayed during initial account creation when user is not eligible.
 */
class OnboardingCreateNotEligibleErrorActivity : BaseActivity() {
    val errorArea = ErrorCategory.ONBOARDING_CREATE_HOME
    var errorCause = ErrorCause.NOT_ELIGIBLE_NO_OPTION
    /**
     * Computed on every read, so it reflects errorCause after onCreate replaces the default.
     */
    override val screenTagWithParams: ScreenTagWithParams get() {
        return ScreenTagWithParams(ScreenName.ONBOARDING_CREATE_HOME_NOT_ELIGIBLE, ErrorCodeFormatter.formatErrorCode(this, errorArea, errorCause))
    }

    companion object {
        const val ERROR_CAUSE_EXTRA = "errorCause"

        fun newIntent(context: Context): Intent {
            return Intent(context, OnboardingCreateNotEligibleErrorActivity::class.java)
        }
    }

    lateinit var binding: OnboardingEligibilityErrorBinding
    private var faqUrl: String? = null

    private fun openFaq() {
        faqUrl?.let { openFaqUrl(it) }
    }

    private fun onBackHomeClick(view: View) {
        val loginIntent = OnboardingLoginActivity.newIntent(this)
        // CLEAR_TOP removes activities above an OnboardingLoginActivity already in the task; this
        // activity is not finished explicitly here.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(loginIntent)
    }

    private fun onHelpClick(view: View) {
        openFaq()
    }

    private fun openFaqUrl(url: String) {
        val errorCode = ErrorCodeFormatter.formatErrorCode(this, errorArea, errorCause)
        reportingManager.clickWithParams(DeviceEvent.ERROR_GO_TO_FAQ, errorCode, screenTagWithParams)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun showErrorCode() {
        val s = ErrorCodeFormatter.formatErrorCode(this, errorArea, errorCause)
        binding.eligibilityDescription.text = getString(R.string.error_code_title, s)
    }

    private fun showDescription() {
        // Any cause other than NOT_ELIGIBLE_NOT_MAIN_ACCOUNT gets the generic not-eligible text.
        binding.description.text = getString(if (errorCause == ErrorCause.NOT_ELIGIBLE_NOT_MAIN_ACCOUNT) {
            R.string.onboarding_eligibility_not_principal_description
        } else {
            R.string.onboarding_eligibility_not_eligible_description
        })
    }

    private fun updateHelpVisibility() {
        // The link is stored so openFaq uses this same lookup. A null result hides the button, and
        // openFaq's null check also guards against it.
        faqUrl = HelpUrl.errorUrlFor(errorArea, errorCause)
        binding.needHelpButton.visibility = if (faqUrl != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (getSerializableExtra(intent, ERROR_CAUSE_EXTRA) as ErrorCause?)?.let {
            // A missing extra keeps the default cause. This must run before the show* calls and
            // before any read of screenTagWithParams.
            errorCause = it
        }

        binding = OnboardingEligibilityErrorBinding.inflate(layoutInflater)
        binding.backHomeButton.setOnClickListener(::onBackHomeClick)
        binding.needHelpButton.setOnClickListener(::onHelpClick)
        setContentView(binding.root)

        showDescription()
        showErrorCode()
        updateHelpVisibility()
    }
}
