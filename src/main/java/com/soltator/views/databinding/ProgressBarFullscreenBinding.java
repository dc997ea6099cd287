/*
 * Builds the overlay in code, with no layout file: a FrameLayout holding one ProgressBar, returned
 * hidden (GONE) so the caller shows it by changing its visibility.
 */
package com.soltator.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** The full-screen progress overlay: a container with a spinner, hidden until shown. */
public final class ProgressBarFullscreenBinding {
    public final View progressBarContainer;

    private ProgressBarFullscreenBinding(View progressBarContainer) {
        this.progressBarContainer = progressBarContainer;
    }

    public static ProgressBarFullscreenBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        FrameLayout container = new FrameLayout(inflater.getContext());
        container.addView(new ProgressBar(inflater.getContext()));
        container.setVisibility(View.GONE);
        // With a null parent, the container is left unattached and the caller must add getRoot
        // itself.
        if (parent != null) {
            parent.addView(container);
        }
        return new ProgressBarFullscreenBinding(container);
    }

    public View getRoot() {
        return progressBarContainer;
    }
}
