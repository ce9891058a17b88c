/*
 * Callback contract yielding an app version's slideshow, possibly null, or a failure.
 */
package app.whatsnew

import api.client.Result2
import com.orange.smartlife.client.whatsnew.AppVersionSlideshow

interface WhatsNewSource {
    fun fetchSlideshow(appVersion: String, onResult: (Result2<AppVersionSlideshow?>) -> Unit)
}
