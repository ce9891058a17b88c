/*
 * Wraps a nullable list of storage disclosures.
 */
package app.consent

import com.orange.labs.smartfamily.config.ConfigKey

data class DeviceStorageDisclosures(
        @ConfigKey("disclosures") val disclosures: List<DeviceStorageDisclosure>?
) {
    /**
     * A null or empty list passes; otherwise every entry must have both identifier and type.
     */
    val allDisclosuresValid: Boolean
        get() = disclosures == null || disclosures.isEmpty() || disclosures.all { it.hasIdentifierAndType }
}
