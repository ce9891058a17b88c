/*
 * Applies a text appearance style through TextViewCompat, which handles the platform version
 * differences.
 */
package app.ui.util2

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

fun TextView.setTextAppearance(@StyleRes resId: Int) {
    TextViewCompat.setTextAppearance(this, resId)
}
