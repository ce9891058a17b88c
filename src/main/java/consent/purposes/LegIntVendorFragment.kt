package consent.purposes

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import io.didomi.sdk.h1_2
import io.didomi.sdk.i1_2
import io.didomi.sdk.z1_2

class LegIntVendorFragment : z1_2() {

    override fun y(): ConsentType {
        return ConsentType.LEGINT
    }

    override fun G() {
        w().visibility = View.GONE

        // Anchor the description and the state label to the end of the checkbox
        val constraintSet = ConstraintSet()
        constraintSet.clone(u())
        // Constraint sides 1 and 2 are ConstraintSet.LEFT and RIGHT. Clearing both horizontal
        // anchors of x() and v() leaves only the new link from their left to A()'s right.
        constraintSet.clear(x().id, 1)
        constraintSet.clear(x().id, 2)
        constraintSet.clear(v().id, 1)
        constraintSet.clear(v().id, 2)
        constraintSet.connect(x().id, 1, A().id, 2)
        constraintSet.connect(v().id, 1, A().id, 2)
        constraintSet.applyTo(u())

        // Margins need resources, so with no attached context the views keep their current margins
        // while the constraints above still apply.
        context?.let { context ->
            val layoutParams: ConstraintLayout.LayoutParams = A().layoutParams as ConstraintLayout.LayoutParams
            layoutParams.leftMargin = context.resources.getDimensionPixelSize(i1_2.h)
            A().layoutParams = layoutParams

            var layoutParams2: ConstraintLayout.LayoutParams = x().layoutParams as ConstraintLayout.LayoutParams
            layoutParams2.leftMargin = context.resources.getDimensionPixelSize(i1_2.i)
            x().layoutParams = layoutParams2

            layoutParams2 = v().layoutParams as ConstraintLayout.LayoutParams
            layoutParams2.leftMargin = context.resources.getDimensionPixelSize(i1_2.i)
            v().layoutParams = layoutParams2
        }

        bindListeners()
    }

    private fun bindListeners() {
        A().setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // isChecked is read after the toggle, so the model and the label get the new
                // state.
                model.setLegIntEnabledForAll(A().isChecked)
                v().text = if (A().isChecked) model.getObjectToLegitimateInterestStatusOnLabel() else model.getObjectToLegitimateInterestStatusOffLabel()
            }
        })

        // A null value leaves A() unchanged; any value other than 2 checks it, so 0 or 1 checks it
        // and 2 unchecks it.
        model.selectedVendorLegIntState.value?.let {
            A().isChecked = it != 2
        }
        // Set after the checked state is restored, so the label matches it before any click.
        v().text = if (A().isChecked) model.getObjectToLegitimateInterestStatusOnLabel() else model.getObjectToLegitimateInterestStatusOffLabel()
        x().text = model.objectToLegitimateInterestLabel

        // Highlight the checkbox and labels while the row has focus
        u().setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                CompoundButtonCompat.setButtonTintList(A(), ContextCompat.getColorStateList(A().context, h1_2.a))
                x().setTextColor(ContextCompat.getColor(E().context, h1_2.a))
                v().setTextColor(ContextCompat.getColor(E().context, h1_2.a))
            } else {
                CompoundButtonCompat.setButtonTintList(A(), ContextCompat.getColorStateList(A().context, h1_2.d))
                x().setTextColor(ContextCompat.getColor(E().context, h1_2.c))
                v().setTextColor(ContextCompat.getColor(E().context, h1_2.c))
            }
        }
        // performClick runs the listener above, so tapping the row toggles A() and updates the
        // model and label the same way.
        u().setOnClickListener { A().performClick() }

    }

    override fun H() {
        C().text = model.getLegIntPurposesSummary()
    }

    override fun I() {
        z().text = model.getLegitimateInterestDataProcessingTitle().toUpperCase()
    }
}
