package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;

/** Offers the deals subscription; its button starts the subscription (billing answers unpaid here). */
public class DealsSubscribeLandingActivity extends AppCompatActivity {
    public boolean subscriptionStarted;

    public void startSubscription() {
        subscriptionStarted = true;
    }
}
