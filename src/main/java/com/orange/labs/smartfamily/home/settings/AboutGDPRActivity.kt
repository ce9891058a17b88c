/*
 * Shows a GDPR page bundled in the app's assets inside a WebView and hands links tapped in it to
 * other apps. The webView property reads the binding that inflateLayout creates, and onCreate
 * loads the page only after super.onCreate has run.
 */
package com.orange.labs.smartfamily.home.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding.AboutGdprBinding
import app.analytics.ScreenTag
import consent.WebViewActivity

class AboutGDPRActivity : WebViewActivity() {

    /**
     * webView reads binding, so this must run before the WebView is used.
     */
    override fun inflateLayout() {
        binding = AboutGdprBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
    override val screen = ScreenTag.GDPR_DETAILS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView.loadUrl("file:///android_asset/Gdpr_17042019.html");
        // Links clicked inside the page open in an external viewer
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(request?.url.toString())
                }
                startActivity(intent)
                // Returning true stops the WebView from loading the URL itself, so the page stays
                // on the GDPR text.
                return true
            }
        }
    }
    override val webView: WebView get() = binding.webView
    lateinit var binding : AboutGdprBinding

    companion object
}
