/*
 * Shows the refer-a-friend screen: a referral link with a copy action, or a step that asks for an
 * email when none is known. Users without market access are sent to the main screen instead.
 * onCreate wires the views and click handlers, then init picks the step. A logged-out user with no
 * stored email gets the email step; otherwise a createReferral request is sent, and its
 * ReferralCallback receives this activity. showEmailStep and showLinkStep swap two view groups and
 * keep emailStepShown in step; onBackPressed reads that flag to decide whether back returns to the
 * link step.
 */
package com.soltator.marketsection.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ReferralCallback;

import app.adapters.MessagesAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.soltator.CoreApplication;
import com.soltator.activities.BaseActivity;
import com.soltator.jsonModels.Referral;
import com.soltator.marketsection.R;
import com.soltator.views.TextInputLayoutWithEditText;
import com.soltator.views.ViewUtils;

import app.clicks.ClickDispatcher;
import app.clicks.DispatchingClickListener;

import app.ui.listeners.ActionClickListener;

import app.orders.ui.AppConfig;

import app.callbacks2.ImageOffsetListener;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import session.UserSession;

import locale.LocaleUtils;

public class ReferralCodeActivity extends BaseActivity {

    public TextInputLayoutWithEditText referralLinkInput;
    public TextInputLayoutWithEditText newEmailInput;
    public TextView copyLinkView;
    public TextView couponEmailView;
    public Button actionButton;
    public Group emailGroup;
    public Group changeEmailGroup;
    public Referral referral;
    public View progressContainer;

    /**
     * True while the email step is showing; showEmailStep sets it and showLinkStep clears it.
     */
    public boolean emailStepShown;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_code);
        // Without market access the user is redirected to MainActivity with a show_tab extra of 1.
        // The return stops the rest of onCreate, because finishing alone does not.
        if (!CoreApplication.instance.hasMarketAccess()) {
            Intent intent = new Intent();
            intent.setClassName(this, "com.soltator.activities.MainActivity");
            intent.putExtra("show_tab", 1);
            startActivity(intent);
            supportFinishAfterTransition();
            return;
        }
        ImageView referImage = findViewById(R.id.refer_a_friend_image);
        referralLinkInput = findViewById(R.id.referral_link);
        newEmailInput = findViewById(R.id.new_email);
        copyLinkView = findViewById(R.id.copy_link);
        couponEmailView = findViewById(R.id.coupon_email);
        View changeEmailView = findViewById(R.id.change_email);
        actionButton = findViewById(R.id.action);
        emailGroup = findViewById(R.id.email_group);
        changeEmailGroup = findViewById(R.id.change_email_group);
        progressContainer = findViewById(R.id.progressBarContainer);

        Toolbar toolbar = findViewById(R.id.toolbar);
        AppBarLayout appbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_smoke_light_24dp);
            ViewUtils.setActionBarTypeface(this);
        }

        appbar.addOnOffsetChangedListener(new ImageOffsetListener(referImage, 1));

        // messages
        RecyclerView messagesRecyclerView = findViewById(R.id.messages_recycler_view);
        String[] messages = getResources().getStringArray(R.array.refer_a_friend_messages);
        // The array needs at least two entries, and its first two must be format strings that
        // accept the long values read from AppConfig.
        messages[0] = String.format(messages[0], AppConfig.getInstance().getLongValue("referral_percent_friend"));
        messages[1] = String.format(messages[1], AppConfig.getInstance().getLongValue("referral_percent_advocate"));
        messagesRecyclerView.setAdapter(new MessagesAdapter(this, messages));

        // With the key listener removed, typing cannot edit the link text; taps on the field go to
        // the ActionClickListener instead.
        referralLinkInput.getEditText().setGravity(Gravity.CENTER);
        referralLinkInput.getEditText().setKeyListener(null);
        // Each click handler is built from this activity and its own numeric code.
        referralLinkInput.setOnClickListener(new ActionClickListener(this, 19));
        copyLinkView.setOnClickListener(new ClickDispatcher(this, 12));
        changeEmailView.setOnClickListener(new app.camera.DispatchingClickListener(this, 25));
        actionButton.setOnClickListener(new DispatchingClickListener(this, 18));

        newEmailInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Clears any error and resets the field's colour as soon as an edit to the new
                // email begins.
                newEmailInput.setError(null);
                newEmailInput.setSmokeColor();
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable editable) {}
        });

        // Runs last, after every view that it and the step methods touch has been looked up.
        init();
    }

    /**
     * Swaps the email group out for the change-email group, relabels the action button and focuses
     * the new email field.
     */
    public final void showEmailStep() {
        emailStepShown = true;
        actionButton.setText(R.string.continue_button);
        emailGroup.setVisibility(View.GONE);
        changeEmailGroup.setVisibility(View.VISIBLE);
        newEmailInput.requestFocus();
    }

    public final void copyReferralLink() {
        // Requires referral to be non-null; its claim_link is the text that gets copied.
        String shareLink = referral.claim_link;
        int messageResId = R.string.link_copied;
        // "clipboard" is Context.CLIPBOARD_SERVICE. If no clipboard comes back, nothing is copied
        // and no toast appears, but the label change and both analytics events below still happen.
        ClipboardManager clipboard = (ClipboardManager) getSystemService("clipboard");
        ClipData clipData = ClipData.newPlainText("shareLink", shareLink);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clipData);
            CoreApplication.showToast(this, getString(messageResId));
        }
        // The copy label keeps reading "link copied" until showLinkStep resets it.
        copyLinkView.setText(messageResId);
        Analytics.getInstance().trackEvent(Analytics.AnalyticsEvent.MARKET_ACTION_BAND, "Band type",  "Referral program", "Action", "Link copied");
        CoreApplication.instance.track(AnalyticsEvent.REFERRAL_SHARE);
    }

    public final void showLinkStep() {
        copyLinkView.setText(R.string.copy_link);
        actionButton.setText(R.string.refer_a_friend_share_action);
        emailGroup.setVisibility(View.VISIBLE);
        changeEmailGroup.setVisibility(View.GONE);
        // Also hides the progress overlay that init shows while the referral request is running.
        progressContainer.setVisibility(View.GONE);

        emailStepShown = false;
    }

    public final void init() {
        // The stored email may be null; a logged-in user still sends the request, passing that
        // null email.
        String email = preferences.getString("referral entered email", null);

        // Logged out with no stored email shows the email step. Logged out with a stored email, or
        // logged in with or without one, shows progress and requests a referral.
        if(!UserSession.isLoggedIn() && TextUtils.isEmpty(email)) {
            showEmailStep();
        } else {
            progressContainer.setVisibility(View.VISIBLE);
            LocaleUtils.getInstance().getService().createReferral(email)
                    .enqueue(new ReferralCallback(this, email));
        }
    }

    @Override
    public final void onBackPressed() {
        // Back from the email step returns to the link step only for a logged-in user; in every
        // other case back keeps its default behaviour.
        if (emailStepShown && UserSession.isLoggedIn()) {
            showLinkStep();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's close icon finishes with the exit transition rather than stepping back
        // between screens.
        if (id == android.R.id.home) {
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
