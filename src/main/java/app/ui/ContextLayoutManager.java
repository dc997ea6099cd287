package app.ui;

import android.content.Context;

/**
 * Passes the context straight to LinearSmoothScroller. The only difference is the vertical snap
 * preference, which is always -1 (SNAP_TO_START).
 */
public final class ContextLayoutManager extends androidx.recyclerview.widget.LinearSmoothScroller {
    public ContextLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final int getVerticalSnapPreference() {
        return -1;
    }
}
