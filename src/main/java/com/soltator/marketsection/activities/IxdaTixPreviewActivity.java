/*
 * Sets up the shared wine-club preview screen for a new signup, where the price options are shown
 * and a price tier is used. onCreate observes the view model's state and user data and logs a show
 * event. onResume refreshes the shipping-state picker and the view model's state. submitChange
 * hands the club, mixed case and price tier to the order summary screen and then closes this one.
 * The current tier survives recreation through onSaveInstanceState and getSelectedIndex.
 */
package com.soltator.marketsection.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.OptionsContinueListener;

import com.soltator.checkout.activities.IxdaTixOrderSummaryActivity;
import com.soltator.jsonModels.IxdaTix;
import com.soltator.marketsection.R;
import com.soltator.views.FancyPriceView;
import com.soltator.views.databinding.ShipToWhiteBinding;

import analytics.Analytics;

import app.ui.listeners.IxdaTixHelper;

import app.orders.ui.PageSource;
import app.orders.ui.ShippingDestinationHelper;

import locale.LocaleUtils;

import app.observers.DispatchingObserver;

public class IxdaTixPreviewActivity extends IxdaTixPreviewBaseActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Shows the shipping destination picker from updateStates.
     */
    public final ShippingDestinationHelper stateSelector = new ShippingDestinationHelper();

    @Override
    public final int getPrimaryButtonLabel() {
        return R.string.continue_button;
    }

    @Override
    public final String getFailureMessage() {
        if (club != null && club.options != null && !club.options.isEmpty()) {
            // The message is filled in with the first option's bottle count; with no club or no
            // options, null is returned.
            return getResources().getString(R.string.wine_club_preview_failure, club.options.get(0).bottleCount);
        }
        return null;
    }

    @Override
    public final boolean usesPriceTier() {
        return true;
    }

    @Override
    public final int getSelectedIndex(Bundle bundle) {
        // Restores the tier saved under current_index; a fresh start selects index 1.
        return bundle != null ? bundle.getInt("current_index") : 1;
    }

    @Override
    public final void showOptions() {
        ((Group) binding.optionsGroup).setVisibility(View.VISIBLE);
        // Requires club to be set. The price list starts at the current priceTier, and continuing
        // goes through OptionsContinueListener.
        IxdaTixHelper.setupPriceRecycler((CoordinatorLayout) binding.coordinatorLayout, club.options, priceTier,
                new OptionsContinueListener(this));
    }

    @Override
    public final int getNewSelectionTitle() {
        return R.string.wine_club_set_your_price;
    }

    @Override
    public final Analytics.AnalyticsEvent getActionEvent() {
        return Analytics.AnalyticsEvent.WINE_CLUB_SIGNUP_ACTION;
    }

    @Override
    public final Analytics.AnalyticsEvent getShowEvent() {
        return Analytics.AnalyticsEvent.WINE_CLUB_SIGNUP_SHOW;
    }

    @Override
    public final void onPriceSectionReady() {
        ((FancyPriceView) binding.fancyPriceView).setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean isInvalidIntent() {
        // Signup needs only the club id.
        return getIntent() == null || !getIntent().hasExtra("wine_club_id");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a view model nothing is observed, so the screen closes before tracking.
        if (viewModel == null) {
            supportFinishAfterTransition();
            return;
        }
        viewModel.stateData.observe(this, new DispatchingObserver(this, 26));
        viewModel.userData.observe(this, new com.stripe.android.a_2(this, 26));

        analytics.trackEvent(Analytics.AnalyticsEvent.WINE_CLUB_SIGNUP_SHOW,
                "Club ID", clubId,
                "Type", "Signup",
                "Page", "Preview"
        );
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the picker and the view model's state follow LocaleUtils after
        // returning to this screen.
        updateStates(club);
        viewModel.updateState(LocaleUtils.getState(), false);
    }

    @Override
    public final void submitChange() {
        // The summary screen gets everything through the intent, and this screen then finishes, so
        // going back from the summary skips it.
        Intent intent = new Intent(this, IxdaTixOrderSummaryActivity.class);
        intent.putExtra("wine_club_id", club.id);
        intent.putExtra("wine_club", club);
        intent.putExtra("mixed_case", mixedCase);
        intent.putExtra("price_tier", priceTier);
        startActivity(intent);
        supportFinishAfterTransition();

        analytics.trackEvent(Analytics.AnalyticsEvent.WINE_CLUB_SIGNUP_ACTION,
                "Club ID", clubId,
                "Type", "Signup",
                "Page", "Preview",
                "Action", "Continue"
        );
    }

    /**
     * Left empty because onPriceSectionReady shows the price view in this mode.
     */
    @Override
    public final void showPriceSection() { }

    /**
     * Signup mode has no confirm button.
     */
    @Override
    public final void showConfirmButton() { }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Stores the tier that getSelectedIndex reads back after recreation.
        outState.putInt("current_index", priceTier);
        super.onSaveInstanceState(outState);
    }

    public final void updateStates(IxdaTix club) {
        ((ShipToWhiteBinding) binding.shipTo).getRoot().setVisibility(View.GONE);
        // The ship-to row is hidden each time, and the picker appears only when the club ships to
        // more than one state; for example, two states show it and one does not.
        if (club != null && club.states != null && club.states.size() > 1) {
            stateSelector.showShippingDestinationPicker(PageSource.WINE_CLUB, this, null,
                    (CoordinatorLayout) binding.coordinatorLayout, null, club.states);
        }
    }
}
