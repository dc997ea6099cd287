package app.ui;

import android.content.Context;

/**
 * Passes the context straight to r_2. The only difference is h(), which always returns -1.
 */
public final class ContextLayoutManager extends androidx.recyclerview.widget.r_2 {
    public ContextLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final int h() {
        return -1;
    }
}
