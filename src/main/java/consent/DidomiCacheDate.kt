/*
 * Holds one cached entry's settings and mutable state. Constructor arguments become read-only
 * properties, while timestamp, cachedValue and isDirty stay writable for callers. The storage key
 * is fixed once from the id.
 */
package consent

private const val PREFS_CACHE_DATE_KEY = "Didomi_CacheDate_"

class DidomiCacheDate @JvmOverloads constructor(
    prefix: String?,
    required: Boolean,
    id: String?,
    ver: Int,
    default: String?,
    allowed: Boolean = true,
    timestamp: Long = 0L,
    dirty: Boolean = false
) {

    val prefix = prefix
    val fallback = default
    val version: Int = ver
    val isAllowed = allowed

    val isRequired: Boolean = required

    // Helpers
    val cacheId: String? = id
    /**
     * A null id is interpolated as "null", so id "abc" gives "Didomi_CacheDate_abc".
     */
    val key = "$PREFS_CACHE_DATE_KEY${this.cacheId}"

    /**
     * Any timestamp above zero makes needsRefresh true even when isDirty is false; the default 0
     * does not.
     */
    var timestamp = timestamp
    var cachedValue: String? = null
    var isDirty = dirty
    val hasCacheId
        get() = cacheId.orEmpty().isNotEmpty()  // NULL or Empty = false
    val hasPrefix
        get() = prefix.orEmpty().isNotEmpty()   // NULL or Empty = false
    // MARKED DIRTY OR HAS A TIMESTAMP
    val needsRefresh
        get() = (isDirty
                || timestamp > 0)

}
