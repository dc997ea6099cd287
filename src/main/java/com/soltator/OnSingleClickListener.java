package com.soltator;

import android.os.SystemClock;
import android.view.View;

/** A click listener that ignores a second tap within a second of the first (no double submits). */
public abstract class OnSingleClickListener implements View.OnClickListener {
    private static final long INTERVAL_MS = 1000L;
    private long lastClick;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0L && now - lastClick < INTERVAL_MS) {
            return;
        }
        lastClick = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
