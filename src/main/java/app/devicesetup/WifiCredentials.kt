/*
 * Holds the Wi-Fi network name and passphrase handed to the setup screen.
 */
package app.devicesetup

data class WifiCredentials(
    val ssid: String,
    val passphrase: String,
)
