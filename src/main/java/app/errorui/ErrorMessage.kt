package app.errorui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What the error screen shows for an error: its action bar title, its illustration and its title.
 */
data class ErrorMessage(
        @StringRes val actionBarTitleRes: Int,
        @DrawableRes val iconRes: Int,
        @StringRes val titleRes: Int)
