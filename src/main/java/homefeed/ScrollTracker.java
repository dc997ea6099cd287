package homefeed;

import androidx.recyclerview.widget.RecyclerView;

/** A list and its scroll listener; androidx.activity.b_2 18 tells the listener the list came to rest. */
public final class ScrollTracker {
    public final RecyclerView recyclerView;
    public final RecyclerView.OnScrollListener scrollListener;

    public ScrollTracker(RecyclerView recyclerView, RecyclerView.OnScrollListener scrollListener) {
        this.recyclerView = recyclerView;
        this.scrollListener = scrollListener;
    }
}
