/*
 * Describes one stored item by identifier, type, maximum age in seconds, domain and purposes, all
 * of them nullable.
 */
package app.consent

import com.orange.labs.smartfamily.config.ConfigKey

data class DeviceStorageDisclosure(
        @ConfigKey("identifier") val identifier: String?,
        @ConfigKey("type") val type: String?,
        @ConfigKey("maxAgeSeconds") val maxAgeSeconds: Long?,
        @ConfigKey("domain") val domain: String?,
        @ConfigKey("purposes") val purposes: List<String>?
) {
    /**
     * True only when identifier and type are both non-null; the other fields don't matter.
     */
    val hasIdentifierAndType: Boolean
        get() = identifier != null && type != null
}
