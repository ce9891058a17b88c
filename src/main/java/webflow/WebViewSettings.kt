/*
 * Sets up a WebView before use: JavaScript stays on, while plugins, file and content access,
 * file-URL cross-origin access, and password and form-data saving are turned off. Safe Browsing is
 * turned on where supported.
 */
package webflow

import android.annotation.SuppressLint
import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView

internal class WebViewSettings {

    companion object {

        @SuppressLint("SetJavaScriptEnabled")
        fun applySecureSettings(webview: WebView) {
            webview.settings.javaScriptEnabled = true
            @Suppress("DEPRECATION")
            webview.settings.pluginState = WebSettings.PluginState.OFF
            webview.settings.allowFileAccess = false
            webview.settings.allowContentAccess = false
            // The two file-URL flags are set only from API 16, and Safe Browsing below only from
            // API 26, the levels where these calls exist.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                webview.settings.allowFileAccessFromFileURLs = false
                webview.settings.allowUniversalAccessFromFileURLs = false
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                webview.settings.setSafeBrowsingEnabled(true)
            }
            // Disable password saving in WebView
            @Suppress("DEPRECATION")
            webview.settings.savePassword = false
            webview.settings.saveFormData = false
        }
    }
}
