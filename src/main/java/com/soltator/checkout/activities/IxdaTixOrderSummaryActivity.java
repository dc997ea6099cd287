package com.soltator.checkout.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixOptions;
import com.soltator.jsonModels.IxdaTixPayment;
import com.soltator.jsonModels.address.AddressFormat;
import com.soltator.restmanager.jsonModels.MixedCase;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import soltator.web.app.R;

/** The order summary of a wine-club subscription, where the first box is paid. */
public class IxdaTixOrderSummaryActivity extends AppCompatActivity {
    public static int REQUEST_CODE;
    public static int SETUP_REQUEST_CODE;
    public static int CLASS_INIT;
    public IxdaTixPayment ixdaTixPayment;
    /** The club to subscribe to (extra "ixdatix_id"), found among the country's clubs (androidx.activity.b_2 16). */
    public long ixdaTixId;
    public IxdaTix ixdaTix;
    public IxdaTixOptions options;
    public MixedCase selectedCase;
    /** The addresses entered for the subscription. */
    public AddressFormat paymentConfig;
    public View loadingView;
    public final PaymentResultCallback paymentResultCallback = new PaymentResultCallback(this);
    public final PaymentConfirmer paymentConfirmer = new PaymentConfirmer(paymentResultCallback::onResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ixdatix_order_summary);
        loadingView = findViewById(R.id.loading);
        ixdaTixId = getIntent().getLongExtra("ixdatix_id", 0L);
        new Thread(new androidx.activity.b_2(this, 16)).start();
    }

    /** A subscription that could not be set up: the screen can be used again. */
    public void onSubscribeFailed() {
        hideLoading();
    }

    /** Gets the card setup's outcome (androidx.lifecycle.l_2 10). */
    public static final class SetupIntentCallback {
        public final IxdaTixOrderSummaryActivity activity;

        public SetupIntentCallback(IxdaTixOrderSummaryActivity activity) {
            this.activity = activity;
        }
    }

    /** The club's option picked at the position (the price picker): the order is for it. */
    public void selectPosition(int position) {
        options = ixdaTix.options.get(position);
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
