package com.soltator.views;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages a list as it scrolls: once the first page (asked for by the screen) has come, reaching the
 * last rows asks for the next page, one at a time, until a page comes back short.
 */
public final class PagingScrollHelper extends RecyclerView.OnScrollListener {
    /** Loads a page (0 is the first). */
    public interface Callbacks {
        void loadNextPage(long offset);
    }

    static final String STATE = "paging_next_page";
    public final Callbacks callbacks;
    private int pageSize = 20;
    private long nextPage;
    private boolean loading;
    private boolean ended;

    public PagingScrollHelper(Callbacks callbacks, Bundle savedState) {
        this.callbacks = callbacks;
        if (savedState != null) {
            nextPage = savedState.getLong(STATE);
        }
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public synchronized void reset() {
        nextPage = 0;
        loading = false;
        ended = false;
    }

    /** A page came with this many rows; fewer than a page means there are no more. */
    public synchronized void setAdded(int count) {
        ended = count < pageSize;
        nextPage++;
        loading = false;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putLong(STATE, nextPage);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager) || dy <= 0) {
            return;
        }
        long page;
        synchronized (this) {
            int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
            if (loading || ended || nextPage == 0 || last < manager.getItemCount() - 3) {
                return;
            }
            loading = true;
            page = nextPage;
        }
        callbacks.loadNextPage(page);
    }
}
