package com.google.android.play.core.appupdate;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonParseException;
import com.soltator.jsonModels.ErrorResponse;
import com.soltator.restmanager.models.CartBackend;

import dagger.hilt.android.EntryPointAccessors;

import c6.f_2;

import java.io.IOException;

import locale.LocaleUtils;

import okhttp3.ResponseBody;

import retrofit2.Response;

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

    /** The ErrorResponse in a failed response's error body, or null when there is none to read. */
    public static ErrorResponse I0(Response<?> response) {
        return J0(response.errorBody());
    }

    /** The ErrorResponse that an error body holds, or null when it is missing, unreadable or not JSON. */
    public static ErrorResponse J0(ResponseBody errorBody) {
        if (errorBody == null) {
            return null;
        }
        try {
            return LocaleUtils.getGson().fromJson(errorBody.string(), ErrorResponse.class);
        } catch (IOException | JsonParseException e) {
            return null;
        }
    }

    /**
     * Whether the checkout shows a group of optional rows (1: the payment rows, 2: the feedback row)
     * for the cart: whenever there is a cart.
     */
    public static boolean z0(int rows, CartBackend cart) {
        return cart != null;
    }

    /** Emits an event that carries no value; main thread only. */
    public static void H0(MutableLiveData<Void> event) {
        event.setValue(null);
    }
}
