/*
 * An RxJava Consumer that stores each value it receives in its DeferredBinder's value field, each
 * new value overwriting the last.
 */
package app.orders.ui;

import io.reactivex.functions.Consumer;

/** Hands each arriving value to its binder. */
public final class BindCallback implements Consumer<Object> {
    private final DeferredBinder binder;

    public BindCallback(DeferredBinder binder) {
        this.binder = binder;
    }

    @Override
    public void accept(Object value) {
        binder.value = value;
    }
}
