/*
 * Shows a section heading row: create inflates layout F unattached, and setTitle puts the string
 * into the purposes_section_title view.
 */
package consent.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.R

internal class PurposesSectionTitleViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    /**
     * findViewById's platform result is checked against this non-null type, so a layout without
     * this id fails at construction.
     */
    private val titleView: TextView = rootView.findViewById(R.id.purposes_section_title)

    fun setTitle(title: String) {
        titleView.text = title
    }

    companion object Factory{
        fun create(parent: ViewGroup): PurposesSectionTitleViewHolder {
            val rootView = LayoutInflater.from(parent.context).inflate(
                R.layout.F,
                parent,
                false
            )

            return PurposesSectionTitleViewHolder(rootView)
        }
    }
}
