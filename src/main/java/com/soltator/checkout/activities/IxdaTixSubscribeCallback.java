package com.soltator.checkout.activities;

import android.app.Activity;

import com.soltator.CoreApplication;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;

import d30.a0_2;
import d30.b_2;
import d30.d_2;
import soltator.web.app.R;

/** The club subscription's answer: a subscription closes the order summary as done, a refusal lets the user retry. */
public final class IxdaTixSubscribeCallback implements d_2<IxdaTixSubscriptionInfo> {
    public final IxdaTixOrderSummaryActivity.SetupIntentCallback callback;

    public IxdaTixSubscribeCallback(IxdaTixOrderSummaryActivity.SetupIntentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void e(b_2<IxdaTixSubscriptionInfo> call, a0_2<IxdaTixSubscriptionInfo> response) {
        if (response.a() && response.b != null) {
            callback.activity.setResult(Activity.RESULT_OK);
            callback.activity.finish();
        } else {
            d(call, new Exception("subscription refused"));
        }
    }

    @Override
    public void d(b_2<IxdaTixSubscriptionInfo> call, Throwable t) {
        callback.activity.onSubscribeFailed();
        CoreApplication.showToastRes(R.string.error);
    }
}
