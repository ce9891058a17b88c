/*
 * Declares the read side of remote configuration: two fetch calls, typed read-only properties and
 * a feature-flag check. Nullable properties may yield null when a value is absent or unreadable,
 * while the list and map properties are non-null, so implementations must supply a fallback such
 * as an empty list.
 */
package app.config

import com.orange.labs.smartfamily.config.ConfigFlag
import com.orange.labs.smartfamily.config.DlinkConfig
import com.orange.labs.smartfamily.config.HueConfig
import com.orange.labs.smartfamily.config.NetamoConfig
import com.orange.labs.smartfamily.config.OperationMessage
import com.orange.labs.smartfamily.config.LorvivikConfig
import com.orange.labs.smartfamily.config.TuyaConfig
import com.orange.labs.smartfamily.config.VoucherConfig
import com.orange.smartlife.client.ApiSpec
import com.orange.smartlife.client.home.HomeUserOperator

/**
 * Contract for remote configuration repository.
 */
interface RemoteConfig {

    /**
     * Fetches the configuration.
     */
    fun fetch()

    /**
     * Fetches the configuration, forcing the fetch.
     */
    fun fetchForced()

    val hueConfig: HueConfig?

    val voiceAssistantStoreUrls: Map<HomeUserOperator, String>

    val faqConfig: Map<String, String>?

    val surveyUrl: String?

    val toolShowUserOnDashboardConfig: Map<String, String>?

    val voucherConfig: VoucherConfig?

    val operationMessage: OperationMessage?

    val slowApis: List<ApiSpec>?

    val lorvivikConfig: LorvivikConfig?

    val tuyaConfig: TuyaConfig?

    val dordatixConfig: NetamoConfig?

    val catalogDeviceTypes: List<String>

    val orangeStoreUrlByZone: Map<HomeUserOperator, String>

    val availableSmartuses: List<String>

    val dlinkConfig: DlinkConfig?

    val voucherOrangeStoreUrlByZone: Map<HomeUserOperator, String>

    /**
     * Neither AbstractRemoteConfig nor FakeRemoteConfig implements this; AlwaysEnabledRemoteConfig
     * answers true for every flag.
     */
    fun isFeatureEnabled(feature: ConfigFlag): Boolean
}
