/*
 * Lists a step's string resource ids for title, summary and content description, plus its icon
 * drawable.
 */
package ui.resources

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface StepResources {
    @get:StringRes
    val titleRes: Int
    @get:DrawableRes
    val iconRes: Int
    @get:StringRes
    val contentDescription: Int
    @get:StringRes
    val summaryRes: Int
}
