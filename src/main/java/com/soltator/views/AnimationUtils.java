package com.soltator.views;

import android.view.View;

/** Shows a view with a short fade-in, and hides it. */
public final class AnimationUtils {
    private AnimationUtils() {
    }

    public static void showView(View view) {
        if (view == null || view.getVisibility() == View.VISIBLE) {
            return;
        }
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(200);
    }

    public static void hideView(View view) {
        if (view != null) {
            view.animate().cancel();
            view.setVisibility(View.GONE);
        }
    }

    public static void showView(View view, View other) {
        showView(view);
        showView(other);
    }

    /** Hides the view as given: GONE or INVISIBLE (which keeps its space). */
    public static void hideView(View view, int visibility) {
        if (view != null) {
            view.animate().cancel();
            view.setVisibility(visibility);
        }
    }
}
