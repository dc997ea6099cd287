// Stand-in for the Stripe SDK's browser launcher screen (not served): the browser's result ends it
// with the same result (E2).
package com.stripe.android.payments;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

public class StripeBrowserLauncherActivity extends AppCompatActivity {
    public static void E2(StripeBrowserLauncherActivity activity, ActivityResult result) {
        activity.setResult(result.getResultCode(), result.getData());
        activity.finish();
    }
}
