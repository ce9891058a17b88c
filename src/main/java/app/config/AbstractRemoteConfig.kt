/*
 * Turns raw string values from a subclass into typed configuration: each getter asks getRawValue
 * for its ConfigKey on every access, and this class keeps no cache, so each read parses again.
 * JSON values go through the shared ZoneUrlParser.moshi instance, and the three store URL maps go
 * through ZoneUrlParser.parseZoneUrls. A parse exception is logged as an error and turned into
 * null, and any null result is logged as a warning. Nullable properties then return null, while
 * the two string lists fall back to an empty list. Subclasses supply getRawValue plus the fetch
 * and feature-flag members of RemoteConfig.
 */
package app.config

import logging.Logger2
import com.orange.labs.smartfamily.config.ConfigKey
import com.orange.labs.smartfamily.config.DlinkConfig
import com.orange.labs.smartfamily.config.HueConfig
import com.orange.labs.smartfamily.config.NetamoConfig
import com.orange.labs.smartfamily.config.OperationMessage
import com.orange.labs.smartfamily.config.LorvivikConfig
import com.orange.labs.smartfamily.config.TuyaConfig
import com.orange.labs.smartfamily.config.VoucherConfig
import com.orange.smartlife.client.ApiSpec
import com.orange.smartlife.client.home.HomeUserOperator
import com.squareup.moshi.Types

/**
 * Abstract because getRawValue, and RemoteConfig's fetch, fetchForced and isFeatureEnabled, are
 * left to subclasses.
 */
abstract class AbstractRemoteConfig : RemoteConfig {

    /**
     * The read, parse and log pattern here repeats in most getters below, so a change to logging
     * or fallback has to be made in each copy.
     */
    override val hueConfig: HueConfig?
        get() {
            val key = ConfigKey.HUE_CONFIG
            val value = getRawValue(key)
            val config = try {
                // fromJson can also return null without throwing, for example for a JSON null, so
                // that case reaches the warning below but not the error log.
                ZoneUrlParser.moshi.adapter(HueConfig::class.java).fromJson(value)
            } catch (e: Exception) {
                Logger2.error(e, "Parsing '${HueConfig::class.simpleName}' exception: $value")
                null
            }
            // Runs after both a parse exception and a null result, so a failed parse is logged
            // twice: once as an error, once as a warning.
            if (config == null) {
                Logger2.warn("Cannot get remote config value for key: '${key.key}'")
            }
            return config
        }

    override val voiceAssistantStoreUrls: Map<HomeUserOperator, String>
        get() {
            // The map's contents and any fallback come from ZoneUrlParser.parseZoneUrls; no error
            // handling is added here.
            return parseStoreUrls(getRawValue(ConfigKey.VOICE_ASSISTANTS_ORANGE_STORE_URL_BY_ZONE))
        }

    override val faqConfig: Map<String, String>?
        get() {
            val key = ConfigKey.FAQ_CONFIG
            val value = getRawValue(key)
            val config = try {
                // Untyped Map adapter: the map is built from the JSON object without a declared
                // key or value type.
                ZoneUrlParser.moshi.adapter(Map::class.java).fromJson(value)
            } catch (e: Exception) {
                Logger2.error(e, "Parsing '${Map::class.simpleName}' exception: $value")
                null
            }
            if (config == null) {
                Logger2.warn("Cannot get remote config value for key: '${key.key}'")
            }
            // Unchecked cast: entries are not converted or inspected, so callers get the map
            // exactly as Moshi built it.
            return config as Map<String, String>?
        }

    override val surveyUrl: String?
        get() {
            val url = getRawValue(ConfigKey.SURVEY_URL)
            // Empty raw text becomes null; any other text, even whitespace, is returned unchanged
            // with no URL check.
            return if (url.isEmpty()) null else url
        }

