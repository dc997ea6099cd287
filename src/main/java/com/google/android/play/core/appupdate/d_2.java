package com.google.android.play.core.appupdate;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import dagger.hilt.android.EntryPointAccessors;

import c6.f_2;

/** R8-merged static helpers of the app's own code, parked in this package. */
public final class d_2 {
    private static f_2 videoCache;

    private d_2() {
    }

    /** The application component's entry point of the given type. */
    public static <T> T a0(Context context, Class<T> entryPoint) {
        return EntryPointAccessors.fromApplication(context, entryPoint);
    }

    /** The app's one video cache. */
    public static synchronized f_2 g0(Context context) {
        if (videoCache == null) {
            videoCache = new f_2(context.getApplicationContext());
        }
        return videoCache;
    }

    /** Emits an event that carries no value; main thread only. */
    public static void H0(MutableLiveData<Void> event) {
        event.setValue(null);
    }
}
