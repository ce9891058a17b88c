/*
 * Fills one catalog row from an entry: its texts, an accessibility description and an optional
 * image resolved from the entry's assets.
 */
package app.dorbevio.catalog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import app.automation.rules.DorbevioCatalogEntry
import app.core.IconResolver
import app.databinding.ViewDorbevioCatalogBinding

import com.orange.maison.connectee.R

class EntryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    internal val binding = ViewDorbevioCatalogBinding.inflate(LayoutInflater.from(context),this, true)

    fun bindEntry(
        entry: DorbevioCatalogEntry
    ) = entry.run {
        // The entry title goes into subtitleView, and the short description goes into titleView
        // below.
        binding.subtitleView.text = description.title
        binding.subtitleView.contentDescription = context.getString(
            R.string.available_dorbevio_name_content_description,
            description.title
        )
        binding.titleView.text = description.shortDescription

        // When imageCatalog is null, the image view is left untouched; otherwise, IconResolver
        // turns the value into a drawable resource id.
        assets.imageCatalog?.let {
            binding.imageView.setImageResource(
                IconResolver.resolve(context, it)
            )
        }
    }
}
