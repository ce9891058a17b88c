/*
 * Adapts the shared z1_2 screen to required purposes: it reports ConsentType.REQUIRED, hides u(),
 * indents D() and fills the text views from model strings.
 */
package consent.purposes

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import io.didomi.sdk.i1_2
import io.didomi.sdk.z1_2

class EssentialPurposesFragment : z1_2() {

    override fun y(): ConsentType {
        return ConsentType.REQUIRED
    }

    override fun G() {
        u().visibility = View.GONE

        // Skipped when no context is attached, which leaves D() with its existing margin.
        context?.let { context ->
            val layoutParams: ConstraintLayout.LayoutParams = D().layoutParams as ConstraintLayout.LayoutParams
            layoutParams.leftMargin = context.resources.getDimensionPixelSize(i1_2.g)
            D().layoutParams = layoutParams
        }
    }

    override fun H() {
        C().text = model.getVendorPolicyUrl()
    }

    override fun I() {
        z().text = model.getEssentialPurposesTitle().toUpperCase()
    }
}
