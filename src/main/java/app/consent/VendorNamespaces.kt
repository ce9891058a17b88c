/*
 * Holds one mutable, nullable namespace string read under the iab2 key.
 */
package app.consent

import com.orange.labs.smartfamily.config.ConfigKey

data class VendorNamespaces(
        @ConfigKey("iab2") var iab2: String?
)
