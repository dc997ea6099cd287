/*
 * Builds a vertical list of onboarding steps. It reads the onboarding type from the fragment
 * arguments, falling back to BASIC. It then asks OnboardingProgress for that type's cards and adds
 * one adapter item per card, holding its title string and done flag.
 */
package com.soltator.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.orders.ui.OnboardingProgress;
import app.ui2.ProfileOnboardingAdapter;

/**
 * The onboarding sheet of the own profile: the steps of the onboarding type (argument "onboarding type"), each
 * checked once done; a step opens the onboarding pages at that step (ProfileOnboardingAdapter).
 */
public class ProfileOnboardingFragment extends Fragment {
    public static final int CLASS_INIT = 0;
    public RecyclerView container;
    public ProfileOnboardingAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        OnboardingProgress.OnboardingType type = getArguments() != null
                ? (OnboardingProgress.OnboardingType) getArguments().getSerializable("onboarding type") : null;
        // A missing arguments bundle and a missing key both end up here, so getCards never
        // receives null.
        if (type == null) {
            type = OnboardingProgress.OnboardingType.BASIC;
        }
        adapter = new ProfileOnboardingAdapter(requireActivity(), type);
        // Items are filled in before setAdapter, so the first layout shows them without any notify
        // call.
        for (OnboardingProgress.ProfileCardType card : OnboardingProgress.ProfileCardType.getCards(type)) {
            adapter.items.add(new ProfileOnboardingAdapter.OnboardingItem(getString(card.titleRes), card.isDone()));
        }
        // Nothing is inflated: the RecyclerView built in code is itself the fragment's whole view.
        container = new RecyclerView(inflater.getContext());
        container.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        container.setAdapter(adapter);
        return container;
    }
}
