/*
 * Shows a footer message row: create inflates layout K unattached to parent, and setMessage sets
 * the text of the purposes_message view.
 */
package consent.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.R

internal class PurposesFooterMessageViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
    /**
     * PurposesMessageViewHolder looks up the same id in layout J, so both layouts must contain a
     * TextView with it.
     */
    private val messageView: TextView = rootView.findViewById(R.id.purposes_message)

    fun setMessage(message: String) {
        messageView.text = message
    }

    companion object Factory{
        fun create(parent: ViewGroup): PurposesFooterMessageViewHolder {
            val rootView = LayoutInflater.from(parent.context).inflate(
                R.layout.K,
                parent,
                false
            )

            return PurposesFooterMessageViewHolder(rootView)
        }
    }
}
