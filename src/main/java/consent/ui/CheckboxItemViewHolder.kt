/*
 * Renders one checkbox row of a list and restyles it on focus. The constructor finds the detail
 * button, title, checkbox and status views. It then sets a row click listener that forwards to the
 * checkbox. It also sets a focus listener that swaps colors and detail-button visibility and, on
 * gaining focus, passes the row and k() to the b0_2 listener's a method.
 */
package consent.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.R
import io.didomi.sdk.b0_2

internal open class CheckboxItemViewHolder(
    val rootView: View, private val focusListener: b0_2
) : RecyclerView.ViewHolder(rootView) {

    // UI
    private val detailButton: ImageView = rootView.findViewById(R.id.checkbox_item_detail_button)
    protected val titleView: TextView = rootView.findViewById(R.id.checkbox_item_title)
    protected val checkBox: AppCompatCheckBox = rootView.findViewById(R.id.purpose_item_leg_int_switch)
    protected val consentStatusView: TextView = rootView.findViewById(R.id.checkbox_consent_status)

    init {
        rootView.setOnClickListener {
            // callOnClick runs only the checkbox's own click listener, without the toggle that
            // performClick would do, so the box changes only if that listener changes it.
            checkBox.callOnClick()
        }

        rootView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                focusListener.a(rootView, k())
                CompoundButtonCompat.setButtonTintList(checkBox, ContextCompat.getColorStateList(checkBox.context, R.color.a))
                titleView.setTextColor(ContextCompat.getColor(rootView.context, R.color.a))
                consentStatusView.setTextColor(ContextCompat.getColor(rootView.context, R.color.a))
                detailButton.visibility = View.VISIBLE
            } else {
                CompoundButtonCompat.setButtonTintList(checkBox, ContextCompat.getColorStateList(checkBox.context, R.color.d))
                titleView.setTextColor(ContextCompat.getColor(rootView.context, R.color.c))
                consentStatusView.setTextColor(ContextCompat.getColor(rootView.context, R.color.c))
                // INVISIBLE keeps the button's space, so the row does not shift as focus moves.
                detailButton.visibility = View.INVISIBLE
            }
        }
    }
}
