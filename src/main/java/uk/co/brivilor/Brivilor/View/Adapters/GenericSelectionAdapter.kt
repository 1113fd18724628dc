/*
 * A generic list adapter wraps each row in a ViewBinding. Callers fill rows through the configure
 * lambda, and taps go to an OnItemClickListener, which also records the tapped row's binding in
 * selectedItemBinding. Only Card items run configure. Every row is inflated as HomeCardV2Binding,
 * and its two card views and its root all pass clicks through the same position check. Item ids
 * and view types are both the adapter position.
 */
package uk.co.brivilor.Brivilor.View.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Card
import uk.co.brivilor.Brivilor.Objects.Extensions.HelperFunctions
import uk.co.brivilor.Brivilor.databinding.HomeCardV2Binding

class GenericSelectionAdapter<T>(
    private var type: Class<T>,
    private val listener: OnItemClickListener
) : ListAdapter<T, GenericSelectionAdapter<T>.BaseViewHolder>(DiffCallback<Any>() as DiffUtil.ItemCallback<T>) {

    /**
     * No-op by default; set it before items bind, because bind passes it the binding and the Card
     * to fill.
     */
    var configure: (ViewBinding, Any) -> Unit = { _, _ -> }
    /**
     * Binding of the row most recently clicked; null until the first click.
     */
    var selectedItemBinding: ViewBinding? = null

    inner class BaseViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun <T> bind(itemToBind: T) {
            // Items that are not Card skip configure but still get click handlers below.
            if (itemToBind is Card) {
                val binding = binding as HomeCardV2Binding
                binding.apply {
                    configure.invoke(this, itemToBind)
                }
            }

            val adapter = this@GenericSelectionAdapter
            val holder = this
            when(binding) {
                is HomeCardV2Binding -> {
                    // Handle clicks on top aligned card
                    binding.cardViewTopAlignCard.setOnClickListener {
                        // adapterPosition is NO_POSITION while the row is being removed or
                        // awaiting layout, so a click then is ignored instead of reading an
                        // invalid index.
                        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                            val item = adapter.getItem(holder.adapterPosition)
                            adapter.listener.onItemClick(holder.binding, item)
                            selectedItemBinding = holder.binding
                        }
                    }
                    // Handle clicks on bottom aligned card
                    binding.cardViewBottomAlignCard.setOnClickListener {
                        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                            val item = adapter.getItem(holder.adapterPosition)
                            adapter.listener.onItemClick(holder.binding, item)
                            selectedItemBinding = holder.binding
                        }
                    }
                }
            }
            // The root also forwards clicks, so taps outside both card views still reach the
            // listener.
            binding.root.setOnClickListener {
                if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                    val item = adapter.getItem(holder.adapterPosition)
                    adapter.listener.onItemClick(holder.binding, item)
                    selectedItemBinding = holder.binding
                }
            }
        }

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        var binding: ViewBinding = HomeCardV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)

        // type is matched by exact class, so only Card::class.java enters this branch.
        when (type) {
            Card::class.java -> {
                binding = HomeCardV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }

        return BaseViewHolder(binding)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        HelperFunctions.GlideClear(ActiveFragmentManager.getCurrentActiveFragment().view)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives each row its own view type, so holders are pooled per position
     * and a new one is created for each new position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * onChange has an empty default body, so implementers need only provide onItemClick.
     */
    interface OnItemClickListener {
        fun <T> onItemClick(binding: ViewBinding, value: T)
        fun <T> onChange(
            compoundButton: CompoundButton,
            checked: Boolean,
            binding: ViewBinding,
            value: T
        ) {
        }
    }
}
