/*
 * Shows the CGU in the inherited web view, driven by the status LiveData of CguViewModel. onCreate
 * registers the observer and then asks the view model to load the CGU. READY loads viewModel.cgu
 * into the web view. A load error ends the activity with RESULT_ERROR_WHILE_GETTING_CGU for the
 * caller, and a completed revocation relaunches the app. Links tapped inside the page open in an
 * external ACTION_VIEW activity and never load in the web view itself.
 */
package com.orange.labs.smartfamily.home.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import app.analytics.ScreenTag
import app.databinding.AboutCguBinding
import app.ui.util2.ErrorSnackbarHelper
import consent.WebViewActivity
import com.orange.maison.connectee.R
import rcu.settings.CguViewModel

internal class AboutCGUActivity: WebViewActivity() {

    lateinit var binding: AboutCguBinding
    /**
     * Reads binding, so it is only usable after inflateLayout has run.
     */
    override val webView get() = binding.webView
    private val viewModel: CguViewModel by viewModels()
    override val screen = ScreenTag.CGU_DETAILS //analytics
    internal var snackbarError = ErrorSnackbarHelper

    /**
     * Sets binding and the content view; onCreate uses binding.webView right after super.onCreate,
     * so this must have run by then.
     */
    override fun inflateLayout() {
        binding = AboutCguBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Does nothing when the package has no launch intent; this activity is not finished here.
     */
    private fun restartApp() {
        baseContext.packageManager.getLaunchIntentForPackage(baseContext.packageName)?.apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(this)
        }
    }

    private fun hideSpinner() {
        // The container view serves as the spinner, so hiding it reveals the web view content.
        binding.container.visibility = View.GONE
    }

    private fun showSpinner() {
        binding.container.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this activity's lifecycle, so status updates arrive only while it is at least
        // started.
        viewModel.status.observe(this) {
            when(it) {
                CguState.LOADING_CGU -> showSpinner()
                CguState.READY -> {
                    loadContent(viewModel.cgu)
                    hideSpinner()
                }
                CguState.ERROR_WHILE_GETTING_CGU -> {
                    hideSpinner()
                    // Set before finish so the caller's launcher receives code 1 and shows its
                    // snackbar.
                    setResult(RESULT_ERROR_WHILE_GETTING_CGU)
                    finish()
                }
                CguState.REVOKING_CGU -> showSpinner()
                CguState.CGU_REVOKED -> {
                    hideSpinner()
                    restartApp()
                }
                CguState.ERROR_WHILE_REVOKING_CGU -> {
                    hideSpinner()
                    snackbarError.show(this, binding.root, R.string.error)
                }
                else -> { /* do nothing */ }
            }
        }

        viewModel.loadCgu()
        binding.webView.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(request?.url.toString())))
                } catch (e: ActivityNotFoundException) {
                    // No installed app handles this link, so it is not opened.
                }
                // Returning true stops the web view from loading the link, whether or not an
                // external app opened it.
                return true
            }
        })
    }

    companion object {
        /**
         * Its value, 1, equals Activity.RESULT_FIRST_USER, so it cannot clash with RESULT_OK (-1)
         * or RESULT_CANCELED (0).
         */
        const val RESULT_ERROR_WHILE_GETTING_CGU = 1
    }
}
