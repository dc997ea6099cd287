package app.orders.ui;

import io.reactivex.Observable;

/** A view part bound once its value arrives. */
public final class DeferredBinder {
    public final javax.inject.Provider<Observable<Object>> provider;
    public Object value;

    public DeferredBinder(javax.inject.Provider<Observable<Object>> provider) {
        this.provider = provider;
    }
}
