package com.soltator.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.soltator.restmanager.models.ContentWidget;

import analytics.Analytics;
import app.observers.DispatchingObserver;
import core.Resource;

/**
 * A screen that may open a campaign takeover (DispatchingObserver 12): an editorial card takeover opens its screen and is
 * marked shown; otherwise the overlay is faded in after 2 s.
 */
public class CampaignHostActivity extends OverlayActivity {
    public final MutableLiveData<Resource<ContentWidget>> campaign = new MutableLiveData<>();
    public final Analytics analytics = Analytics.getInstance();
    public CampaignManager campaignManager;
    public final Scheduler scheduler = new Scheduler();

    /** Runs work on the main thread after a delay. */
    public static final class Scheduler {
        final Handler handler = new Handler(Looper.getMainLooper());

        public void schedule(Runnable work, long delayMillis) {
            handler.postDelayed(work, delayMillis);
        }
    }

    /** The campaigns shown; tracker keeps them. */
    public static final class CampaignManager {
        public final Tracker tracker;

        public CampaignManager(Tracker tracker) {
            this.tracker = tracker;
        }
    }

    /** Remembers which campaigns were shown (by type and id). */
    public static final class Tracker {
        final SharedPreferences preferences;

        public Tracker(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public void markShown(ContentWidget.CampaignType type, ContentWidget campaign) {
            preferences.edit().putBoolean("campaign_shown_" + type + "_" + campaign.id, true).apply();
        }

        public boolean wasShown(ContentWidget.CampaignType type, ContentWidget campaign) {
            return preferences.getBoolean("campaign_shown_" + type + "_" + campaign.id, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        campaignManager = new CampaignManager(new Tracker(getSharedPreferences("campaigns", Context.MODE_PRIVATE)));
        campaign.observe(this, new DispatchingObserver(this, 12));
    }
}
