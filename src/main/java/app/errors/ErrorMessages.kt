/*
 * Turns API failures into text for the user. mapDorbevioError picks an ErrorCause and a string
 * resource. getErrorMessage resolves a resource and hands it to formatErrorMessage, which puts a
 * code from ErrorCodeFormatter in front in the form "code - message". showErrorSnackbar shows a
 * long red snackbar with a styled text view.
 */
package app.errors

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import api.client.ApiErrorWithBody
import app.errorui.ErrorCodeFormatter
import com.google.android.material.snackbar.Snackbar
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.maison.connectee.R
import com.orange.smartlife.client.ServiceError
import com.orange.smartlife.client.dorbevio.DorbevioApiError
import com.orange.smartlife.client.dorbevio.DorbevioErrorCode

/**
 * Maps a Dorbevio API failure to an error cause and a string resource. messageRes is used only
 * when no branch matches.
 */
fun mapDorbevioError(
    apiError: ApiErrorWithBody<DorbevioApiError>,
    messageRes: Int = R.string.dorbevio_alert_unknown_error_message
): Pair<ErrorCause, Int> {
    // The first matching branch wins. The SERVICE_UNAVAILABLE branch ignores messageRes. A
    // CONFLICT with a null body, or with a different body code, falls to the else branch, which
    // gives SERVICE_UNAVAILABLE with messageRes.
    return when {
        apiError.serviceError == ServiceError.NETWORK_ERROR -> ErrorCause.NO_NETWORK to R.string.dorbevio_alert_no_network
        apiError.serviceError == ServiceError.SERVICE_UNAVAILABLE -> ErrorCause.SERVICE_UNAVAILABLE to R.string.dorbevio_alert_unknown_error_message
        apiError.serviceError == ServiceError.NOT_FOUND -> ErrorCause.DORBEVIO_USERCONFIG_NOT_FOUND to R.string.dorbevio_alert_not_found_error_message
        apiError.serviceError == ServiceError.INVALID_INPUT -> ErrorCause.DORBEVIO_BAD_DORBEVIO_USERCONFIG to R.string.dorbevio_alert_invalid_input_message
        apiError.serviceError == ServiceError.CONFLICT && apiError.errorBody?.code == DorbevioErrorCode.DORBEVIO_MULTI_INSTANCE_NOT_ALLOWED.code -> ErrorCause.DORBEVIO_MULTI_INSTANCE_NOT_ALLOWED to R.string.dorbevio_mono_instance_error
        else -> ErrorCause.SERVICE_UNAVAILABLE to messageRes
    }
}

fun Context.getErrorMessage(
    category: ErrorCategory,
    cause: ErrorCause,
    messageRes: Int,
): String {
    val message = getString(messageRes)
    return formatErrorMessage(category, cause, message)
}

fun Context.formatErrorMessage(
    category: ErrorCategory,
    cause: ErrorCause,
    message: String,
): String {
    // The code comes from category and cause, so the same pair always gets the same prefix,
    // whatever the message.
    val errorCode = ErrorCodeFormatter.formatErrorCode(this, category, cause)
    return "$errorCode - $message"
}

fun Context.showErrorSnackbar(from: View, messageRes: Int) {
    val errorSnackbar = Snackbar.make(from, messageRes, Snackbar.LENGTH_LONG)
    val snackbarView = errorSnackbar.view
    // Only the background of the snackbar view is recoloured. The action and text colours are left
    // as they are.
    snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.brand_functional_red))

    // The lookup can return null. In that case the default text style stays, and the snackbar is
    // still shown.
    snackbarView.findViewById<TextView?>(com.orange.essentials.otb.R.id.snackbar_text)?.let { errorTextView ->
        TextViewCompat.setTextAppearance(errorTextView, R.style.error_snackbar_text_style)
    }

    errorSnackbar.show()
}
