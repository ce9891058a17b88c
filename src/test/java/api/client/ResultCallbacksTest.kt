/*
 * Checks how the Retrofit callback adapters turn a response or a transport failure into a result
 * value. Each test wraps a collecting lambda in a callback and feeds it a response or throwable
 * directly, using a call that is never executed. It then reads the delivered result through its
 * onSuccess or onError handler. The tests that parse error bodies first assign the shared
 * ErrorHandler.retrofit a Retrofit built with the app's converter factory.
 */
package api.client

import com.orange.smartlife.client.ServiceError
import com.orange.smartlife.client.home.HomeCreationApiError
import java.io.IOException
import json.createConverterFactory
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import retrofit2.Retrofit

class ResultCallbacksTest {

    /**
     * Runs the starter with a callback that stores whatever result it is handed, then returns that
     * result. This only works if the callback is invoked synchronously inside run; if it never is,
     * the !! throws a NullPointerException.
     */
    private fun <T> resultOf(run: ((Result2<T>) -> Unit) -> Unit): Result2<T> {
        var result: Result2<T>? = null
        run { result = it }
        return result!!
    }

    @Test
    fun successfulResponseGivesSuccessWithItsBody() {
        // Response.success builds a 200 response, so the body "body" should reach the onSuccess
        // block.
        val result = resultOf<String> { ResultCallback(it, NoLogger).onResponse(unusedCall(), Response.success("body")) }
        var body: String? = null
        result.onSuccess { body = it }
        assertEquals("body", body)
    }

    @Test
    fun errorStatusGivesFailureWithTheMappedError() {
        val result = resultOf<String> {
            // A 401 status with the plain text body "expired" is expected to give UNAUTHORIZED,
            // with that text as the error's message.
            ResultCallback(it, NoLogger).onResponse(unusedCall(), Response.error(401, "expired".toResponseBody()))
        }
        // The type check comes first so the test cannot pass merely because the onError block did
        // not run.
        assertTrue(result is Result2.Failure)
        result.onError {
            assertEquals(ServiceError.UNAUTHORIZED, it.serviceError)
            assertEquals("expired", it.error.message)
        }
    }

    @Test
    fun transportFailureGivesNetworkErrorFailure() {
        // An IOException reported through onFailure carries no status code and is expected to map
        // to NETWORK_ERROR.
        val result = resultOf<String> { ResultCallback(it, NoLogger).onFailure(unusedCall(), IOException()) }
        assertTrue(result is Result2.Failure)
        result.onError { assertEquals(ServiceError.NETWORK_ERROR, it.serviceError) }
    }

    @Test
    fun voidCallCompletesOnAnySuccessAndFailsOnErrorStatus() {
        val results = mutableListOf<ApiResult>()
        // The two calls append to the same list in order. A 204 with a null body should give
        // Completed, and a 503 should give a Failure mapped to SERVICE_UNAVAILABLE.
        VoidResultCallback({ results += it }, NoLogger).onResponse(unusedCall(), Response.success<Void>(204, null as Void?))
        VoidResultCallback({ results += it }, NoLogger).onResponse(unusedCall(), Response.error(503, "".toResponseBody()))
        assertEquals(ApiResult.Completed, results[0])
        assertTrue(results[1] is ApiResult.Failure)
        results[1].onError { assertEquals(ServiceError.SERVICE_UNAVAILABLE, it.serviceError) }
    }

    @Test
    fun errorBodyIsParsedIntoTheErrorClass() {
        // The base URL is only required by the builder; no request is sent. The converter factory
        // is what turns the error JSON into the error class.
        ErrorHandler.retrofit = Retrofit.Builder().baseUrl("http://localhost/").addConverterFactory(createConverterFactory()).build()
        var result: ApiResultWithBody<HomeCreationApiError>? = null
        ErrorVoidCallback({ result = it }, NoLogger, HomeCreationApiError::class.java)
            .onResponse(unusedCall(), Response.error(409, """{"code":12,"error":"already exists"}""".toResponseBody()))
        // A 409 with a JSON body gives CONFLICT and the parsed HomeCreationApiError(12, "already
        // exists"). The error message still holds the raw JSON text.
        assertTrue(result is ApiResultWithBody.Failure)
        result!!.onError {
            assertEquals(ServiceError.CONFLICT, it.serviceError)
            assertEquals(HomeCreationApiError(12, "already exists"), it.errorBody)
            assertEquals("""{"code":12,"error":"already exists"}""", it.error.message)
        }
    }

    @Test
    fun unreadableErrorBodyStillGivesAFailureWithoutBody() {
        // The same assignment is repeated here so this test does not depend on which test ran
        // first.
        ErrorHandler.retrofit = Retrofit.Builder().baseUrl("http://localhost/").addConverterFactory(createConverterFactory()).build()
        var result: ResultWithBody<String, HomeCreationApiError>? = null
        // "<html>" cannot be parsed into the error class. The result is still a Failure: 500 maps
        // to SERVICE_UNAVAILABLE and errorBody stays null.
        ErrorCallback<String, HomeCreationApiError>({ result = it }, NoLogger, HomeCreationApiError::class.java)
            .onResponse(unusedCall(), Response.error(500, "<html>".toResponseBody()))
        assertTrue(result is ResultWithBody.Failure)
        result!!.onError {
            assertEquals(ServiceError.SERVICE_UNAVAILABLE, it.serviceError)
            assertNull(it.errorBody)
        }
    }
}
