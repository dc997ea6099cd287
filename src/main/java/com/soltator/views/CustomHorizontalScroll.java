/*
 * A horizontal scroll view with a flag that, while set, keeps its own touch handling from running.
 */
package com.soltator.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/** A horizontal row that can be locked, so it doesn't scroll. */
public class CustomHorizontalScroll extends HorizontalScrollView {
    private boolean disabled;

    public CustomHorizontalScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisableStatus(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, false reports the event as not consumed, and the scroll logic in super
        // never sees it.
        return !disabled && super.onTouchEvent(event);
    }
}
