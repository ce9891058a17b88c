package com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import com.orange.maison.connectee.R
import app.databinding.TunnelInputHourOrDurationBinding
import app.screen.model.ScreenModel
import app.ui.util2.ItemListAdapter
import app.ui.util2.setTextAppearance
import app.ui.util2.toSpanned

/**
 * Subclasses supply labels, model updates and the list description. `binding` is set only in
 * onCreateView, so every helper here must run after the view exists.
 */
abstract class TunnelChoiceFragment<T, U : ScreenModel>() : BaseTunnelFragment<U>() {

    lateinit var binding: TunnelInputHourOrDurationBinding

    /**
     * Show the custom choice depending on the passed {@code choiceIsSelected} and {@code value}.
     * @param choiceIsSelected if true, this choice is currently selected so visual appearance will be set accordingly.
     *                         If that parameters is false, all visual settings which define if a choice
     *                         is selected are set back to a "not selected" state.
     * @param value the custom value to display; if empty, the value label is hidden.
     * @return the text view showing the custom value
     */
    protected fun showCustomChoice(choiceIsSelected: Boolean, value: String = ""): TextView {
        val view = binding.includedHeader

        val style = if (choiceIsSelected) R.style.font_bold_orange else R.style.font_bold

        // INVISIBLE rather than GONE keeps the icon's space, so the title does not shift when
        // selection changes.
        view.iconImage.visibility = if (choiceIsSelected) View.VISIBLE else View.INVISIBLE

        view.titleText.run {
            setTextAppearance(style)
            setText(
                getString(
                    if (value.isNotEmpty())
                        R.string.dorbevio_tunnel_chosen_custom_value
                    else
                        R.string.dorbevio_tunnel_choose_custom_value
                )
            )
        }
        view.valueText.run {
            visibility =
                if (value.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            setTextAppearance(style)
            text = value
        }

        // Returned even when hidden, so callers get the same view whether or not a value is shown.
        return view.valueText
    }

    /**
     * Update selection on the passed element if available. If no element is available, an attempt to display the selected value on
     * the custom option is done.
     */
    protected fun selectItem(item: T?) {
        val listView = binding.hourList
        val adapter = listView.adapter
        val count = adapter.count

        if (count > 0) {
            for (position in 0 until count) {
                // Matching uses `==`, so T needs a meaningful equals. A null item matches a null
                // suggestion.
                if (item == adapter.getItem(position)) {
                    listView.setItemChecked(position, true)
                    return
                }
            }
        }

        // Reached when no suggestion equals the item, including when the list is empty. The custom
        // row is then marked selected with the item's label.
        showCustomChoice(true, getSuggestionLabel(item))
    }

    /**
     * Setup title and suggestion list with a SuggestionAdapter.
     */
    protected fun setupSuggestions(title: String, tunnelSuggestions: List<T?>): ListView {
        val binding = binding

        binding.emptyLabel.text = title.toSpanned()

        val listView = binding.hourList

        listView.contentDescription = getSuggestionsContentDescription()
        listView.adapter = SuggestionAdapter(tunnelSuggestions)

        listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            showCustomChoice(false)
            updateModel(listView.adapter.getItem(position) as T?)
        }

        return listView
    }

    protected fun clearSelection() {
        val listView = binding.hourList
        // Only unchecks when a row is actually checked. `checkedItemPosition` is INVALID_POSITION
        // when nothing is.
        if (listView.checkedItemPosition != ListView.INVALID_POSITION) {
            listView.setItemChecked(listView.checkedItemPosition, false)
        }
    }


    // region fragment lifecycle
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = TunnelInputHourOrDurationBinding.inflate(inflater, container, false)
        return binding.root
    }
    // endregion

    // region sub-classes
    abstract fun getSuggestionLabel(item: T?): String

    /**
     * Update model with the given item.
     */
    protected abstract fun updateModel(item: T?)


    abstract fun getSuggestionsContentDescription() : String
    // endregion

    inner class SuggestionAdapter(suggestions: List<T?>) : ItemListAdapter<T?>(suggestions) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled view is reused only if it is a SuggestionItemView. Otherwise a new one is
            // created.
            val view = convertView as? SuggestionItemView ?: SuggestionItemView(parent.context)
            view.setData(getSuggestionLabel(getItem(position)))
            return view
        }
    }
}
