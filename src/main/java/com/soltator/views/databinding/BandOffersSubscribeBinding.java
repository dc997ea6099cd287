/*
 * Holds the view it is bound to as root; bind wraps whatever view it is given, with no lookups or
 * type checks.
 */
package com.soltator.views.databinding;

import android.view.View;

/** The subscribe-to-offers band (band_offers_subscribe.xml). */
public final class BandOffersSubscribeBinding {
    public final View root;

    private BandOffersSubscribeBinding(View root) {
        this.root = root;
    }

    public static BandOffersSubscribeBinding bind(View view) {
        return new BandOffersSubscribeBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
