/*
 * Binds each list row by passing the holder's binding and its list item to bindItem. DiffUtil's
 * item and content checks go through a private callback to the adapter's own abstract methods.
 * Each row is created by createBinding and wrapped in a BindingViewHolder.
 */
package app.ui.binding

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * ListAdapter whose rows are data bindings: subclasses create the binding, bind one item into it
 * and tell DiffUtil which items and contents are the same.
 */
abstract class BindingListAdapter<T : Any, B : ViewDataBinding> private constructor(diff: ItemDiff<T>) :
    ListAdapter<T, BindingViewHolder<B>>(diff) {

    constructor() : this(ItemDiff())

    init {
        // The callback is passed to the super constructor before this adapter exists, so its link
        // back to the adapter is set here. Until this line runs, the lateinit field is unset.
        diff.adapter = this
    }

    abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean

    abstract fun createBinding(parent: ViewGroup): B

    abstract fun bindItem(binding: B, item: T)

    open fun bindHolder(holder: BindingViewHolder<out B>, position: Int) {
        bindItem(holder.binding, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<B> =
        BindingViewHolder(createBinding(parent))

    override fun onBindViewHolder(holder: BindingViewHolder<B>, position: Int) {
        bindHolder(holder, position)
    }

    private class ItemDiff<T : Any> : DiffUtil.ItemCallback<T>() {
        lateinit var adapter: BindingListAdapter<T, *>

        /**
         * Both checks go straight to the subclass, so the subclass decides how rows are matched
         * and how changes are detected.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T) = adapter.areItemsTheSame(oldItem, newItem)

        override fun areContentsTheSame(oldItem: T, newItem: T) = adapter.areContentsTheSame(oldItem, newItem)
    }
}
