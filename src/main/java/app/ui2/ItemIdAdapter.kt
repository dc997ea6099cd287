package app.ui2

import androidx.recyclerview.widget.RecyclerView
import sections.SectionedAdapter

/**
 * Adapter that derives item ids from the item type and the position
 */
open class ItemIdAdapter : SectionedAdapter<RecyclerView.ViewHolder>() {
  final override fun getItemId(position: Int): Long {
    // Type 2 at position 15 gives id 2015, so the id changes whenever an item's position changes.
    val itemId = (itemTypeAt(position) * 1000 + position).toLong()
    checkNotNull(items[position])
    return itemId
  }
}
