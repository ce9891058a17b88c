/*
 * Shows a message row: create inflates layout J detached from parent, and each setMessage call
 * replaces the text of the purposes_message view.
 */
package consent.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.R

internal class PurposesMessageViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
    /**
     * Non-null type: if layout J has no purposes_message view, constructing the holder throws.
     */
    private val messageView: TextView = rootView.findViewById(R.id.purposes_message)

    fun setMessage(message: String) {
        messageView.text = message
    }

    companion object Factory{
        fun create(parent: ViewGroup): PurposesMessageViewHolder {
            val rootView = LayoutInflater.from(parent.context).inflate(
                R.layout.J,
                parent,
                false
            )

            return PurposesMessageViewHolder(rootView)
        }
    }
}
