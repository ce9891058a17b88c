package app.ui.binding

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter whose rows are data bindings: subclasses create the binding of a row, bind an item
 * to it and tell DiffUtil which items are the same.
 */
abstract class BindingListAdapter<T : Any, B : ViewDataBinding> : RecyclerView.Adapter<BindingViewHolder<B>>() {

    private val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
            this@BindingListAdapter.areItemsTheSame(oldItem, newItem)

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
            this@BindingListAdapter.areContentsTheSame(oldItem, newItem)
    })

    abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean

    abstract fun createBinding(parent: ViewGroup): B

    abstract fun bind(binding: B, item: T)

    fun submitList(list: List<T>?) {
        differ.submitList(list)
    }

    fun getItem(position: Int): T = differ.currentList[position]

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<B> =
        BindingViewHolder(createBinding(parent))

    override fun onBindViewHolder(holder: BindingViewHolder<B>, position: Int) {
        bindHolder(holder, position)
    }

    open fun bindHolder(holder: BindingViewHolder<out B>, position: Int) {
        bind(holder.binding, getItem(position))
        holder.binding.executePendingBindings()
    }
}
