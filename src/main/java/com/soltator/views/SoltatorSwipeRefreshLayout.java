/*
 * A thin wrapper: setInRefreshState and isInRefreshState pass straight through to
 * SwipeRefreshLayout's setRefreshing and isRefreshing, so showing or hiding the spinner from code
 * behaves exactly as in the base class.
 */
package com.soltator.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A pull-to-refresh container whose spinner the screen turns on and off. */
public class SoltatorSwipeRefreshLayout extends SwipeRefreshLayout {
    public SoltatorSwipeRefreshLayout(Context context) {
        super(context);
    }

    public SoltatorSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInRefreshState(boolean refreshing) {
        setRefreshing(refreshing);
    }

    public boolean isInRefreshState() {
        return isRefreshing();
    }
}
