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
                // Last slideshow whose version appears in the app version
                val slideshow = it.lastOrNull {
                    // Substring match: version "6.1" matches app versions "6.1.2" and also "16.1".
                    // When several match, the last one in the list wins.
                    appVersion.contains(it.version)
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
