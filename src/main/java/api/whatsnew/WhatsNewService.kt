package api.whatsnew

import com.orange.smartlife.client.whatsnew.AppVersionSlideshow
import retrofit2.Call
import retrofit2.http.GET

internal interface WhatsNewService {

    /**
     * The slideshow list is the document at the base URL itself.
     */
    @GET(".")
    fun getSlideshows(): Call<List<AppVersionSlideshow>>
}
