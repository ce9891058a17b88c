package consent.purposes

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import io.didomi.sdk.i1_2
import io.didomi.sdk.z1_2

class AdditionalDataFragment : z1_2() {
    private var cache: HashMap<*, *>? = null

    override fun G() {
        u().visibility = View.GONE

        // Reuse the layout params with a fixed left margin
        context?.let {
            // The cast throws if these are not ConstraintLayout params; D()'s own params
            // are then reassigned to D().
            val params = D().layoutParams as ConstraintLayout.LayoutParams
            params.leftMargin = it.resources.getDimensionPixelSize(i1_2.g)
            D().layoutParams = params
        }
    }

    override fun H() {
        C().text = model.getFeaturesText()
    }

    override fun I() {
        z().text = model.additionalDataProcessingTitle.toUpperCase()
    }

    override fun y(): ConsentType {
        return ConsentType.ADDITIONAL
    }

    override fun onDestroyView() {
        super.onDestroyView()
        s()
    }

    override fun s() {
        cache?.clear()
    }
}
