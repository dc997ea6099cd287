/*
 * Builds a FrameLayout holding a ProgressBar in code and exposes both through Binding, where the
 * progress bar serves as the loading group.
 */
package com.soltator.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

/** The add-to-cart step; its loading group shows until the load is no longer running (androidx.lifecycle.p_2 18). */
public class AddToCartFragment extends Fragment {
    public Binding binding;

    public static final class Binding {
        public final FrameLayout root;
        public final View loadingGroup;

        Binding(FrameLayout root, View loadingGroup) {
            this.root = root;
            this.loadingGroup = loadingGroup;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        ProgressBar loading = new ProgressBar(inflater.getContext());
        root.addView(loading);
        // Replaced on each onCreateView, so it points at the current view's widgets.
        binding = new Binding(root, loading);
        return root;
    }
}
