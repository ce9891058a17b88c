package app.auth

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils

import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationPlatform
import com.orange.authentication.lowLevelApi.api.LowLevelUtils
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationApiImplTwoScreen

import java.net.InetAddress
import java.net.URI
import java.net.UnknownHostException
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Upper bound for the host lookup in isInternetReachable; a lookup slower than this counts as
 * unreachable.
 */
private val TIMEOUT_MILLIS = 1000L

class NetworkChecker {
    /**
     * Runs the lookup on an executor thread so the caller can bound it with a timeout; an
     * unresolvable host surfaces from future.get as an ExecutionException.
     */
    internal class HostResolver(private val host: String) : Callable<Any> {
        @Throws(UnknownHostException::class)
        override fun call(): Any {
            return InetAddress.getByName(host)
        }
    }

    companion object {

        // network connectivity check timeout in milliseconds
        fun getTimeoutMillis(): Long {
            return app.auth.TIMEOUT_MILLIS
        }

        /**
         * Returns the name of the current connection type: wifi, mobile, other or none.
         */
        fun getConnectionType(ct: Context): String {
            // Order is wifi, then mobile, then any active network, and the first connected or
            // connecting one wins, so a device on both reports wifi. Any exception yields none.
            var type = ClientAuthenticationApiAnalyticsEvent.EventConnexionType.none.name
            try {
                val cm = ct
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                if (netInfo != null && netInfo.isConnectedOrConnecting) {
                    type = ClientAuthenticationApiAnalyticsEvent.EventConnexionType.wifi.name
                } else {
                    val netInfo2 = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                    if (netInfo2 != null && netInfo2.isConnectedOrConnecting) {
                        type = ClientAuthenticationApiAnalyticsEvent.EventConnexionType.mobile.name
                    } else {
                        val netInfo3 = cm.activeNetworkInfo
                        if (netInfo3 != null && netInfo3.isConnectedOrConnecting) {
                            type = ClientAuthenticationApiAnalyticsEvent.EventConnexionType.other.name
                        }
                    }
                }
            } catch (e: Exception) {
                type = ClientAuthenticationApiAnalyticsEvent.EventConnexionType.none.name
            }
            return type
        }

        /**
         * get the received login type for analytics
         * @param login: login to check
         */
        fun getLoginType(login: String?): String {
            // Order matters: empty or null is vide, an email is mail before the msisdn test runs,
            // and anything matching neither stays autre.
            var login_type = ClientAuthenticationApiAnalyticsEvent.EventLoginType.autre.name
            // an empty string login
            if (TextUtils.isEmpty(login)) {
                login_type = ClientAuthenticationApiAnalyticsEvent.EventLoginType.vide.name
            } else if (LowLevelUtils.isEmail(login)) {
                // if the user types an email
                login_type = ClientAuthenticationApiAnalyticsEvent.EventLoginType.mail.name
            } else  if (LowLevelUtils.isMsisdn(login, ClientAuthenticationApiImplTwoScreen.getConfiguration().countryHeader)) {
                // if the user types a phone number
                login_type = ClientAuthenticationApiAnalyticsEvent.EventLoginType.msisdn.name
            }
            return login_type
        }

        /**
         * check wether airplane mode is active or not
         * @param ct: context, for example main active activity
         * @return true or false
         */
        fun isAirplaneModeActive(ct: Context): Boolean {
            val wifi_manager = ct.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // Below API 17 the flag is read from Settings.System, later from Settings.Global.
            // Airplane mode with wifi switched back on is reported as not active.
            return if (Build.VERSION.SDK_INT < 17) {
                ((Settings.System.getInt(
                    ct.contentResolver,
                    Settings.System.AIRPLANE_MODE_ON,
                    0
                ) != 0)
                        && !wifi_manager.isWifiEnabled)
            } else {
                ((Settings.Global.getInt(
                    ct.contentResolver,
                    Settings.Global.AIRPLANE_MODE_ON,
                    0
                ) != 0)
                        && !wifi_manager.isWifiEnabled)
            }
        }

        /**
         * check wether internet is reachable or not. Check only for fast network, so 'mobile' or
         * 'wifi'
         * @param ct: context, for exmaple main active activity
         * @return true or false
         */
        fun isInternetReachable(ct: Context): Boolean {
            // Only wifi or mobile counts; another active transport gives false even when
            // connected.
            var is_reachable = false
            try {
                val cm = ct.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo: NetworkInfo?
                // check for fast network
                netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                if (netInfo != null && netInfo.isConnectedOrConnecting) {
                    is_reachable = true
                } else {
                    val netInfo2 = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                    if (netInfo2 != null && netInfo2.isConnectedOrConnecting) {
                        is_reachable = true
                    }
                }

                // check that the authentication server host resolves in time
                if (is_reachable) {
                    val executor = Executors.newSingleThreadExecutor()
                    // get the server URL
                    val url: String = LowLevelAuthenticationPlatform.getUrl(
                        ct, ClientAuthenticationApiImplTwoScreen.getConfiguration().lowLevelConfiguration.lowLevelAuthenticationPlatform
                    )
                    val future = executor.submit(
                        HostResolver(
                            URI(url).host

                        )
                    )
                    executor.shutdown()
                    // Throws TimeoutException after getTimeoutMillis() or ExecutionException on a
                    // failed lookup; both reach the catch and make the result false.
                    future.get(getTimeoutMillis(), TimeUnit.MILLISECONDS)
                    future.cancel(true)
                }
            } catch (e: Exception) {
                is_reachable = false
            }

            return is_reachable
        }

        /**
         * check wether the wifi connection is opened
         * @param ctx: context, for example main active activity
         * @return true or false
         */
        fun isWifiConnected(ctx: Context) : Boolean {
            // Also true while wifi is only connecting, because getConnectionType accepts
            // connecting networks.
            return NetworkChecker.getConnectionType(ctx) == ClientAuthenticationApiAnalyticsEvent.EventConnexionType.wifi.name
        }
    }
}
