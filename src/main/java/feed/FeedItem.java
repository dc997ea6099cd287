package feed;

import app.ui2.BindingListAdapter;

/** One entry of the home feed list: its id, the text it shows, what it is about and its wine. */
public final class FeedItem implements BindingListAdapter.BindingItem {
    public final long id;
    public final String title;
    public final Object data;
    public final long vintageId;

    public FeedItem(long id, String title, Object data, long vintageId) {
        this.id = id;
        this.title = title;
        this.data = data;
        this.vintageId = vintageId;
    }

    @Override
    public long getItemId() {
        return id;
    }
}
