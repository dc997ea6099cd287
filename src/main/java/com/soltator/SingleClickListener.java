package com.soltator;

import android.os.SystemClock;
import android.view.View;

/** A click listener that ignores clicks coming within an interval of the last handled one. */
public abstract class SingleClickListener implements View.OnClickListener {
    private final long interval;
    private long lastClick;

    public SingleClickListener() {
        this(1000L);
    }

    public SingleClickListener(long interval) {
        this.interval = interval;
    }

    public abstract void onSingleClick(View view);

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0L && now - lastClick < interval) {
            return;
        }
        lastClick = now;
        onSingleClick(view);
    }
}
