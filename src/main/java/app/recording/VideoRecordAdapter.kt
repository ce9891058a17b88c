package app.recording

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.databinding.TimelineEventBinding
import app.ui.binding.BindingListAdapter
import app.ui.binding.BindingViewHolder

import com.orange.maison.connectee.R

/**
 * Keeps at most one row styled as selected. A null listener still lets clicks change the
 * highlight.
 */
class VideoRecordAdapter(context: Context, private val listener: OnVideoClickListener?) :
        BindingListAdapter<VideoRecordViewInfo, TimelineEventBinding>() {

    interface OnVideoClickListener {
        fun onVideoClick(videoRecordId: String)
    }

    /**
     * This points to a view binding, not an item. Recycled holders reuse bindings, so it can end
     * up showing a different record.
     */
    private var selectedBinding: TimelineEventBinding? = null

    /**
     * The old row is cleared before the new one is styled. Clicking the selected row again clears
     * it and then re-selects it, so it stays highlighted. The listener is called only when a model
     * is bound.
     */
    private fun onItemClick(binding: TimelineEventBinding, view: View) {
        getSelectedBinding()?.run {
            clearSelectedStyle(this)
        }
        setSelectedStyle(binding)
        setSelectedBinding(binding)
        binding.model?.run {
            listener?.onVideoClick(id)
        }
    }

    private fun setSelectedStyle(binding: TimelineEventBinding) {
        binding.container.isSelected = true
        binding.firstLabel.setTypeface(null, Typeface.BOLD)
        binding.secondLabel.setTypeface(null, Typeface.BOLD)
        binding.separator.itemDisabled = false
    }

    private fun clearSelectedStyle(binding: TimelineEventBinding) {
        binding.container.isSelected = false
        binding.firstLabel.setTypeface(Typeface.DEFAULT)
        binding.secondLabel.setTypeface(Typeface.DEFAULT)
        binding.separator.itemDisabled = true
    }

    override fun areItemsTheSame(
            oldItem: VideoRecordViewInfo,
            newItem: VideoRecordViewInfo
    ): Boolean = oldItem.id == newItem.id

    // Contents are never treated as equal, so items are always rebound.
    override fun areContentsTheSame(
            oldItem: VideoRecordViewInfo,
            newItem: VideoRecordViewInfo
    ): Boolean = false

    override fun bind(binding: TimelineEventBinding, item: VideoRecordViewInfo) {
        binding.model = item
        binding.firstLabel.contentDescription = "Vidéo enregistrée ${item.day}"
    }

    override fun createBinding(parent: ViewGroup): TimelineEventBinding =
            DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.view_video_record_list_item,
                    parent,
                    false
            )

    /**
     * Every bind resets the separator to disabled. Only the first row skips the upper part and
     * only the last skips the lower one: with 3 items, position 0 has no up part and position 2 no
     * down part.
     */
    override fun bindHolder(holder: BindingViewHolder<out TimelineEventBinding>, position: Int) {
        super.bindHolder(holder, position)
        holder.binding.separator.shouldPaintUpPart = position != 0
        holder.binding.separator.itemDisabled = true
        holder.binding.separator.shouldSkipDownPart = position == itemCount - 1
        holder.binding.separator.invalidate()

        // The click handler captures this holder's binding, so the click selects whatever this
        // view currently shows.
        val binding = holder.binding
        holder.binding.container.setOnClickListener {
            onItemClick(binding, it)
        }
    }

    fun getSelectedBinding(): TimelineEventBinding? = selectedBinding

    fun setSelectedBinding(binding: TimelineEventBinding?) {
        this.selectedBinding = binding
    }

    /**
     * Calling this when nothing is selected just leaves the reference null.
     */
    fun clearSelection() {
        selectedBinding?.run {
            clearSelectedStyle(this)
        }
        selectedBinding = null
    }
}
