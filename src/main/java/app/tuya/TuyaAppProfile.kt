/*
 * Describes one Tuya-based companion app as a fixed bundle of scheme, connector type, display
 * name, resources, analytics tags and error category, plus a per-app choice of config value. The
 * companion lookup maps a connector type to one of the singleton profiles in TuyaAppProfiles, so
 * callers read all per-app settings from the returned instance.
 */
package app.tuya

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.analytics.ScreenTag
import app.analytics.UiEvent
import com.orange.labs.smartfamily.config.TuyaConfig
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.smartlife.client.connectorplatform.ConnectorType

abstract class TuyaAppProfile(
    val appSchema: AppSchema,
    val connectorType: ConnectorType,
    val appName: String,
    @StringRes
    val prerequisiteTextRes: Int,
    @DrawableRes
    val iconRes: Int,
    val elementTagInstallCheck: UiEvent,
    val elementTagInstallHelp: UiEvent,
    val elementTagInstallAppDl: UiEvent,
    val screenTagInstallCheck: ScreenTag,
    val screenTagInstallDiscoveredDevices: ScreenTag,
    val screenTagInstallNoDevicesDiscovered: ScreenTag,
    val screenTagInstallWaiting: ScreenTag,
    val screenTagInstallWebViews: ScreenTag,
    val screenTagAccountDetails: ScreenTag,
    val errorCategoryInstallation: ErrorCategory) {

    /**
     * Each subclass chooses which TuyaConfig field to return, and the result is nullable.
     */
    abstract fun selectConfigValue(config: TuyaConfig) : String?

    companion object {
        fun forConnectorType(connectorType: ConnectorType) : TuyaAppProfile {
            return when(connectorType) {
                ConnectorType.TUYA_SMARTLIFE -> TuyaAppProfiles.smartLifeProfile
                ConnectorType.TUYA_TUYASMART -> TuyaAppProfiles.tuyaSmartProfile
                // Only these three connector types are mapped, so any other value throws
                // IllegalArgumentException.
                ConnectorType.TUYA_KONYKS -> TuyaAppProfiles.konyksProfile
                else -> throw IllegalArgumentException("No Tuya account currently associated to $connectorType")
            }
        }
    }
}
