package app.ui.binding

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Binding adapters that show a view for true and remove it from the layout (GONE) for false.
 */
object VisibilityBindingAdapter {

    @JvmStatic
    @BindingAdapter("visible")
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("android:visibility")
    fun setVisibility(view: View, visible: Boolean) {
        setVisible(view, visible)
    }
}