    /**
     * Same untyped parsing and unchecked cast as faqConfig, under its own key.
     */
    override val toolShowUserOnDashboardConfig: Map<String, String>?
        get() {
            val key = ConfigKey.TOOL_SHOW_USER_ON_DASHBOARD_CONFIG
            val value = getRawValue(key)
            val config = try {
                ZoneUrlParser.moshi.adapter(Map::class.java).fromJson(value)
            } catch (e: Exception) {
                Logger2.error(e, "Parsing '${Map::class.simpleName}' exception: $value")
                null
            }
            if (config == null) {
                Logger2.warn("Cannot get remote config value for key: '${key.key}'")
            }
            return config as Map<String, String>?
        }

    override val voucherConfig: VoucherConfig?
        get() {
            val key = ConfigKey.VOUCHER_CONFIG
            val value = getRawValue(key)
            val config = try {
                ZoneUrlParser.moshi.adapter(VoucherConfig::class.java).fromJson(value)
            } catch (e: Exception) {
                Logger2.error(e, "Parsing '${VoucherConfig::class.simpleName}' exception: $value")
                null
            }
            if (config == null) {
                Logger2.warn("Cannot get remote config value for key: '${key.key}'")
            }
            return config
        }

    /**
     * FakeRemoteConfig overrides this, and slowApis, to always return null.
     */
    override val operationMessage: OperationMessage?
        get() {
            val key = ConfigKey.OPERATION_MESSAGE
            val value = getRawValue(key)
            val config = try {
                ZoneUrlParser.moshi.adapter(OperationMessage::class.java).fromJson(value)
            } catch (e: Exception) {
                Logger2.error(e, "Parsing '${OperationMessage::class.simpleName}' exception: $value")
                null
            }
            if (config == null) {
                Logger2.warn("Cannot get remote config value for key: '${key.key}'")
            }
            return config
        }

    override val slowApis: List<ApiSpec>?
        get() {
            val key = ConfigKey.SLOW_APIS
            val value = getRawValue(key)
            val list = try {
                // The parameterized List<ApiSpec> type is needed because List::class.java alone
                // loses the element type to erasure, and elements would not be decoded as ApiSpec.
                val type = Types.newParameterizedType(List::class.java, ApiSpec::class.java)
                ZoneUrlParser.moshi.adapter<List<ApiSpec>>(type).fromJson(value)
            } catch (e: Exception) {
                Logger2.error(e, "Parsing 'List<${ApiSpec::class.simpleName}>' exception: $value")
                null
            }
            if (list == null) {
                Logger2.warn("Cannot get remote config value for key: '${key.key}'")
            }
            return list
        }

    override val lorvivikConfig: LorvivikConfig?
        get() {
            val key = ConfigKey.LORVIVIK_CONFIG
            val value = getRawValue(key)
            val config = try {
                ZoneUrlParser.moshi.adapter(LorvivikConfig::class.java).fromJson(value)
            } catch (e: Exception) {
                Logger2.error(e, "Parsing '${LorvivikConfig::class.simpleName}' exception: $value")
                null
            }
            if (config == null) {
                Logger2.warn("Cannot get remote config value for key: '${key.key}'")
            }
            return config
        }

    override val tuyaConfig: TuyaConfig?
        get() {
            val key = ConfigKey.TUYA_CONFIG
            val value = getRawValue(key)
            val config = try {
                ZoneUrlParser.moshi.adapter(TuyaConfig::class.java).fromJson(value)
            } catch (e: Exception) {
                Logger2.error(e, "Parsing '${TuyaConfig::class.simpleName}' exception: $value")
                null
            }
            if (config == null) {
                Logger2.warn("Cannot get remote config value for key: '${key.key}'")
            }
            return config
        }

