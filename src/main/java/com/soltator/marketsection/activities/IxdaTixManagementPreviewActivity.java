/*
 * Sets up the shared wine-club preview screen for changing an existing subscription, by overriding
 * hooks of IxdaTixPreviewBaseActivity. In this mode there is no option list and no price tier, the
 * price view stays hidden until showPriceSection runs, and the action button confirms the change.
 * onCreate reads the subscription info and state from the intent and logs a show event.
 * submitChange builds a request body from the current mixed case and sends it, and
 * ManagementPreviewCallback handles the reply. subscriptionInfo is set in onCreate and read by
 * submitChange.
 */
package com.soltator.marketsection.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import app.ui.ManagementPreviewCallback;

import app.ui.listeners.ActionClickListener;

import analytics.Analytics;

import com.soltator.jsonModels.BoxPreview;
import com.soltator.jsonModels.IxdaTixBody;
import com.soltator.jsonModels.IxdaTixItem;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;
import com.soltator.marketsection.R;
import com.soltator.restmanager.jsonModels.MixedContent;
import com.soltator.views.FancyPriceView;
import com.soltator.views.databinding.ProgressBarFullscreenBinding;

import java.util.ArrayList;

import app.orders.ui.MessageUtils;

public class IxdaTixManagementPreviewActivity extends IxdaTixPreviewBaseActivity {

    /**
     * Fallback option index used when the intent has no selected_wine_club_option_index extra.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Deserialized from the intent in onCreate after the view-model check; submitChange reads its
     * id and statuses.
     */
    public IxdaTixSubscriptionInfo subscriptionInfo;

    @Override
    public final int getPrimaryButtonLabel() {
        return R.string.confirm_change;
    }

    @Override
    public final String getFailureMessage() {
        return getString(R.string.wine_club_preview_management_failure);
    }

    @Override
    public final boolean usesPriceTier() {
        return false;
    }

    @Override
    public final int getSelectedIndex(Bundle bundle) {
        // The saved bundle is ignored, so after recreation the selection still comes from the
        // intent extra, falling back to 0.
        return getIntent().getIntExtra("selected_wine_club_option_index", DEFAULT_INDEX);
    }

    /**
     * Left empty because management mode shows no option list.
     */
    @Override
    public final void showOptions() { }

    @Override
    public final int getNewSelectionTitle() {
        return R.string.wine_club_your_new_selection;
    }

    @Override
    public final Analytics.AnalyticsEvent getActionEvent() {
        return Analytics.AnalyticsEvent.WINE_CLUB_MANAGEMENT_ACTION;
    }

    @Override
    public final Analytics.AnalyticsEvent getShowEvent() {
        return Analytics.AnalyticsEvent.WINE_CLUB_MANAGEMENT_SHOW;
    }

    /**
     * Left empty: the price view stays hidden here and only showPriceSection makes it visible.
     */
    @Override
    public final void onPriceSectionReady() { }

    @Override
    public final boolean isInvalidIntent() {
        // A null intent or any one of the four extras missing makes the intent invalid.
        return getIntent() == null || !getIntent().hasExtra("wine_club_id")
                || !getIntent().hasExtra("wine_club_subscription_info")
                || !getIntent().hasExtra("selected_wine_club_option_index")
                || !getIntent().hasExtra("pref_key_state");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((FancyPriceView) binding.fancyPriceView).setVisibility(View.GONE);
        // Without a view model there is nothing to update, so the screen closes before reading the
        // extras or tracking.
        if (viewModel == null) {
            supportFinishAfterTransition();
            return;
        }
        // Seeds the view model with the state from pref_key_state, which isInvalidIntent requires.
        viewModel.updateState(getIntent().getStringExtra("pref_key_state"), false);

        subscriptionInfo = (IxdaTixSubscriptionInfo) getIntent().getSerializableExtra("wine_club_subscription_info");

        // Each status is sent as its tracking name, or null when the status or its box is missing;
        // for example, a subscription with no previous box sends Previous box status as null.
        analytics.trackEvent(Analytics.AnalyticsEvent.WINE_CLUB_MANAGEMENT_SHOW,
                "Club ID", clubId,
                "Subscription status", subscriptionInfo.status != null ? subscriptionInfo.status.getTrackingName() : null,
                "Previous box status",
                subscriptionInfo.boxPrevious != null && subscriptionInfo.boxPrevious.status != null ?
                        subscriptionInfo.boxPrevious.status.getTrackingName() : null,
                "Next box status", subscriptionInfo.boxNext != null && subscriptionInfo.boxNext.status != null ?
                        subscriptionInfo.boxNext.status.getTrackingName() : null,
                "Type", "Subscription management",
                "Page", "Preview"
        );
    }

    @Override
    public final void submitChange() {
        // A missing or empty mixed case cannot form a request, so only a message is shown; the
        // action event below is still tracked in both branches.
        if (mixedCase == null || mixedCase.contents == null || mixedCase.contents.isEmpty()) {
            MessageUtils.showMessage(this, R.string.something_went_wrong_please_try_again_later);
        } else {
            ((ProgressBarFullscreenBinding) binding.progressBarFullscreen).getRoot().setVisibility(View.VISIBLE);
            // The full-screen progress stays visible while the request runs. The preview carries
            // the case's merchant and one item per priced content.
            final BoxPreview preview = new BoxPreview();
            preview.merchantId = mixedCase.merchantId;
            final ArrayList<IxdaTixItem> items = new ArrayList<>();
            for (MixedContent content : mixedCase.contents) {
                // Contents with no item or no price are skipped, so the list can be shorter than
                // contents; for example, three contents with one lacking a price give two items.
                if (content != null && content.item != null && content.item.price != null) {
                    items.add(new IxdaTixItem(content.item.price.id, content.quantity));
                }
            }
            preview.items = items;
            final IxdaTixBody ixdaTixBody = new IxdaTixBody(preview);
            // The update for this club and subscription is queued asynchronously, and its result
            // goes to a ManagementPreviewCallback bound to this activity.
            android.support.v4.media.c_2.g().updateIxdaTixSubscription(club.id, subscriptionInfo.id, ixdaTixBody)
                    .enqueue(new ManagementPreviewCallback(this));
        }

        // Same fields as the show event, plus the Action key.
        analytics.trackEvent(Analytics.AnalyticsEvent.WINE_CLUB_MANAGEMENT_ACTION,
                "Club ID", clubId,
                "Subscription status", subscriptionInfo.status != null ? subscriptionInfo.status.getTrackingName() : null,
                "Previous box status",
                subscriptionInfo.boxPrevious != null && subscriptionInfo.boxPrevious.status != null ?
                        subscriptionInfo.boxPrevious.status.getTrackingName() : null,
                "Next box status", subscriptionInfo.boxNext != null && subscriptionInfo.boxNext.status != null ?
                        subscriptionInfo.boxNext.status.getTrackingName() : null,
                "Type", "Subscription management",
                "Page", "Preview",
                "Action", "Confirm change"
        );
    }

    @Override
    public final void showPriceSection() {
        ((FancyPriceView) binding.fancyPriceView).setVisibility(View.VISIBLE);
    }

    @Override
    public final void showConfirmButton() {
        ((Button) binding.actionButton).setVisibility(View.VISIBLE);
        ((Button) binding.actionButton).setOnClickListener(new ActionClickListener(this, 21));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this screen through supportFinishAfterTransition and consumes the event; other
        // items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
