/*
 * Builds the logo game page in code instead of from a layout: onCreateView makes a LogoGameView
 * from the inflater's context, keeps it in a Binding and returns that same view.
 */
package com.soltator.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.soltator.views.LogoGameView;

/** The logo game page; its replay button shows the logo again at its start. */
public class SoltatorLogoGameFragment extends Fragment {
    /**
     * Null until onCreateView runs, so getBinding returns null before then.
     */
    private Binding binding;

    public static final class Binding {
        public final LogoGameView logoView;

        Binding(LogoGameView logoView) {
            this.logoView = logoView;
        }
    }

    public Binding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogoGameView logoView = new LogoGameView(inflater.getContext());
        binding = new Binding(logoView);
        return logoView;
    }
}
