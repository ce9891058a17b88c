/*
 * Configures a consent section whose toggle mirrors model.selectedVendorConsentState. G() sets the
 * starting checked state and on/off label, then registers a listener that passes each change to
 * model.onConsentToggled and refreshes the label. Focus on u() switches x() and v() between two
 * h1_2 colors, and clicks on u() are forwarded to w(). H() and I() fill the summary and the
 * upper-cased title from the model. s() clears the cache map after the view is destroyed.
 */
package consent.purposes

import android.view.View
import androidx.core.content.ContextCompat
import io.didomi.sdk.h1_2
import io.didomi.sdk.switchlibrary.RMSwitch
import io.didomi.sdk.z1_2
import app.ui.util.SwitchColors

class ConsentDataFragment : z1_2() {
    private var cache: HashMap<*, *>? = null

    override fun G() {
        A().visibility = View.GONE
        SwitchColors.Companion.applyColors(w())

        // Only the value 2 counts as checked, so any other value, including null, starts the
        // toggle off.
        w().isChecked =
            model.selectedVendorConsentState.value == 2

        v().text =
            if (w().isChecked) model.purposesOnLabel else model.purposesOffLabel

        // The label is set again inside the listener because the assignment above runs only once,
        // when G() is called.
        w().k(object : RMSwitch.a_2 {
            override fun a(view: RMSwitch, isChecked: Boolean) {
                model.onConsentToggled(isChecked)

                v().text =
                    if (isChecked) model.purposesOnLabel else model.purposesOffLabel
            }
        })

        x().text = model.consentLabel

        // Highlight the texts while focused
        u().onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                x().setTextColor(
                    ContextCompat.getColor(
                        E().context,
                        h1_2.a
                    )
                )
                v().setTextColor(
                    ContextCompat.getColor(
                        E().context,
                        h1_2.a
                    )
                )
            } else {
                x().setTextColor(
                    ContextCompat.getColor(
                        E().context,
                        h1_2.c
                    )
                )

                v().setTextColor(
                    ContextCompat.getColor(
                        E().context,
                        h1_2.c
                    )
                )
            }
        }

        // Forwards clicks on u() to w() through callOnClick, so the listener registered on w()
        // handles them.
        u().setOnClickListener { w().callOnClick() }
    }

    override fun H() {
        C().text = model.getConsentPurposesSummary()
    }

    override fun I() {
        z().text = model.consentDataProcessingTitle.toUpperCase()
    }

    override fun y(): ConsentType {
        return ConsentType.CONSENT
    }

    override fun onDestroyView() {
        super.onDestroyView()
        s()
    }

    override fun s() {
        cache?.clear()
    }

}
