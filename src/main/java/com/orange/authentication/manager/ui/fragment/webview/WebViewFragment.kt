/*
 * Shows a web page in a WebView as one step of a flow and reports how it ends through callbacks. A
 * caller runs showWebView first, which stores the url, optional headers and the finish, close and
 * error callbacks in companion fields and then navigates. onCreateView reads those fields, so they
 * must be set before the fragment's view is created. The page's client hides the WebView while a
 * page loads and shows it when loading finishes, and a main-frame error, HTTP auth, login or SSL
 * callback reports onError and then onFinish. The companion also builds a public-key header and
 * reads a login back from an encrypted url parameter.
 */
package com.orange.authentication.manager.ui.fragment.webview

import com.orange.maison.connectee.R
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.navigation.NavDirections
import app.auth3.BackNavigationFragment
import app.ui.databinding.WebViewBinding
import app.ui.ext.navigateSafe
import app.ui.ext.setIndeterminateTintCompat
import javax.crypto.Cipher
import app.theme.ButtonStyles
import webflow.WebViewSettings

class WebViewFragment : BackNavigationFragment() {
    lateinit var binding: WebViewBinding

    private val handler = Handler()
    private var cache2: HashMap<*, *>? = null

    /**
     * An object, so it holds no fragment reference; it calls the companion's onFinish, which must
     * already be set.
     */
    private object BackClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            onFinish()
        }
    }

    override fun clearCache() {
        cache2?.clear()
    }

    /**
     * Swaps the loading indicator for the page; called when a page finishes and when loadUrl
     * throws.
     */
    private fun revealWebView() {
        binding.webView.visibility = View.VISIBLE
        binding.waitingView.visibility = View.INVISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WebViewBinding.inflate(inflater, container, false)
        val webView = binding.webView
        // The page starts hidden behind waitingView until onPageFinished calls revealWebView.
        webView.visibility = View.INVISIBLE
        binding.waitingView.visibility = View.VISIBLE
        WebViewSettings.applySecureSettings(webView)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                revealWebView()
            }

            override fun onPageStarted(
                view: WebView,
                url: String,
                favicon: Bitmap?
            ) {
                // Hides the view on each page start, including redirects, so only finished pages
                // show; waitingView is not made visible again here.
                binding.webView.visibility = View.INVISIBLE
                if (url.contains("webview_action=closewebview")) {
                    onClose(url)
                    onFinish()
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError
            ) {
                // A main-frame load failure ends the flow: report with onError, then finish.
                if (request?.isForMainFrame == false) return
                onError()
                onFinish()
            }

            // A challenge the page cannot answer here ends the flow the same way as a load
            // failure: onError, then onFinish.
            override fun onReceivedHttpAuthRequest(
                view: WebView?,
                handler: HttpAuthHandler?,
                host: String?,
                realm: String?
            ) {
                onError()
                onFinish()
            }

            override fun onReceivedLoginRequest(
                view: WebView?,
                realm: String?,
                account: String?,
                args: String?
            ) {
                onError()
                onFinish()
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                onError()
                onFinish()
            }
        }
        try {
            // Extra request headers, such as the x-pub-key map from buildPublicKeyHeaders, are
            // sent only when showWebView was given a non-null map.
            if (WebViewFragment.headers != null)
                webView.loadUrl(url, WebViewFragment.headers)
            else
                webView.loadUrl(url)
        } catch (e: Exception) {
            // If loadUrl throws, no page callbacks follow, so the view is revealed here before
            // reporting.
            revealWebView()
            onError()
            onFinish()
        }
        //Toolbar
        val icon =
            ContextCompat.getDrawable(requireContext(), R.drawable.navigationIcon)
        icon?.let {
            DrawableCompat.setTint(
                it,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.navigationIconTint
                )
            )
        }
        binding.toolbar.navigationIcon =
            icon
        binding.toolbar.setNavigationOnClickListener(BackClickListener)
        with(binding.progressBar) {
            setIndeterminateTintCompat(
                ContextCompat.getColor(requireContext(), ButtonStyles.DeviceState.progressColor())
            )
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onResume() {
        super.onResume()
        // The action bar is hidden 300 ms after resume, not at once; onStop cancels this post if
        // the fragment stops first.
        handler.postDelayed({
            (requireActivity() as AppCompatActivity).supportActionBar?.hide()
        }, 300)
    }

    override fun onStop() {
        super.onStop()
        // Drops a still-pending hide so it cannot run after the bar is shown again on the next
        // line.
        handler.removeCallbacksAndMessages(null)
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
    }

    /**
     * These fields are shared by every instance; a second showWebView call overwrites those set by
     * the first.
     */
    companion object {
        lateinit var url: String
        var headers: Map<String, String>? = null
        lateinit var onFinish: () -> Unit
        lateinit var onClose: (String) -> Unit
        lateinit var onError: () -> Unit

        // Decrypts the login carried Base64-encoded in the url's "id" query parameter
        fun extractLoginFromUrl(url: String): String? {
            // Stays null when decoding gives no bytes, no cipher is available, or any step throws.
            var login: String? = null
            try {
                val id = Uri.parse(url).getQueryParameter("id")
                // The id is url-decoded before Base64 decoding, so percent escapes such as %2B
                // become + again.
                val raw = Base64.decode(Uri.decode(id), Base64.DEFAULT)
                if (raw != null && raw.isNotEmpty()) {
                    val cipher = RsaKeyHelper.cipher
                    if (cipher != null) {
                        cipher.init(Cipher.DECRYPT_MODE, RsaKeyHelper.getPrivateKey())
                        val clear = cipher.doFinal(raw)
                        // String(ByteArray) decodes the bytes as UTF-8 in Kotlin.
                        login = String(clear)
                    }
                }
            } catch (e: Exception) {
                // Missing or undecryptable id: no login
            }
            return login
        }

        /**
         * Puts the result of RsaKeyHelper.createEncodedPublicKey under x-pub-key; pass the map as
         * _headers to showWebView to send it with the page request.
         */
        fun buildPublicKeyHeaders(ctx: Context): Map<String, String> = hashMapOf<String, String>().apply {
            put("x-pub-key", RsaKeyHelper.createEncodedPublicKey(ctx))
        }

        fun showWebView(
            activity: FragmentActivity,
            nav: NavDirections,
            _url: String,
            _headers: Map<String, String>?,
            _onFinish: () -> Unit,
            _onClose: (String) -> Unit,
            _onError: () -> Unit
        ) {
            url = _url
            headers = _headers
            onClose = _onClose
            onError = _onError
            onFinish = _onFinish
            // The fields are set before navigating because the destination's onCreateView reads
            // them; the nav controller is looked up under R.id.nav_wassup_host in the given
            // activity.
            val navController = Navigation.findNavController(activity, R.id.nav_wassup_host)
            navController.navigateSafe(nav)
        }
    }
}
