/*
 * Shows ListItem entries as section headers and country rows, choosing the row type with isHeader.
 * The layout resource ids serve as view types, so onCreateViewHolder matches on them directly.
 * Tapping a country row reports the item's title and key to the listener.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltator.models.ListItem
import com.soltator.views.R
import com.soltator.views.databinding.CountryItemBinding
import com.soltator.views.databinding.HeaderItemBinding

class ListItemAdapter(var items: java.util.ArrayList<ListItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnCountryClickListener {
        fun onCountrySelected(countryName: String, countryCode: String)
    }

    /**
     * Optional; taps do nothing while it is null.
     */
    var listener: OnCountryClickListener? = null

    override fun getItemViewType(position: Int): Int {
        return if (items[position].isHeader()) R.layout.header_item else R.layout.country_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.header_item -> {
                val binding = HeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(binding)
            }
            R.layout.country_item -> {
                val binding = CountryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CountryViewHolder(binding)
            }
            else -> {
                // Any unexpected view type falls back to a country row.
                val binding = CountryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CountryViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CountryViewHolder -> {
                holder.binding.tvName.text = items[position].getTitle()
                // The listener keeps the position this row was bound with and reads title and key
                // from items at tap time.
                holder.itemView.setOnClickListener {
                    if (listener != null) {
                        // Title and key must both be non-null here, or the !! throws.
                        listener!!.onCountrySelected(items[position].getTitle()!!, items[position].key!!)
                    }
                }
            }
            is HeaderViewHolder -> {
                // Header rows only show their title and take no clicks.
                holder.binding.tvSectionName.text = items[position].getTitle()
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class CountryViewHolder(val binding: CountryItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class HeaderViewHolder(val binding: HeaderItemBinding) : RecyclerView.ViewHolder(binding.root)
}
