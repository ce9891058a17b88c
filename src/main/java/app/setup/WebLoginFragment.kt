/*
 * Shows a web login page in a WebView and captures the authorization code returned in a redirect.
 * The page to load comes from viewModel.getDescription. The WebView client intercepts navigation
 * to any URL that begins with redirectUrl and parses it with parseAuthParams. If parsing succeeds,
 * it stores the parameters in the view model and advances; if not, it finishes the host activity.
 * Subclasses supply redirectUrl and viewModel, and they can override parsing.
 */
package app.setup

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding.ThirdPartyWebviewBinding
import app.install.InstallStepFragment
import com.orange.smartlife.client.connectorplatform.AuthenticationParams

abstract class WebLoginFragment : InstallStepFragment() {
	lateinit var binding: ThirdPartyWebviewBinding

	abstract val redirectUrl: String

	abstract val viewModel: SetupViewModel

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = ThirdPartyWebviewBinding.inflate(layoutInflater, container, false)
		return binding.root
	}

	@SuppressLint("SetJavaScriptEnabled")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		with(binding) {
			super.onViewCreated(view, savedInstanceState)

			// enable JavaScript in the WebView
			with(webView.settings) {
				javaScriptEnabled = true
			}

			webView.webViewClient = object : WebViewClient() {
				// Returning true stops the WebView from loading the redirect itself. Any other
				// URL, or a null one, returns false and loads normally.
				override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
					return url?.let {
						if (url.startsWith(redirectUrl)) {
							parseAuthParams(Uri.parse(url))?.let { params ->
								viewModel.setAuthParams(params)
								goNext()
							} ?: activity?.finish()
							return@let true
						}
						false
					} ?: false
				}
			}

			// load URL
			webView.loadUrl(viewModel.getDescription(view.context))
		}
	}

	/**
	 * Returns params only for a non-empty "code" query parameter. For example, "...?code=abc"
	 * gives AuthenticationParams("abc"), while "...?code=", a missing code or a null uri gives
	 * null.
	 */
	open fun parseAuthParams(uri: Uri?): AuthenticationParams? {
		uri?.getQueryParameter("code")?.let { code ->
			if (code.isNotEmpty()) {
				return AuthenticationParams(code)
			}
		}
		return null
	}
}
