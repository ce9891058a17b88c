// Stand-in for the Didomi consent SDK (io.didomi.sdk, not served by any public registry).
package io.didomi.sdk

/** Device identifiers. Without Google Play services there is no advertising id: it reads as the zeroed id. */
class ContextHelper {
    val advertisingId: String
        get() = "00000000-0000-0000-0000-000000000000"
}
