/*
 * An adapter that renders location names as checked text rows. Only a row whose name equals the
 * given place gets the tick, the bold orange style and the spoken "selected" prefix. getView
 * reuses recycled rows through a ViewHolder kept in the view's tag.
 */
package location

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import app.databinding.PlacesListItemBinding
import app.ui.util2.ItemListAdapter
import app.ui.util2.setTextAppearance
import com.orange.maison.connectee.R

internal class LocationsAdapter(context: Context,
                               private val locations: List<String>,
                               private val place: String) : ItemListAdapter<String>(locations) {

    private val inflater = LayoutInflater.from(context)

    private fun bindView(view: CheckedTextView, location: String) {
        // Plain string equality: every entry equal to place is marked, and a name differing only
        // in case is not.
        val selected = location == place

        view.text = location
        view.context.also {
            // The prefix string is joined directly to the name, with no separator added here.
            view.contentDescription = if (selected) it.getString(R.string.selected_content_description) + location else location
        }
        // Zero means no drawable, so unselected or reused rows lose any earlier tick and the other
        // three sides stay empty.
        view.setCompoundDrawablesWithIntrinsicBounds(if (selected) R.drawable.ic_tick else 0, 0, 0, 0)
        view.isChecked = selected
        view.setTextAppearance(if (selected) R.style.font_bold_orange else R.style.font_standard)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding: PlacesListItemBinding?
        val view: View?
        val holder: ViewHolder?

        if (convertView == null) {
            binding = PlacesListItemBinding.inflate(inflater, parent, false)
            view = binding.root
            holder = ViewHolder(binding.placeItem)
            // Storing the holder in the tag lets a recycled convertView skip looking up its child
            // view again.
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as LocationsAdapter.ViewHolder
        }

        // Every field of the row is rewritten here, so nothing carries over from the item the view
        // showed before.
        bindView(holder.checkedTextView, locations[position])

        return view!!
    }

    internal class ViewHolder(val checkedTextView: CheckedTextView)
}
