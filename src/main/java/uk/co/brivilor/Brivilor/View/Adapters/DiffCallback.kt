package uk.co.brivilor.Brivilor.View.Adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * Item callback for GenericSelectionAdapter, which casts DiffCallback<Any> to its own item type.
 * The same item is the same object (greenDAO's session identity scope gives one object per row);
 * contents compare with equals, which is identity for entities (none overrides it).
 */
class DiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem === newItem

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
