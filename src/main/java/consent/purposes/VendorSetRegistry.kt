/*
 * Holds four mutable vendor sets in one shared instance, so every getInstance caller sees the same
 * sets until clearAll empties them.
 */
package consent.purposes

import io.didomi.sdk.i2_2

class VendorSetRegistry {
    val objectionVendors: MutableSet<i2_2> = HashSet()
    val consentVendors: MutableSet<i2_2> = HashSet()
    /**
     * Unlike the first two sets, these two are var and can be replaced outright.
     */
    var legIntVendors: MutableSet<i2_2> = HashSet()
    var allVendors: MutableSet<i2_2> = HashSet()

    fun clearAll() {
        objectionVendors.clear()
        consentVendors.clear()
        legIntVendors.clear()
        allVendors.clear()
    }

    companion object {
        private val instance = VendorSetRegistry()

        @JvmStatic
        fun getInstance(): VendorSetRegistry = instance
    }
}
