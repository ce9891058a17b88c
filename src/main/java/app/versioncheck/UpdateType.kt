package app.versioncheck

/**
 * Result kinds of a version check, one per VersionStatus factory.
 */
enum class UpdateType {
    /**
     * Mandatory update: user must update to keep using the application.
     */
    MANDATORY,

    /**
     * Non mandatory update: user can skip it.
     */
    RECOMMENDED,

    /**
     * App is up to date.
     */
    UP_TO_DATE,

    /**
     * Server is in MAINTENANCE. User cannot use api.
     */
    MAINTENANCE
}
