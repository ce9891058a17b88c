/*
 * Carries a result with a LOADING, SUCCESS or ERROR status, optional data and an error message
 * that only error sets.
 */
package app.core

class Resource<T>(val status: Status, val data: T?, val message: String? = null) {
    enum class Status { ERROR, LOADING, SUCCESS }

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(message: String, data: T? = null): Resource<T> =
            Resource(Status.ERROR, data, message)

        fun <T> loading(data: T? = null): Resource<T> =
            Resource(Status.LOADING, data, null)

        /**
         * Starts a new load that keeps the previous resource's data, or null data when there was
         * none.
         */
        fun <T> loadingWith(resource: Resource<T>?): Resource<T> =
            Resource(Status.LOADING, resource?.data)
    }
}
