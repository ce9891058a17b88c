/*
 * Fetches the app version slideshows and hands the Result2-wrapped list to onResult.
 */
package api.whatsnew

import api.client.Result2
import com.orange.smartlife.client.whatsnew.AppVersionSlideshow

interface WhatsNewApi {
    fun getSlideshows(onResult: (Result2<List<AppVersionSlideshow>>) -> Unit)
}
