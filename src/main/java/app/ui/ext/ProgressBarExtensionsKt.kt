/*
 * Tints the indeterminate spinner of a ProgressBar with a resolved color int, choosing the method
 * by API level.
 */
package app.ui.ext

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ProgressBar
import androidx.core.graphics.drawable.DrawableCompat

fun ProgressBar.setIndeterminateTintCompat(color: Int) {
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
        // Before Lollipop there is no indeterminateTintList. The drawable is wrapped, tinted
        // through DrawableCompat, then unwrapped and set back.
        val wrapDrawable: Drawable = DrawableCompat.wrap(indeterminateDrawable)
        DrawableCompat.setTint(wrapDrawable, color)
        indeterminateDrawable = DrawableCompat.unwrap(wrapDrawable)
    } else {
        // valueOf builds a single-color list, so every state shows the same tint.
        indeterminateTintList = ColorStateList.valueOf(color)
    }
}
