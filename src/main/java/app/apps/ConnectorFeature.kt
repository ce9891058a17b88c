/*
 * Describes one optional third-party connector feature for subclasses to complete. A subclass
 * supplies the launch intent and usually a connector type. The feature is available when a
 * connector of that type exists, and its companion apps count as installed when any one of their
 * packages is installed. The user's decline choice is stored as a Boolean preference under
 * declinedKey.
 */
package app.apps

import android.content.Context
import android.content.Intent
import app.config.RemoteConfig
import app.core.UserPrefs
import app.device3.DeviceItem
import com.orange.smartlife.client.connectorplatform.Connector
import com.orange.smartlife.client.connectorplatform.ConnectorType

abstract class ConnectorFeature(val name: String, private val declinedKey: String, private val apps: List<String>) {
    abstract fun createIntent(context: Context): Intent

    /**
     * Subclasses that keep the default isAvailable must override this property, or that check
     * throws.
     */
    open val connectorType: ConnectorType
        get() = throw IllegalStateException("No associated connector type for $name")

    open fun isEnabledByRemoteConfig(remoteConfig: RemoteConfig): Boolean {
        return true
    }

    open fun isAvailable(connectors: List<Connector>, devices: List<DeviceItem>, userPrefs: UserPrefs): Boolean {
        return connectors.any { it.type == connectorType }
    }

    /**
     * Returns false for an empty package list; one installed package is enough to return true.
     */
    fun areAppsInstalled(appService: PackageChecker): Boolean {
        return apps.any { appService.isPackageInstalled(it) }
    }

    /**
     * Removing the value is different from setting it to false. With no entry, both isDeclined and
     * isNotDeclined return false.
     */
    fun clearDeclined(userPrefs: UserPrefs) {
        userPrefs.getThirdPartyPref(declinedKey).removeValue()
    }

    fun setNotDeclined(userPrefs: UserPrefs) {
        userPrefs.getThirdPartyPref(declinedKey).value = false
    }

    fun setDeclined(userPrefs: UserPrefs) {
        userPrefs.getThirdPartyPref(declinedKey).value = true
    }

    fun isNotDeclined(userPrefs: UserPrefs): Boolean {
        return userPrefs.contains(declinedKey) && !(userPrefs.getThirdPartyPref(declinedKey).value as Boolean)
    }

    fun isDeclined(userPrefs: UserPrefs): Boolean {
        return userPrefs.contains(declinedKey) && (userPrefs.getThirdPartyPref(declinedKey).value as Boolean)
    }

    companion object {
        /**
         * Resets the decline choice for each feature in providers.
         */
        fun clearAllDeclined(userPrefs: UserPrefs) {
            providers.forEach {
                it.clearDeclined(userPrefs)
            }
        }
    }
}
