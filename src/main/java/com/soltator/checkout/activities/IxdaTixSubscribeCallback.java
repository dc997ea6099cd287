/*
 * Handles the subscribe request's Retrofit reply for the order summary reached through the setup
 * callback. A 2xx reply with a body sets RESULT_OK and finishes that activity. Anything else goes
 * through onFailure, which makes the screen usable again and shows the generic error toast.
 */
package com.soltator.checkout.activities;

import android.app.Activity;

import com.soltator.CoreApplication;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import soltator.web.app.R;

/** The club subscription's answer: a subscription closes the order summary as done, a refusal lets the user retry. */
public final class IxdaTixSubscribeCallback implements Callback<IxdaTixSubscriptionInfo> {
    public final IxdaTixOrderSummaryActivity.SetupIntentCallback callback;

    public IxdaTixSubscribeCallback(IxdaTixOrderSummaryActivity.SetupIntentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<IxdaTixSubscriptionInfo> call, Response<IxdaTixSubscriptionInfo> response) {
        if (response.isSuccessful() && response.body() != null) {
            callback.activity.setResult(Activity.RESULT_OK);
            callback.activity.finish();
        } else {
            // A refused or empty reply takes the same path as a network failure. The exception's
            // message is never shown, only the toast.
            onFailure(call, new Exception("subscription refused"));
        }
    }

    @Override
    public void onFailure(Call<IxdaTixSubscriptionInfo> call, Throwable t) {
        callback.activity.onSubscribeFailed();
        CoreApplication.showToastRes(R.string.error);
    }
}
