/*
 * Builds a WhatsNewApi on a single Retrofit service at the given URL. Each getSlideshows call
 * enqueues that service's request and hands the outcome to onResult through a ResultCallback
 * carrying the logger.
 */
package api.whatsnew

import api.client.ApiClient
import api.client.Result2
import api.client.ResultCallback
import com.orange.smartlife.client.whatsnew.AppVersionSlideshow
import logging.Logger2

object WhatsNewApiFactory {

    /**
     * No headers provider: the slideshows are read without authentication.
     */
    fun create(url: String, logger: Logger2): WhatsNewApi {
        val service = ApiClient.createService(url).create(WhatsNewService::class.java)
        return object : WhatsNewApi {
            override fun getSlideshows(onResult: (Result2<List<AppVersionSlideshow>>) -> Unit) {
                service.getSlideshows().enqueue(ResultCallback(onResult, logger))
            }
        }
    }
}
