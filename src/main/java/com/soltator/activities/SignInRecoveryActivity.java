/*
 * Shows the email from the intent and, when the button is tapped, enqueues NewPasswordWorker with
 * that email, then closes.
 */
package com.soltator.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;

import com.soltator.workers.ConnectedWorker;
import com.soltator.workers.NewPasswordWorker;

import soltator.web.app.R;

/** Sign-in recovery for an account's email (extra "recovered_email"): a sign-in link is mailed to it. */
public class SignInRecoveryActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_recovery);
        String email = getIntent().getStringExtra("recovered_email");
        ((TextView) findViewById(R.id.tv_sub_header)).setText(email);
        findViewById(R.id.btn_cta).setOnClickListener(v -> {
            // ExistingWorkPolicy.REPLACE is WorkManager's rule for a pending job of the same
            // unique name: that job is cancelled and this request takes its place.
            ConnectedWorker.enqueue("NewPasswordWorker", new Data.Builder().putString("email", email).build(),
                    NewPasswordWorker.class, ExistingWorkPolicy.REPLACE);
            finish();
        });
    }
}
