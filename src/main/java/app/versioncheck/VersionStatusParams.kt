/*
 * Carries the message and store URL that VersionStatus attaches to a result.
 */
package app.versioncheck

data class VersionStatusParams(
        val message: String,
        val storeUrl: String = ""
)
