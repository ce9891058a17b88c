/*
 * Shows informational snackbars in functional blue through one shared SnackbarMessage, which
 * reports the ERROR_SNACKBAR screen tag on every show.
 */
package app.ui.util2

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import app.analytics.ScreenTag
import com.orange.maison.connectee.R

object InfoSnackbarHelper {
    /**
     * Created on first access of the object, which is when its default reporting manager is looked
     * up.
     */
    private val snackbar = SnackbarMessage(ScreenTag.ERROR_SNACKBAR, R.color.brand_functional_blue)

    /**
     * Shows a snackbar with the given message.
     */
    fun show(context: Context, view: View?, @StringRes messageResId: Int) =
             snackbar.show(context, view, messageResId)

}
