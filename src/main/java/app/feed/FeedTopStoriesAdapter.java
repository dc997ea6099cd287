/*
 * Binds one feed item into a row showing its title. It keeps the item's vintage id and data on the
 * holder. The click dispatcher, set once in the constructor, gets this holder itself, so it sees
 * whichever item was bound last.
 */
package app.feed;

import android.content.Context;
import android.view.ViewGroup;

import analytics.Analytics;
import app.callbacks2.ClickDispatcher;
import app.ui2.BindingListAdapter;
import feed.FeedItem;
import feed.FeedItemBinding;

/** A feed top story: its text; a tap opens its wine (ClickDispatcher 8). */
public final class FeedTopStoriesAdapter extends BindingListAdapter.BindingViewHolder<FeedItem, FeedItemBinding> {
    public static final int VIEW_TYPE = 2;
    public final Analytics analytics;
    public long vintageId;
    private Object data;

    public FeedTopStoriesAdapter(BindingListAdapter adapter, ViewGroup parent, Analytics analytics, Context context) {
        super(adapter, FeedItemBinding.inflate(parent));
        this.analytics = analytics;
        itemView.setOnClickListener(new ClickDispatcher(8, this, context));
    }

    public Object getData() {
        return data;
    }

    @Override
    public void bind(FeedItem current) {
        data = current.data;
        // Overwritten on each bind, because a holder is reused for other items.
        vintageId = current.vintageId;
        getBinding().title.setText(current.title);
    }
}
