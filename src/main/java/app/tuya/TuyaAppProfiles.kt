/*
 * Holds the three concrete Tuya app profiles as singletons. Each one is an anonymous
 * TuyaAppProfile subclass whose constructor arguments are all specific to its app, and whose
 * override returns that app's store URL from TuyaConfig. TuyaAppProfile.forConnectorType hands out
 * these same instances.
 */
package app.tuya

import app.analytics.ScreenTag
import app.analytics.UiEvent
import com.orange.labs.smartfamily.config.TuyaConfig
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.maison.connectee.R
import com.orange.smartlife.client.connectorplatform.ConnectorType

object TuyaAppProfiles {

    /**
     * Arguments bind to the TuyaAppProfile constructor by position: schema, connector type, name,
     * prerequisite text, icon, three UI events, six screen tags and the error category.
     */
    val smartLifeProfile = object : TuyaAppProfile(
        AppSchema.SMARTLIFE,
        ConnectorType.TUYA_SMARTLIFE,
        "Smart Life",
        R.string.prerequisite_tuya_account_needed,
        R.drawable.ic_tuya_smartlife,
        UiEvent.SMARTLIFE_INSTALL_CHECK,
        UiEvent.SMARTLIFE_INSTALL_HELP,
        UiEvent.SMARTLIFE_INSTALL_APP_DOWNLOAD,
        ScreenTag.SMARTLIFE_INSTALLATION_CHECK,
        ScreenTag.SMARTLIFE_INSTALLATION_DISCOVERED_DEVICES,
        ScreenTag.SMARTLIFE_INSTALLATION_DISCOVERED_DEVICES_WITH_NO_DEVICE,
        ScreenTag.SMARTLIFE_INSTALLATION_WAITING,
        ScreenTag.SMARTLIFE_INSTALLATION_WEBVIEWS,
        ScreenTag.SMARTLIFE_ACCOUNT_DETAILS,
        ErrorCategory.SMARTLIFE_INSTALLATION
    ) {
        // Returns the Smart Life store URL from the config.
        override fun selectConfigValue(config: TuyaConfig): String? = config.smartlifeStoreUrl
    }

    /**
     * Uses the same layout as smartLifeProfile and shares its prerequisite text resource.
     */
    val tuyaSmartProfile = object : TuyaAppProfile(
        AppSchema.TUYASMART,
        ConnectorType.TUYA_TUYASMART,
        "Tuya Smart",
        R.string.prerequisite_tuya_account_needed,
        R.drawable.ic_tuya_tuyasmart,
        UiEvent.TUYASMART_INSTALL_CHECK,
        UiEvent.TUYASMART_INSTALL_HELP,
        UiEvent.TUYASMART_INSTALL_APP_DOWNLOAD,
        ScreenTag.TUYASMART_INSTALLATION_CHECK,
        ScreenTag.TUYASMART_INSTALLATION_DISCOVERED_DEVICES,
        ScreenTag.TUYASMART_INSTALLATION_DISCOVERED_DEVICES_WITH_NO_DEVICE,
        ScreenTag.TUYASMART_INSTALLATION_WAITING,
        ScreenTag.TUYASMART_INSTALLATION_WEBVIEWS,
        ScreenTag.TUYASMART_ACCOUNT_DETAILS,
        ErrorCategory.TUYASMART_INSTALLATION
    ) {
        // Returns the Tuya Smart store URL field.
        override fun selectConfigValue(config: TuyaConfig): String? = config.tuyasmartStoreUrl
    }

    /**
     * Unlike the other two profiles, this one uses R.string.prerequisite_tuya as its prerequisite
     * text.
     */
    val konyksProfile = object : TuyaAppProfile(
        AppSchema.KONYKS,
        ConnectorType.TUYA_KONYKS,
        "Konyks",
        R.string.prerequisite_tuya,
        R.drawable.ic_tuya_konyks,
        UiEvent.KONYKS_INSTALL_CHECK,
        UiEvent.KONYKS_INSTALL_HELP,
        UiEvent.KONYKS_INSTALL_APP_DOWNLOAD,
        ScreenTag.KONYKS_INSTALLATION_CHECK,
        ScreenTag.KONYKS_INSTALLATION_DISCOVERED_DEVICES,
        ScreenTag.KONYKS_INSTALLATION_DISCOVERED_DEVICES_WITH_NO_DEVICE,
        ScreenTag.KONYKS_INSTALLATION_WAITING,
        ScreenTag.KONYKS_INSTALLATION_WEBVIEWS,
        ScreenTag.KONYKS_ACCOUNT_DETAILS,
        ErrorCategory.KONYKS_INSTALLATION
    ) {
        // Returns the Konyks store URL field.
        override fun selectConfigValue(config: TuyaConfig): String? = config.konyksStoreUrl
    }

}
