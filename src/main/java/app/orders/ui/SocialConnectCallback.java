/*
 * Handles the result of a Retrofit call that connects a social account. On success it passes
 * "google_connect_done" and true to c_2.o. On an unsuccessful response it logs the HTTP message
 * and shows the server's error text, or the generic oops_error string. A set listener gets
 * onFinished after every outcome, network failure included.
 */
package app.orders.ui;

import android.util.Log;

import com.soltator.CoreApplication;
import com.soltator.jsonModels.ErrorResponse;

import social.SocialConnectListener;
import soltator.web.app.R;

public final class SocialConnectCallback implements retrofit2.Callback<Void> {
    public final SocialConnector.Listener listener;

    public SocialConnectCallback(SocialConnectListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(retrofit2.Call<Void> call, Throwable throwable) {
        // A transport failure shows nothing to the user; it only logs and releases the listener.
        Log.e("b1", "connectToSocialNetwork failure");
        if (this.listener != null) {
            SocialConnectListener connectListener = (SocialConnectListener) this.listener;
            connectListener.onFinished();
        }
    }

    @Override
    public final void onResponse(retrofit2.Call<Void> call, retrofit2.Response<Void> result) {
        result.isSuccessful();
        if (result.isSuccessful()) {
            android.support.v4.media.c_2.o(CoreApplication.instance, "google_connect_done", true);
        } else {
            Log.w("b1", android.support.v4.media.e_2.h("message: ").append(result.raw().message()).toString());
            ErrorResponse error = com.google.android.play.core.appupdate.d_2.I0(result);
            String message;
            // Falls back to the generic text when no ErrorResponse was produced or it carries no
            // error object.
            if (error != null && error.getError() != null) {
                message = error.getError().getMessage();
            } else {
                message = com.soltator.CoreApplication.instance.getString(R.string.oops_error);
            }
            CoreApplication.showMessage(message);
        }
        if (this.listener != null) {
            SocialConnectListener connectListener = (SocialConnectListener) this.listener;
            connectListener.onFinished();
        }
    }
}
