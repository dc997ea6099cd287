/*
 * Shows the feedback subject string as one fully clickable line of text. A tap runs a
 * CallbackDispatcher with code 0 for this activity.
 */
package com.soltator.activities;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.soltator.views.ClickSpan;

import app.callbacks.CallbackDispatcher;
import soltator.web.app.R;

/** About the app, with a link to send the team feedback by e-mail. */
public class InfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpannableString text = new SpannableString(getString(R.string.feedback_email_subject));
        text.setSpan(new ClickSpan(new CallbackDispatcher(this, 0)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView view = new TextView(this);
        view.setText(text);
        // Without a LinkMovementMethod a TextView does not pass taps on to clickable spans, so the
        // span would never fire.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        setContentView(view);
    }
}
