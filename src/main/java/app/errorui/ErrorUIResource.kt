package app.errorui

import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause

/**
 * Describe an error UI configuration.
 * @param category - the [ErrorCategory]
 * @param cause - the [ErrorCause]
 * @param resourceId - the resource identifier containing the error UI configuration
 */
data class ErrorUIResource(
        val category: ErrorCategory,
        val cause: ErrorCause,
        val resourceId: Int) {
    /**
     * The output matches the format Kotlin generates for data classes, so log text stays the same
     * either way.
     */
    override fun toString(): String {
        return "ErrorUIResource(category=$category, cause=$cause, resourceId=$resourceId)"
    }
}
