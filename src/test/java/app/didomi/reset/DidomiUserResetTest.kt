/*
 * Runs DidomiUserReset against a local HttpServer. The server answers the token POST and records
 * the path of each DELETE. The reset URL is swapped for the server's through a context whose
 * resources answer that one string. The test then polls the main looper until the completion
 * callback fires and counts the recorded deletes.
 */
package app.didomi.reset

import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Looper
import com.orange.maison.connectee.R
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.net.ServerSocket

/** The consent reset retries its delete until the consent service answers 200, at most 10 times, and completes without the service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DidomiUserResetTest {
    /**
     * Port 0 lets the system choose a free port, read back later from server.address; a backlog of
     * 0 means the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    private val deletes = mutableListOf<String>()

    @After
    fun stop() = server.stop(0)

    /** Runs a reset against a consent service whose deletes answer [codes], in order, then 200. */
    private fun reset(vararg codes: Int) {
        // One handler serves every path under /consent/. A POST gets a token body and 200. A
        // DELETE gets the next code from codes, then 200 once they run out.
        server.createContext("/consent/") { exchange ->
            val body = if (exchange.requestMethod == "POST") """{"access_token":"t"}""" else ""
            // The code is chosen before the delete is recorded, so deletes.size is this delete's
            // index. With codes 500 and 503, the first delete gets 500, the second 503 and the
            // third 200.
            val code = if (exchange.requestMethod == "POST") 200 else codes.getOrElse(deletes.size) { 200 }
            if (exchange.requestMethod == "DELETE") deletes += exchange.requestURI.path
            // -1 tells HttpServer there is no body; otherwise the length is sent. That length
            // equals the byte count because these bodies are ASCII.
            exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        resetAt("http://localhost:${server.address.port}/consent/")
    }

    /** Runs a reset against the consent service at [url] and waits until it completes. */
    private fun resetAt(url: String) {
        val app = RuntimeEnvironment.getApplication()
        // getResources returns a Resources subclass that answers R.string.reset_didomi_url with
        // the test URL and forwards every other string to the app.
        val context = object : ContextWrapper(app) {
            @Suppress("DEPRECATION")
            override fun getResources() = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
                override fun getString(id: Int) = if (id == R.string.reset_didomi_url) url else app.resources.getString(id)
            }
        }
        var done = false
        DidomiUserReset(context).deleteUserConsent("user-1") { done = true }
        // The wait is bounded at 20 seconds of wall time; check throws an IllegalStateException
        // with the message if the reset has not completed by then.
        val end = System.currentTimeMillis() + 20_000
        while (!done) {
            check(System.currentTimeMillis() < end) { "the reset never completed" }
            // Idling runs main-looper callbacks, the completion one among them, and the short
            // sleep gives the network work time between polls.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun failedDeletesAreRetriedUntilOneSucceeds() {
        // Two failures followed by a 200 give three deletes, and the first targets
        // consents/users/user-1 under the service URL.
        reset(500, 503)
        assertEquals(3, deletes.size)
        assertEquals("/consent/consents/users/user-1", deletes.first())
    }

    @Test
    fun retriesStopAfterTenTries() {
        // Twelve failures are queued, but the reset gives up after ten deletes.
        reset(*IntArray(12) { 500 })
        assertEquals(10, deletes.size)
    }

    @Test
    fun withoutAConsentServiceTheResetStillCompletes() {
        // A socket is opened on a free port and closed again, so nothing is expected to listen on
        // that port.
        val closedPort = ServerSocket(0).use { it.localPort }
        resetAt("http://localhost:$closedPort/consent/")
        // No server context exists in this test, so nothing is ever added to deletes.
        assertEquals(0, deletes.size)
    }
}
