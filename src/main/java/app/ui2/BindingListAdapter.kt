/*
 * Base RecyclerView adapter that keeps rows as (view type, item) pairs and binds them through
 * BindingViewHolder subclasses. Item count, view type and item id are all read from that one list
 * under the adapter's lock. Subclasses only create holders, and each holder receives its item
 * through a typed bind call.
 */
package app.ui2

import android.util.Pair
import androidx.recyclerview.widget.RecyclerView
import bindings.LayoutBinding

abstract class BindingListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Ids come from each item's getItemId, so items need distinct ids that do not change while they
   * are listed.
   */
  init {
    // Set stable ItemIds
    setHasStableIds(true)
  }

  val items = ArrayList<Pair<Int, BindingItem>>()

  val uniqueItems = LinkedHashSet<Any>()


  final override fun getItemCount(): Int = synchronized(this) {
    items.size
  }

  final override fun getItemId(position: Int): Long = synchronized(this) {
    getItem(position).getItemId()
  }

  /**
   * Adding does not notify the adapter; callers must call a notify method afterwards.
   */
  fun addItem(viewType: Int, data: BindingItem): Unit = synchronized(this) {
    items.add(Pair.create(viewType, data))
  }

  fun addItems(type: Int, data: List<BindingItem>): Unit = synchronized(this) {
    data.forEach {
      addItem(type, it)
    }
  }

  fun getItem(position: Int): BindingItem = synchronized(this) {
    items[position].second
  }

  open fun onBindViewHolder(holder: BindingViewHolder<*, *>, position: Int) {
    (holder as BindingViewHolder<BindingItem, *>).bind(getItem(position))
  }

  final override fun getItemViewType(position: Int): Int = synchronized(this) {
    items[position].first
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    onBindViewHolder(holder as BindingViewHolder<*, *>, position)
  }

  /**
   * The base version falls back to the two-argument bind, so payload binds also end in the typed
   * bind.
   */
  final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
    super.onBindViewHolder(holder as BindingViewHolder<*, *>, position, payloads)
  }

  abstract class BindingViewHolder<T : BindingItem, B : LayoutBinding>(
    val adapter: BindingListAdapter,
    val binding: B
  ) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Uses adapterPosition; with no position (-1), getItem throws an index error.
     */
    fun currentItem() = adapter.getItem(adapterPosition) as T

    abstract fun bind(current: T)
  }


  interface BindingItem {
    /**
     * supply item ids
     */
    fun getItemId(): Long
  }
}
