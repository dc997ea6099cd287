package com.soltator.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.orders.ui.OnboardingProgress;

/** The onboarding sheet of the own profile: the cards of the onboarding type (argument "onboarding type"), each checked once done. */
public class ProfileOnboardingFragment extends Fragment {
    public static final int CLASS_INIT = 0;
    public LinearLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new LinearLayout(inflater.getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        OnboardingProgress.OnboardingType type = getArguments() != null
                ? (OnboardingProgress.OnboardingType) getArguments().getSerializable("onboarding type") : null;
        if (type == null) {
            type = OnboardingProgress.OnboardingType.BASIC;
        }
        List<OnboardingProgress.ProfileCardType> cards = OnboardingProgress.ProfileCardType.getCards(type);
        for (OnboardingProgress.ProfileCardType card : cards) {
            CheckedTextView row = new CheckedTextView(inflater.getContext());
            row.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
            row.setText(card.titleRes);
            row.setChecked(card.isDone());
            row.setPadding(32, 24, 32, 24);
            container.addView(row);
        }
        return container;
    }
}
