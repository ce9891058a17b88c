/*
 * Checks how RemoteWhatsNewSource.fetchSlideshow picks one slideshow for an app version from what
 * WhatsNewApi returns. The fake API calls back at once, so fetch can return the result as soon as
 * the call ends. The list holds versions 6.1, 7.0 and 6.1.2, in that order.
 */
package app.whatsnew

import api.client.ApiError
import api.client.Result2
import api.whatsnew.WhatsNewApi
import com.orange.smartlife.client.ServiceError
import com.orange.smartlife.client.whatsnew.AppVersionSlideshow
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RemoteWhatsNewSourceTest {

    private fun sourceAnswering(result: Result2<List<AppVersionSlideshow>>) = RemoteWhatsNewSource(object : WhatsNewApi {
        // onResult is called synchronously. Without that, result in fetch would still be null and
        // !! would throw.
        override fun getSlideshows(onResult: (Result2<List<AppVersionSlideshow>>) -> Unit) = onResult(result)
    })

    private val slideshows = listOf("6.1", "7.0", "6.1.2").map { AppVersionSlideshow(it, emptyList()) }

    private fun fetch(source: RemoteWhatsNewSource, appVersion: String): Result2<AppVersionSlideshow?> {
        var result: Result2<AppVersionSlideshow?>? = null
        source.fetchSlideshow(appVersion) { result = it }
        return result!!
    }

    @Test
    fun theLastSlideshowWhoseVersionBeginsTheAppVersionIsChosen() {
        var chosen: AppVersionSlideshow? = null
        // For "6.1.2", both "6.1" and "6.1.2" begin the app version. The later one in the list,
        // 6.1.2, is chosen.
        fetch(sourceAnswering(Result2.Success(slideshows)), "6.1.2").onSuccess { chosen = it }
        assertEquals("6.1.2", chosen?.version)
    }

    @Test
    fun noMatchingSlideshowIsASuccessWithNone() {
        // "8.0" matches nothing, which gives a Success holding null, not a Failure.
        val result = fetch(sourceAnswering(Result2.Success(slideshows)), "8.0")
        assertTrue(result is Result2.Success)
        result.onSuccess { assertNull(it) }
        // "16.1" does not begin with "6.1", so the match is on the start of the version, not
        // anywhere in it.
        fetch(sourceAnswering(Result2.Success(slideshows)), "16.1").onSuccess { assertNull(it) }
    }

    @Test
    fun errorsArePassedOn() {
        // A Failure from the API is passed on with its ServiceError unchanged.
        val result = fetch(sourceAnswering(Result2.Failure(ApiError(IOException(), ServiceError.NETWORK_ERROR))), "6.1")
        assertTrue(result is Result2.Failure)
        result.onError { assertEquals(ServiceError.NETWORK_ERROR, it.serviceError) }
    }
}
