/*
 * Checks ServiceErrorMapper, which maps HTTP status codes, error responses and transport failures
 * to ServiceError values and carries the error text along.
 */
package api.client

import com.orange.smartlife.client.ServiceError
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

class ServiceErrorMapperTest {

    @Test
    fun statusCodesMapToServiceErrors() {
        // 401 and 403 both give UNAUTHORIZED, and 500 and 503 both give SERVICE_UNAVAILABLE. Codes
        // without their own case, such as 429 or a 302 redirect, fall back to UNKNOWN.
        val expected = mapOf(
            401 to ServiceError.UNAUTHORIZED,
            403 to ServiceError.UNAUTHORIZED,
            400 to ServiceError.INVALID_INPUT,
            404 to ServiceError.NOT_FOUND,
            409 to ServiceError.CONFLICT,
            422 to ServiceError.UNPROCESSABLE_ENTITY,
            502 to ServiceError.BAD_GATEWAY,
            500 to ServiceError.SERVICE_UNAVAILABLE,
            503 to ServiceError.SERVICE_UNAVAILABLE,
            429 to ServiceError.UNKNOWN,
            302 to ServiceError.UNKNOWN
        )
        // The status is put in the assertion message so a failing entry of the map can be
        // identified.
        expected.forEach { (code, error) -> assertEquals("status $code", error, ServiceErrorMapper.fromStatusCode(code)) }
    }

    @Test
    fun responseErrorTakesItsMessageFromTheBody() {
        val response = Response.error<String>(404, "no such home".toResponseBody())
        // mapResponse reads the error body text "no such home" into the error's message alongside
        // the mapped NOT_FOUND.
        val apiError = ServiceErrorMapper.mapResponse(response, NoLogger)
        assertEquals(ServiceError.NOT_FOUND, apiError.serviceError)
        assertEquals("no such home", apiError.error.message)
    }

    @Test
    fun transportFailureIsANetworkError() {
        assertEquals(ServiceError.NETWORK_ERROR, ServiceErrorMapper.networkError(IOException()).serviceError)
    }
}
