/*
 * Shows the terms text in a WebViewActivity. inflateLayout creates the binding that backs the
 * webView property, so webView can only be read after inflateLayout has run. onCreate loads the
 * "cgu" extra and sends every link tap to openUrl.
 */
package com.orange.labs.smartfamily.cgu

import app.analytics.ScreenTag
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.core.openUrl
import app.core.requireStringExtra
import app.databinding.CguDisplayBinding
import consent.WebViewActivity

class CGUDisplayActivity : WebViewActivity() {

    companion object DisplayIntentFactory {
        fun createIntent(context: Context, cguContent: String): Intent {
            // The key "cgu" must match the one read in onCreate.
            return Intent(context, CGUDisplayActivity::class.java)
                .putExtra("cgu", cguContent)
        }
    }

    override val screen = ScreenTag.CGU_DETAILS

    lateinit var binding: CguDisplayBinding

    override val webView: WebView
        get() = binding.webView

    override fun inflateLayout() {
        binding = CguDisplayBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadContent(requireStringExtra("cgu"))

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Returning true stops the WebView from loading the URL itself. If the request is
                // null, the string "null" is passed instead.
                return this@CGUDisplayActivity.openUrl(request?.url.toString())
            }
        }
    }
}
