package app.errorui

import android.content.Context
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.maison.connectee.R

/**
 * Format an [ErrorCategory] and [ErrorCause] to a human readable string.
 */
object ErrorCodeFormatter {

    fun formatErrorCode(context: Context, category: ErrorCategory, errorCause: ErrorCause): String {
        // The category code is the first format argument and the cause code the second. Their
        // layout comes from the error_code_format resource.
        return context.getString(R.string.error_code_format, category.code, errorCause.code)
    }
}
