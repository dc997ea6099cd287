/*
 * A RecyclerView with its own vertical LinearLayoutManager. Its scroll listener notifies every
 * load-more listener whenever a downward scroll leaves the last visible row within five of the
 * end. It fires again on each such scroll event, so only disableOnScrollListener holds it off
 * during a load. setLastPage stops it for good, as nothing clears the flag.
 */
package com.soltator.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list that asks its listeners for more rows when it is scrolled near its end (unless disabled). */
public class PaginatedRecyclerView extends RecyclerView {
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    static final int THRESHOLD = 5;
    private final List<OnLoadMoreListener> loadMoreListeners = new ArrayList<>();
    private boolean scrollListenerEnabled = true;
    private boolean lastPage;

    public PaginatedRecyclerView(Context context) {
        this(context, null);
    }

    public PaginatedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast assumes a LinearLayoutManager, so another layout manager type would
                // throw here.
                LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
                Adapter<?> adapter = getAdapter();
                if (scrollListenerEnabled && !lastPage && dy > 0 && manager != null && adapter != null
                        && manager.findLastVisibleItemPosition() >= adapter.getItemCount() - THRESHOLD) {
                    // Iterates a copy so a listener may add listeners during the loop without a
                    // ConcurrentModificationException.
                    for (OnLoadMoreListener listener : new ArrayList<>(loadMoreListeners)) {
                        listener.onLoadMore();
                    }
                }
            }
        });
    }

    public void addOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListeners.add(listener);
    }

    /** No page follows: load-more stops. */
    public void setLastPage() {
        lastPage = true;
    }

    public void disableOnScrollListener() {
        scrollListenerEnabled = false;
    }

    public void enableOnScrollListener() {
        scrollListenerEnabled = true;
    }
}
