/*
 * Shows the onboarding cards of the argument's type (BASIC when missing) as ViewPager pages, one
 * TextView per card, each with the card's title and a DispatchingClickListener carrying code 11,
 * this fragment and the card. The pager sits in a FrameLayout above a second, hidden FrameLayout.
 * openScanner opens the camera for a scan type through UserProfileNavigator.
 */
package com.soltator.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.callbacks2.DispatchingClickListener;
import app.camera.ScanType;
import app.orders.ui.OnboardingProgress;
import navigation.UserProfileNavigator;

import soltator.web.app.R;

/**
 * The profile onboarding's pages (arguments: onboarding type, initial page), one card a step in the onboarding
 * sheet's order: its first view until the page is finished, then its second; a card opens the scanner or the
 * screen of its step (DispatchingClickListener 11).
 */
public class ProfileOnboardingPagerFragment extends Fragment {
    public View firstView;
    public View secondView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments become an empty Bundle, so the reads below need no null checks and
        // fall back to their defaults.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        OnboardingProgress.OnboardingType type = (OnboardingProgress.OnboardingType) arguments.getSerializable("onboarding type");
        List<OnboardingProgress.ProfileCardType> cards = OnboardingProgress.ProfileCardType.getCards(type != null ? type : OnboardingProgress.OnboardingType.BASIC);
        FrameLayout root = new FrameLayout(inflater.getContext());
        ViewPager pager = new ViewPager(inflater.getContext());
        // A generated id lets the view hierarchy save and restore the pager's state, which is
        // keyed by view id.
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return cards.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so identity is the
                // right match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup pages, int position) {
                // The layout's root is cast to TextView, so friends_card_item must have a TextView
                // root or this throws ClassCastException.
                TextView page = (TextView) inflater.inflate(R.layout.friends_card_item, pages, false);
                page.setText(cards.get(position).titleRes);
                page.setOnClickListener(new DispatchingClickListener(11, ProfileOnboardingPagerFragment.this, cards.get(position).card));
                // The inflate above did not attach the page, so it is added here, and destroyItem
                // removes that same view.
                pages.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup pages, int position, Object object) {
                pages.removeView((View) object);
            }
        });
        // This runs after the adapter is set, so ViewPager clamps the index to the pages that
        // exist; "initial page" 5 with three cards opens index 2.
        pager.setCurrentItem(arguments.getInt("initial page", 0));
        firstView = pager;
        secondView = new FrameLayout(inflater.getContext());
        // Starts hidden, so only the pager shows; nothing in this class makes it visible.
        secondView.setVisibility(View.GONE);
        root.addView(firstView);
        root.addView(secondView);
        return root;
    }

    public void openScanner(ScanType scanType) {
        // requireActivity throws if the fragment is not attached.
        UserProfileNavigator.openCamera(requireActivity(), scanType);
    }
}
