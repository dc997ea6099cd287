/*
 * Connects the binder's callback to a LoadCallback, forwarding an error or the loaded
 * ExploreSearchFragment unchanged so the section receives it as its item.
 */
package app.market.sections;

import binders.HandpickedOffersBinder;
import callbacks.LoadCallback;
import explore.ExploreSearchFragment;

public final class PromoOffersCallback implements HandpickedOffersBinder.Callback {
    public final LoadCallback callback;

    public PromoOffersCallback(LoadCallback loadCallback) {
        this.callback = loadCallback;
    }

    @Override
    public final void onError() {
        this.callback.onError();
    }

    @Override
    public final void onLoaded(ExploreSearchFragment exploreSearchFragment) {
        this.callback.onLoaded(exploreSearchFragment);
    }
}
