package com.facebook;

import java.util.ArrayList;

import rx.functions.Func1;

/** R8-merged function of the app's own code; kind 11 is the profile's scans query fallback: an error gives an empty list. */
public final class f_2 implements Func1<Throwable, Object> {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call(Throwable error) {
        return new ArrayList<>();
    }
}
