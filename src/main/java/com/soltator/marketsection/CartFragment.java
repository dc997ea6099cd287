package com.soltator.marketsection;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.soltator.restmanager.models.CartBackend;

import analytics.Analytics;

/** One merchant's cart; its merchant can be browsed. */
public class CartFragment extends Fragment {
    public final Analytics tracker = Analytics.getInstance();
    public Context context;
    public CartBackend cart;
}
