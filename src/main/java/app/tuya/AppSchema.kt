package app.tuya

/**
 * Schema associated to a Tuya account
 */
enum class AppSchema(val scheme: String) {
    /**
     * Scheme strings are case-sensitive as written, including the mixed-case "tuyaSmart".
     */
    SMARTLIFE("smartlife"),
    TUYASMART("tuyaSmart"),
    KONYKS("konyks")
}
