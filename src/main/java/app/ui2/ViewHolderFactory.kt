/*
 * Concrete BindingListAdapter that builds feed card, banner and top-stories holders by view type,
 * handing each the analytics tracker.
 */
package app.ui2

import analytics.Analytics
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import feed.FeedBannerViewHolder
import feed.FeedCardViewHolder
import app.feed.FeedTopStoriesAdapter

class ViewHolderFactory(
  val tracker: Analytics,
  context: FragmentActivity
) : BindingListAdapter() {

  val context: Context = context

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Any other view type throws, so every added item must use one of these three types.
    return when (viewType) {
      FeedCardViewHolder.VIEW_TYPE -> FeedCardViewHolder(this, parent, tracker)
      FeedBannerViewHolder.VIEW_TYPE -> FeedBannerViewHolder(this, parent, tracker)
      FeedTopStoriesAdapter.VIEW_TYPE -> FeedTopStoriesAdapter(this, parent, tracker, context)
      else -> throw RuntimeException("Undefined View Type!")
    }
  }
}
