package com.facebook;

import app.async.Task2;

/** R8-merged lambdas of the app, picked by id. */
public final class h_2 implements Task2.Continuation {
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
}
