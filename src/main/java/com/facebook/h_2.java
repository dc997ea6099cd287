package com.facebook;

import app.async.Task2;

import java.util.Collections;

import rx.functions.Func1;

/** R8-merged lambdas of the app, picked by id. */
public final class h_2 implements Task2.Continuation, Func1<Object, Object> {
    public final int id;

    public h_2(int id) {
        this.id = id;
    }

    @Override
    public Object then(Task2 task) {
        switch (id) {
            case 8: // a finished remote config fetch completes with no value
                return null;
            default:
                throw new IllegalStateException("no lambda " + id);
        }
    }

    @Override
    public Object call(Object value) {
        switch (id) {
            case 9: // an amount as Google Pay shows it, two decimals (null as 0.00)
                return (value == null ? java.math.BigDecimal.ZERO : (java.math.BigDecimal) value).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
            case 12: // a failed notifications query delivers an empty list
                return Collections.emptyList();
            default:
                throw new IllegalStateException("no lambda " + id);
        }
    }
}
