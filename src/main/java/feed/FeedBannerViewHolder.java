/*
 * Banner row of the feed list: it inflates the feed_item layout and binds a FeedItem by showing
 * only its title. VIEW_TYPE 1 tells it apart from the card row's 0.
 */
package feed;

import android.view.ViewGroup;

import analytics.Analytics;
import app.ui2.BindingListAdapter;

/** A feed banner: its text. */
public final class FeedBannerViewHolder extends BindingListAdapter.BindingViewHolder<FeedItem, FeedItemBinding> {
    public static final int VIEW_TYPE = 1;
    public final Analytics analytics;

    public FeedBannerViewHolder(BindingListAdapter adapter, ViewGroup parent, Analytics analytics) {
        // The layout is inflated before the superclass receives the binding, and parent only
        // supplies the context and layout params.
        super(adapter, FeedItemBinding.inflate(parent));
        this.analytics = analytics;
    }

    @Override
    public void bind(FeedItem current) {
        getBinding().title.setText(current.title);
    }
}
