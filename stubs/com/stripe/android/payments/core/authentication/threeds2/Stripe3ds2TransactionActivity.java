// Stand-in for the Stripe SDK's 3-D Secure 2 screen (the Stripe Android SDK is not served): it ends with the authentication result it was handed.
package com.stripe.android.payments.core.authentication.threeds2;

import android.app.Activity;
import android.content.Intent;

import com.stripe.android.payments.PaymentFlowResult;

public class Stripe3ds2TransactionActivity extends Activity {
    public static void E2(Stripe3ds2TransactionActivity activity, PaymentFlowResult.Unvalidated result) {
        activity.setResult(RESULT_OK, new Intent().putExtra("client_secret", result.clientSecret).putExtra("flow_outcome", result.flowOutcome));
        activity.finish();
    }
}
