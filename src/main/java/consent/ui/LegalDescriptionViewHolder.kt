/*
 * Shows one text block as a list row: create inflates layout D detached from parent, and
 * setDescription sets the text of the legal_description view.
 */
package consent.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.R

internal class LegalDescriptionViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    /**
     * findViewById's result goes into a non-null type, so if layout D lacks this id, building the
     * holder throws.
     */
    private val descriptionView: TextView = rootView.findViewById(R.id.legal_description)

    fun setDescription(description: String) {
        descriptionView.text = description
    }

    companion object Factory{
        fun create(parent: ViewGroup): LegalDescriptionViewHolder {
            val rootView = LayoutInflater.from(parent.context).inflate(
                R.layout.D,
                parent,
                false
            )

            return LegalDescriptionViewHolder(rootView)
        }
    }
}
