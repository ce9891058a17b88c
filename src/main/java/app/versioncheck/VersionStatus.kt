/*
 * Represents a version check result. The private constructor forces creation through the
 * factories, which attach message params to every type except UP_TO_DATE.
 */
package app.versioncheck

class VersionStatus private constructor(
        val type: UpdateType,
        val params: VersionStatusParams? = null
) {
    companion object {

        fun mandatory(message: String, storeUrl: String) =
            VersionStatus(UpdateType.MANDATORY, VersionStatusParams(message, storeUrl))

        fun recommended(message: String, storeUrl: String) =
            VersionStatus(UpdateType.RECOMMENDED, VersionStatusParams(message, storeUrl))

        /**
         * Maintenance has no store link, so storeUrl keeps its default.
         */
        fun maintenance(message: String) =
            VersionStatus(UpdateType.MAINTENANCE, VersionStatusParams(message))

        fun upToDate() =
                VersionStatus(UpdateType.UP_TO_DATE)

    }
}
