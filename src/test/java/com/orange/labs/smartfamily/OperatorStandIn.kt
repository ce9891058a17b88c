package com.orange.labs.smartfamily

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.net.Socket
import kotlin.concurrent.thread

/**
 * Runs the stand-in for the operator's servers (stubs/server/OperatorServer.java) as its own
 * program on this machine, on [port], from its data or the named [variant], until [close]; its log
 * lines are printed with the run's.
 */
class OperatorStandIn(private val port: Int, variant: String? = null) : AutoCloseable {
    private val process: Process

    init {
        check(!listening()) { "port $port is taken" }
        val java = File(System.getProperty("java.home"), "bin/java").path
        process = ProcessBuilder(listOfNotNull(java, "stubs/server/OperatorServer.java", port.toString(), variant))
            .redirectErrorStream(true).start()
        thread(isDaemon = true) { process.inputStream.bufferedReader().forEachLine { println("   [stand-in] $it") } }
        val deadline = System.currentTimeMillis() + 60_000
        while (!listening()) {
            check(process.isAlive && System.currentTimeMillis() < deadline) { "the stand-in did not start" }
            Thread.sleep(100)
        }
    }

    private fun listening() = runCatching { Socket("127.0.0.1", port).close() }.isSuccess

    override fun close() {
        process.destroy()
        process.waitFor()
    }

    companion object {
        /** Runs the stand-in on [port] around a test class (`@ClassRule`). */
        fun around(port: Int = 8080) = object : ExternalResource() {
            private lateinit var standIn: OperatorStandIn
            override fun before() { standIn = OperatorStandIn(port) }
            override fun after() = standIn.close()
        }

        /** The device's network reaches the internet (this machine), as a device's does; Robolectric's has no capabilities. */
        fun online(context: Context) {
            val manager = context.getSystemService(ConnectivityManager::class.java)
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        }

        /** The system creates the manifest's content providers (the sign-in stores) before the application; Robolectric only once asked. */
        fun startProviders(context: Context) =
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
                context.contentResolver.acquireContentProviderClient(it.authority)!!.close()
            }
    }
}
