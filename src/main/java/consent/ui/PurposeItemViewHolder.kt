/*
 * Renders a purpose row with an RMSwitch. The constructor finds the title, switch and status views
 * and sets the switch animation duration to zero. It installs a focus listener that recolors the
 * title and status text and, on gaining focus, passes the row and k() to the b0_2 listener's a
 * method. Clicks on the row are forwarded to the switch.
 */
package consent.ui

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.R
import io.didomi.sdk.b0_2
import io.didomi.sdk.switchlibrary.RMSwitch

internal open class PurposeItemViewHolder(
    private val rootView: View, private val focusListener: b0_2
) : RecyclerView.ViewHolder(rootView) {

    // UI
    protected val titleView: TextView = rootView.findViewById(R.id.purpose_item_title)
    protected val switchView: RMSwitch = rootView.findViewById(R.id.purpose_item_switch)
    protected val consentStatusView: TextView = rootView.findViewById(R.id.purpose_consent_status)

    init {
        // Needs switchView already set, so this init block must stay after the field declarations;
        // Kotlin runs initializers in source order.
        switchView.setAnimationDuration(0)

        rootView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                focusListener.a(rootView, k())
                titleView.setTextColor(ContextCompat.getColor(rootView.context, R.color.a))
                consentStatusView.setTextColor(ContextCompat.getColor(rootView.context, R.color.a))
            } else {
                titleView.setTextColor(ContextCompat.getColor(rootView.context, R.color.c))
                consentStatusView.setTextColor(ContextCompat.getColor(rootView.context, R.color.c))
            }
        }
        rootView.setOnClickListener {
            switchView.callOnClick()
        }
    }
}
