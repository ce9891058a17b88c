package app.apps

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.config.RemoteConfig
import app.core.UserPrefs
import app.device3.DeviceItem
import com.orange.labs.smartfamily.config.ConfigFlag
import com.orange.smartlife.client.connectorplatform.Connector
import com.orange.smartlife.client.connectorplatform.ConnectorType
import com.orange.smartlife.client.device.DeviceGroup

/**
 * Arguments are the display name, the key for the user's decline choice, and the package names
 * linked to this connector.
 */
val lorvivik = object : ConnectorFeature(
    "Lorvivik",
    "lorvivik_declined",
    listOf("com.lorvivik.tahoma", "com.lorvivik.connexoon_window", "com.lorvivik.connexoon_terrace", "com.lorvivik.homeapp")
) {

    override fun createIntent(context: Context): Intent {
        return Intent() /*TMP*/
    }

    override val connectorType: ConnectorType
        get() = ConnectorType.OVERKIZ

}

val dordatix = object : ConnectorFeature(
    "Dordatix",
    "dordatix_declined",
    listOf("com.dordatix.dordatix", "com.dordatix.thermostat")
) {

    // The install screen opens with no extras, so it decides the connector by itself.
    override fun createIntent(context: Context): Intent {
        return Intent() /*TMP*/
    }

    override val connectorType: ConnectorType
        get() = ConnectorType.DORDATIX

}

private val philipsHue = object : ConnectorFeature(
    "Philips Hue",
    "philips_hue_declined",
    listOf("com.philips.lighting.hue2", "com.signify.hue.tv", "com.signify.hue.blue", "com.philips.lighting.huebridgev1")
) {

    // Only offered when at least one Philips Hue device is present
    override fun isAvailable(connectors: List<Connector>, devices: List<DeviceItem>, userPrefs: UserPrefs): Boolean {
        if (devices.isEmpty()) return false
        devices.forEach {
            if (it.deviceKey.group == DeviceGroup.PHILIPS_HUE) return true
        }
        return false
    }

    // No connectorType or remote-config override here, so whatever the base class gives applies to
    // this connector.
    override fun createIntent(context: Context): Intent {
        return Intent() /*TMP*/
    }

}

val dlink = object : ConnectorFeature(
        "D-Link",
        "dlink_declined",
        listOf("com.dlink.mydlinkunified", "com.dlink.mydlink")
) {

    override fun createIntent(context: Context): Intent {
        return Intent() /*TMP*/
    }

    // Hidden whenever the DLINK_INSTALLATION flag is off, regardless of devices.
    override fun isEnabledByRemoteConfig(remoteConfig: RemoteConfig): Boolean {
        return remoteConfig.isFeatureEnabled(ConfigFlag.DLINK_INSTALLATION)
    }

    override val connectorType: ConnectorType
        get() = ConnectorType.DLINK

}

private val tuyaSmartProvider =

        object :  ConnectorFeature(
                "Tuya Smart",
                "tuyasmart_declined",
                listOf("com.tuya.smart")) {

            // Both Tuya-family providers share one install activity and are told apart only by the
            // type passed here. It must match connectorType below.
            override fun createIntent(context: Context): Intent {
                return Intent() /*TMP*/
            }

            // This flag is shared with smartLifeProvider and konyksProvider, so turning it off
            // hides all three at once.
            override fun isEnabledByRemoteConfig(remoteConfig: RemoteConfig): Boolean {
                return remoteConfig.isFeatureEnabled(ConfigFlag.TUYA_INSTALLATION)
            }

            override val connectorType: ConnectorType
                get() = ConnectorType.TUYA_TUYASMART

        }

private val smartLifeProvider =
        object : ConnectorFeature(
                "Smart Life",
                "smartlife_declined",
                listOf("com.tuya.smartlife")) {

            override fun createIntent(context: Context): Intent {
                return Intent() /*TMP*/
            }

            override fun isEnabledByRemoteConfig(remoteConfig: RemoteConfig): Boolean {
                return remoteConfig.isFeatureEnabled(ConfigFlag.TUYA_INSTALLATION)
            }

            override val connectorType: ConnectorType
                get() = ConnectorType.TUYA_SMARTLIFE

        }

private val konyksProvider = object : ConnectorFeature(
        "Konyks",
        "konyks_declined",
        listOf("com.konyks")) {

    override fun createIntent(context: Context): Intent {
        return Intent() /*TMP*/
    }

    override val connectorType: ConnectorType
        get() = ConnectorType.TUYA_KONYKS

    // Needs both the shared Tuya flag and its own flag. With the shared flag off, the own flag has
    // no effect.
    override fun isEnabledByRemoteConfig(remoteConfig: RemoteConfig): Boolean {
        return (remoteConfig.isFeatureEnabled(ConfigFlag.TUYA_INSTALLATION) &&
                remoteConfig.isFeatureEnabled(ConfigFlag.TUYA_KONYKS_INSTALLATION))
    }
}

val amazonAlexa = object : ConnectorFeature("Amazon Alexa",
        "alexa_amazon_declined",
        listOf("com.amazon.dee.app")) {

    // Availability depends only on the decline choice. Existing connectors and devices play no
    // part.
    override fun isAvailable(connectors: List<Connector>, devices: List<DeviceItem>, userPrefs: UserPrefs): Boolean {
        return isNotDeclined(userPrefs)
    }

    // Opens a web link with ACTION_VIEW instead of an in-app install screen, so the device needs
    // an app that handles web URIs.
    override fun createIntent(context: Context): Intent {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://r.redirect.example/r/SskillAlexa"))
        return browserIntent
    }

    override fun isEnabledByRemoteConfig(remoteConfig: RemoteConfig): Boolean {
        return remoteConfig.isFeatureEnabled(ConfigFlag.AMAZON_ALEXA_ENABLED)
    }
}

val googleHome = object : ConnectorFeature("Google Home",
        "home_google_declined",
        listOf("com.google.android.apps.chromecast.app")) {

    override fun isAvailable(connectors: List<Connector>, devices: List<DeviceItem>, userPrefs: UserPrefs): Boolean {
        return isNotDeclined(userPrefs)
    }

    // Same web-link approach as amazonAlexa.
    override fun createIntent(context: Context): Intent {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://r.redirect.example/r/SgoogleAction"))
        return browserIntent
    }

    override fun isEnabledByRemoteConfig(remoteConfig: RemoteConfig): Boolean {
        return remoteConfig.isFeatureEnabled(ConfigFlag.GOOGLE_HOME_ENABLED)
    }
}

// All supported partner apps
val providers: List<ConnectorFeature> = listOf(
    dlink,
    dordatix,
    philipsHue,
    lorvivik,
    konyksProvider,
    smartLifeProvider,
    tuyaSmartProvider,
    amazonAlexa,
    googleHome
)
