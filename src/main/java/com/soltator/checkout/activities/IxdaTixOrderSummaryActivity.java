package com.soltator.checkout.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.jsonModels.IxdaTixPayment;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import soltator.web.app.R;

/** The order summary of a wine-club subscription, where the first box is paid. */
public class IxdaTixOrderSummaryActivity extends AppCompatActivity {
    public static int REQUEST_CODE;
    public static int SETUP_REQUEST_CODE;
    public static int CLASS_INIT;
    public IxdaTixPayment ixdaTixPayment;
    public View loadingView;
    public final PaymentResultCallback paymentResultCallback = new PaymentResultCallback(this);
    public final PaymentConfirmer paymentConfirmer = new PaymentConfirmer(paymentResultCallback::onResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ixdatix_order_summary);
        loadingView = findViewById(R.id.loading);
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /** The payment's outcome: a failure is shown (TaskRunnable 20), a completion closes the screen. */
    public static final class PaymentResultCallback {
        public final IxdaTixOrderSummaryActivity activity;

        public PaymentResultCallback(IxdaTixOrderSummaryActivity activity) {
            this.activity = activity;
        }

        void onResult(PaymentResult result) {
            if (result instanceof PaymentResult.Failed) {
                Throwable error = ((PaymentResult.Failed) result).throwable;
                activity.runOnUiThread(new app.tasks.TaskRunnable(20, this, error instanceof Exception ? error : new Exception(error)));
            } else if (result instanceof PaymentResult.Completed) {
                activity.setResult(RESULT_OK);
                activity.finish();
            }
        }
    }
}
