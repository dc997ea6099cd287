package com.facebook;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import rx.functions.Func1;

/**
 * R8-merged function of the app's own code: kind 11 is the profile's scans query fallback (an error
 * gives an empty list); kind 10 sets up the taste profile tabs, which get their titles when the card is bound.
 */
public final class f_2 implements Func1<Throwable, Object>, TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call(Throwable error) {
        return new ArrayList<>();
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
