/*
 * Filters the adapter's keys by case-insensitive substring match, then swaps the result into
 * filteredKeys and sends the changes to the adapter through DiffUtil.
 */
package app.ui2

import android.text.TextUtils
import android.widget.Filter
import java.util.ArrayList
import java.util.Locale

class OverrideKeyFilter(private val adapter: OverrideKeysAdapter) : Filter() {

  override fun performFiltering(constraint: CharSequence): Filter.FilterResults {
    val filterResults = Filter.FilterResults()

    // An empty constraint returns allKeys itself, not a copy, so filteredKeys then refers to the
    // same list.
    if (TextUtils.isEmpty(constraint)) {
      filterResults.let {
        it.values = adapter.allKeys
        it.count = adapter.allKeys.size
      }
    } else {
      val filteredList = ArrayList<String>()
      adapter.allKeys.forEach {
        // Both sides are lowercased in the default locale; for example "Foo" matches the
        // constraint "oO" because "foo" contains "oo".
        if (it.lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault()))) {
          filteredList.add(it)
        }
      }

      filterResults.let {
        it.values = filteredList
        it.count = filteredList.size
      }
    }


    return filterResults
  }

  override fun publishResults(constraint: CharSequence, results: Filter.FilterResults) {
    val filteredResults = (results.values as MutableList<String>)
    val oldList = adapter.filteredKeys
    val newList = filteredResults

    // Set before dispatching, because the adapter's count and binds read filteredKeys while the
    // updates are applied.
    adapter.filteredKeys = newList

    val diffResult = androidx.recyclerview.widget.DiffUtil.calculateDiff(KeyListDiffCallback(oldList, newList))
    diffResult.dispatchUpdatesTo(adapter)
  }
}
