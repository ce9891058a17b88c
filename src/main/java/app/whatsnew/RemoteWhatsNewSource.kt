package app.whatsnew

import api.client.Result2
import api.whatsnew.WhatsNewApi
import api.whatsnew.WhatsNewApiFactory
import app.core.LogcatLogger
import com.orange.smartlife.client.whatsnew.AppVersionSlideshow

class RemoteWhatsNewSource(private val api : WhatsNewApi) : WhatsNewSource {

    constructor(url: String) : this(WhatsNewApiFactory.create(url, LogcatLogger))

    override fun fetchSlideshow(appVersion: String, onResult: (Result2<AppVersionSlideshow?>) -> Unit) {
        api.getSlideshows { res ->
            res.onSuccess {
                // Last slideshow whose version is a leading part of the app version
                val slideshow = it.lastOrNull {
                    // Prefix match: version "6.1" matches app versions "6.1" and "6.1.2", but not "16.1" or "6.10".
                    // When several match, the last one in the list wins.
                    appVersion.startsWith(it.version) && appVersion.getOrNull(it.version.length)?.isDigit() != true
                }
                // A null slideshow here means no entry matched. It is still a success.
                onResult(Result2.Success(slideshow))
            }
            res.onError {
                // Errors are passed through unchanged.
                onResult(Result2.Failure(it))
            }
        }
    }
}
