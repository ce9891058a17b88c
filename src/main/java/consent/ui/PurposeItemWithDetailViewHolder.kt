/*
 * Renders a purpose row with an RMSwitch and a detail button. At construction it finds its views,
 * sets the switch animation duration to zero, passes the switch to
 * SwitchColors.factory.setupSwitch, and installs focus and click listeners. Focus gain recolors
 * the title and status text with color a, shows the detail button, and calls the b0_2 listener's a
 * method with the row and k(). Focus loss switches to color c and hides the button.
 */
package consent.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.SwitchColors
import io.didomi.sdk.R
import io.didomi.sdk.b0_2
import io.didomi.sdk.switchlibrary.RMSwitch

internal open class PurposeItemWithDetailViewHolder(
    rootView: View, private val focusListener: b0_2
) : RecyclerView.ViewHolder(rootView) {

    // UI
    private val detailButton: ImageView = rootView.findViewById(R.id.purpose_item_detail_button)
    protected val titleView: TextView = rootView.findViewById(R.id.purpose_item_title)
    protected val switchView: RMSwitch = rootView.findViewById(R.id.purpose_item_switch)
    protected val consentStatusView: TextView = rootView.findViewById(R.id.purpose_consent_status)

    init {
        switchView.setAnimationDuration(0)
        SwitchColors.factory.setupSwitch(switchView)
        // Setting a focus listener replaces any earlier one, so a subclass that sets its own drops
        // this restyling.
        rootView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                focusListener.a(rootView, k())
                titleView.setTextColor(
                    ContextCompat.getColor(
                        rootView.context,
                        R.color.a
                    )
                )
                consentStatusView.setTextColor(
                    ContextCompat.getColor(
                        rootView.context,
                        R.color.a
                    )
                )
                detailButton.visibility = View.VISIBLE
            } else {
                titleView.setTextColor(
                    ContextCompat.getColor(
                        rootView.context,
                        R.color.c
                    )
                )
                consentStatusView.setTextColor(
                    ContextCompat.getColor(
                        rootView.context,
                        R.color.c
                    )
                )
                // INVISIBLE, not GONE, so the row keeps its layout when focus leaves.
                detailButton.visibility = View.INVISIBLE
            }
        }
        rootView.setOnClickListener {
            switchView.callOnClick()
        }
    }
}
