/*
 * Builds one onboarding page from its arguments, set by newInstance, and reaches its host through
 * the parent fragment. onCreate casts the parent to both interfaces. onCreateView writes the
 * page's position text and sets the button's label and action from is_last.
 */
package com.soltator.marketsection.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import onboarding.OnboardingMessageType;
import soltator.web.app.R;

/**
 * One onboarding page. Its button moves the host (the parent fragment) on to the next page, or on the
 * last page ends the onboarding.
 */
public class OnboardingMessageFragment extends Fragment {
    public interface Callback {
        void next();
    }

    public interface Listener {
        void onMessageDismissed();
    }

    public Callback callback;
    public Listener listener;

    /**
     * The arguments survive recreation, so the type and the is_last flag remain readable after a
     * restore.
     */
    public static OnboardingMessageFragment newInstance(OnboardingMessageType type, boolean isLast, int flag) {
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        args.putBoolean("is_last", isLast);
        args.putInt("flag", flag);
        OnboardingMessageFragment fragment = new OnboardingMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be a child of a fragment that implements both interfaces. If the
        // parent implements neither the cast throws; if there is no parent fragment the fields
        // stay null and a click fails.
        callback = (Callback) getParentFragment();
        listener = (Listener) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_message, container, false);
        OnboardingMessageType type = (OnboardingMessageType) requireArguments().getSerializable("type");
        // Example: for an enum with 3 values, the type with ordinal 0 shows as page 1 of 3.
        boolean isLast = requireArguments().getBoolean("is_last");
        ((TextView) view.findViewById(R.id.tv_message)).setText(
                getString(R.string.onboarding_page, type.ordinal() + 1, OnboardingMessageType.values().length));
        Button button = view.findViewById(R.id.btn_cta);
        // The last page reads "get started"; the other pages read "continue".
        button.setText(isLast ? R.string.get_started : R.string.continue_button);
        // The click action follows the same is_last flag as the label: it ends the onboarding on
        // the last page and moves one page on otherwise.
        button.setOnClickListener(v -> {
            if (isLast) {
                listener.onMessageDismissed();
            } else {
                callback.next();
            }
        });
        return view;
    }
}