    /**
     * Reads DORDATIX_CONFIG but decodes it with the NetamoConfig type.
     */
    override val dordatixConfig: NetamoConfig?
        get() {
            val key = ConfigKey.DORDATIX_CONFIG
            val value = getRawValue(key)
            val config = try {
                ZoneUrlParser.moshi.adapter(NetamoConfig::class.java).fromJson(value)
            } catch (e: Exception) {
                Logger2.error(e, "Parsing '${NetamoConfig::class.simpleName}' exception: $value")
                null
            }
            if (config == null) {
                Logger2.warn("Cannot get remote config value for key: '${key.key}'")
            }
            return config
        }

    /**
     * Never null: unlike the object getters, a missing or unreadable value ends as an empty list
     * after logging.
     */
    override val catalogDeviceTypes: List<String>
        get() {
            val key = ConfigKey.CATALOG_DEVICE_TYPES
            val value = getRawValue(key)
            val list = try {
                val type = Types.newParameterizedType(List::class.java, String::class.java)
                ZoneUrlParser.moshi.adapter<List<String>>(type).fromJson(value)
            } catch (e: Exception) {
                Logger2.error(e, "Parsing 'List<${String::class.simpleName}>' exception: $value")
                null
            }
            if (list == null) {
                Logger2.warn("Cannot get remote config value for key: '${key.key}'")
            }
            // A null list, from a parse exception or a JSON null, logs a warning, then a debug
            // line, and yields emptyList(); a valid empty array returns an empty list with no log.
            if (list == null) {
                Logger2.debug("Use default value for remote config key: '${key.key}'")
                return emptyList()
            }
            return list
        }

    override val orangeStoreUrlByZone: Map<HomeUserOperator, String>
        get() {
            return parseStoreUrls(getRawValue(ConfigKey.ORANGE_STORE_URL_BY_ZONE))
        }

    /**
     * Same decoding and empty-list fallback as catalogDeviceTypes, under AVAILABLE_SMARTUSES.
     */
    override val availableSmartuses: List<String>
        get() {
            val key = ConfigKey.AVAILABLE_SMARTUSES
            val value = getRawValue(key)
            val list = try {
                val type = Types.newParameterizedType(List::class.java, String::class.java)
                ZoneUrlParser.moshi.adapter<List<String>>(type).fromJson(value)
            } catch (e: Exception) {
                Logger2.error(e, "Parsing 'List<${String::class.simpleName}>' exception: $value")
                null
            }
            if (list == null) {
                Logger2.warn("Cannot get remote config value for key: '${key.key}'")
            }
            if (list == null) {
                Logger2.debug("Use default value for remote config key: '${key.key}'")
                return emptyList()
            }
            return list
        }

    override val dlinkConfig: DlinkConfig?
        get() {
            val key = ConfigKey.DLINK_CONFIG
            val value = getRawValue(key)
            val config = try {
                ZoneUrlParser.moshi.adapter(DlinkConfig::class.java).fromJson(value)
            } catch (e: Exception) {
                Logger2.error(e, "Parsing '${DlinkConfig::class.simpleName}' exception: $value")
                null
            }
            if (config == null) {
                Logger2.warn("Cannot get remote config value for key: '${key.key}'")
            }
            return config
        }

    /**
     * Third map read through parseStoreUrls, like voiceAssistantStoreUrls and
     * orangeStoreUrlByZone.
     */
    override val voucherOrangeStoreUrlByZone: Map<HomeUserOperator, String>
        get() = parseStoreUrls(getRawValue(ConfigKey.VOUCHER_ORANGE_STORE_URL_BY_ZONE))

    /**
     * Called outside each getter's try block, so an exception thrown here, such as
     * FakeRemoteConfig's for a key with no default, reaches the property's caller instead of being
     * logged and turned into null.
     */
    protected abstract fun getRawValue(key: ConfigKey): String

    /**
     * Protected, so subclasses may call it too; it only forwards to ZoneUrlParser.parseZoneUrls.
     */
    protected fun parseStoreUrls(value: String) = ZoneUrlParser.parseZoneUrls(value)
}
