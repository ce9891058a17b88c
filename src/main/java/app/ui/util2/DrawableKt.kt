/*
 * Applies a tint colour filter to a drawable, choosing the filter API by Android version.
 */
package app.ui.util2

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build

fun Drawable.setTint(color: Int, mode: PorterDuff.Mode) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // From Q on, the PorterDuff mode is converted to the BlendMode constant with the same
        // name.
        this.colorFilter = BlendModeColorFilter(color, BlendMode.valueOf(mode.name))
    } else {
        this.setColorFilter(color, mode)
    }
}
