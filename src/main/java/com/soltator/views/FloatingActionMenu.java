/*
 * The last child acts as the menu button, and every other child is an item shown or hidden
 * together. Button clicks go to the listener set by setOnMenuButtonClickListener. Only without one
 * does the button toggle the items, which start hidden once inflation finishes.
 */
package com.soltator.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A floating button (its first child) that opens a menu of the other children above it.
 */
public class FloatingActionMenu extends LinearLayout {
    private boolean opened;
    private View.OnClickListener menuButtonListener;

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // getChildAt returns null for an empty layout, so then no button handler is set.
        View button = getChildAt(getChildCount() - 1);
        if (button != null) {
            button.setOnClickListener(v -> {
                if (menuButtonListener != null) {
                    menuButtonListener.onClick(v);
                } else {
                    toggle(true);
                }
            });
        }
        show(false);
    }

    public void setOnMenuButtonClickListener(View.OnClickListener listener) {
        menuButtonListener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    public void toggle(boolean animate) {
        show(!opened);
    }

    public void close(boolean animate) {
        show(false);
    }

    private void show(boolean open) {
        opened = open;
        // The bound stops before the last child, the button, so its visibility is never changed.
        for (int i = 0; i < getChildCount() - 1; i++) {
            getChildAt(i).setVisibility(open ? VISIBLE : GONE);
        }
    }
}
