/*
 * Opens web links in an external app. It logs instead of failing when the URL is invalid or no
 * installed app can handle it.
 */
package app.ui.util2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import logging.Logger2

object UrlOpener {

	private var blocked = false

	private fun startViewIntent(context: Context, uri: Uri) {
		try {
			context.startActivity(Intent(Intent.ACTION_VIEW, uri))
		} catch (e: ActivityNotFoundException) {
			Logger2.info("No installed app to open $uri")
		}
	}

	fun openUrl(context: Context, uriAsString: String?) {
		// isValidUrl returns false for null, so the non-null assertion below is only reached with
		// a non-null string.
		if (!URLUtil.isValidUrl(uriAsString)) {
			Logger2.info("Trying to open a bad url %s", uriAsString)
		} else if (!blocked) {
			startViewIntent(context, Uri.parse(uriAsString!!))
		}
	}
}
