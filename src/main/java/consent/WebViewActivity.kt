package consent

import android.os.Bundle
import android.webkit.WebView
import app.devtool.BaseActivity

/**
 * Base of the screens that show a page in a WebView (CGU, GDPR): the subclass inflates its layout
 * in inflateLayout and names its WebView; HTML content is loaded through loadContent.
 */
abstract class WebViewActivity : BaseActivity() {

    abstract val webView: WebView

    abstract fun inflateLayout()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateLayout()
    }

    fun loadContent(html: String) {
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }
}
