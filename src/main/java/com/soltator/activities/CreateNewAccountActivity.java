/*
 * Shows the sign-up layout and offers two setters that fill an email suggestion or an email
 * warning text view. Each view is shown only while its text is non-empty.
 */
package com.soltator.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import soltator.web.app.R;

/** Sign-up with an email: the server's check of the address shows a suggestion or a warning. */
public class CreateNewAccountActivity extends AppCompatActivity {
    public static int REQUEST_CODE;
    public Button createAccountButton;
    public TextView emailSuggestion;
    public TextView emailWarning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_account);
        createAccountButton = findViewById(R.id.create_account_button);
        emailSuggestion = findViewById(R.id.email_suggestion);
        emailWarning = findViewById(R.id.email_warning);
    }

    public void showEmailSuggestion(String message) {
        show(emailSuggestion, message);
    }

    public void showEmailWarning(String warning) {
        show(emailWarning, warning);
    }

    /**
     * Null or empty text hides the view with GONE, so it takes no space; for example,
     * show(emailWarning, "") clears the warning and hides it.
     */
    private static void show(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
