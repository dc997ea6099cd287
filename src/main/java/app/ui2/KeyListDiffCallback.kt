/*
 * Diffs two lists of string keys for DiffUtil, treating equal strings as the same item with the
 * same contents, so diffs give insertions, removals and moves but no in-place changes.
 */
package app.ui2

import androidx.recyclerview.widget.DiffUtil

class KeyListDiffCallback(val oldList: List<String>, val newList: List<String>) : DiffUtil.Callback() {
  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return oldList[oldItemPosition] == newList[newItemPosition]
  }

  override fun getOldListSize(): Int = oldList.size

  override fun getNewListSize(): Int = newList.size

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return oldList[oldItemPosition] == newList[newItemPosition]
  }

}
