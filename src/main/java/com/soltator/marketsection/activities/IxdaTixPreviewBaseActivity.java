/*
 * Abstract preview screen: onCreate sets up the binding and toolbar, then, unless the intent is
 * invalid, creates the WineClubViewModel, observes the club state, the previews derived from the
 * selected option and the load state, and starts loading. Picking a position resets costsLoaded,
 * disables the continue button and sets selectedOption, which drives the next preview load.
 * waitingForClub and costsLoaded let onCostsReady wait for both the bound club and its costs.
 * Subclasses supply labels, events, the price section and submitChange, which proceed leads to.
 */
package com.soltator.marketsection.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;

import com.soltator.activities.BaseActivity;
import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixOptions;
import com.soltator.restmanager.jsonModels.MixedCaseWithCosts;

import analytics.Analytics;
import app.observers.DispatchingObserver;
import app.ui.listeners.IxdaTixHelper;
import clubs.WineClubOptionsAdapter;
import clubs.WineClubViewModel;
import databinding.IxdaTixPreviewBinding;
import dispatch.TaggedDispatcher;
import holders.ViewBindingHolder;
import locale.LocaleUtils;
import state.LoadState;

/**
 * A wine club's box preview for one price option: the club loads (p_2 24 binds it), the chosen
 * option's box preview loads (DispatchingObserver's last branch shows its costs), then the primary
 * button submits the change the subclass stands for.
 */
public abstract class IxdaTixPreviewBaseActivity extends BaseActivity implements IxdaTixHelper.PositionCallback {
    public IxdaTixPreviewBinding binding;
    public ViewBindingHolder progressHolder;
    public WineClubViewModel viewModel;
    /**
     * Set to the same instance as viewModel in onCreate.
     */
    public WineClubViewModel previewLoader;
    public WineClubOptionsAdapter optionsAdapter;
    public long clubId;
    public IxdaTix club;
    public MixedCaseWithCosts mixedCase;
    public int priceTier;
    /**
     * Cleared on every option pick; bindIxdaTix checks it to apply costs that came in before the
     * club.
     */
    public boolean costsLoaded;
    /**
     * Starts true and is cleared only by bindIxdaTix.
     */
    public boolean waitingForClub = true;

    public abstract int getPrimaryButtonLabel();

    public abstract String getFailureMessage();

    public abstract boolean usesPriceTier();

    /**
     * Receives savedInstanceState, which is null on first launch.
     */
    public abstract int getSelectedIndex(Bundle bundle);

    public abstract void showOptions();

    public abstract int getNewSelectionTitle();

    public abstract Analytics.AnalyticsEvent getActionEvent();

    public abstract Analytics.AnalyticsEvent getShowEvent();

    public abstract void onPriceSectionReady();

    /**
     * When true, onCreate stops after the toolbar, so no view model, observers or load are set up.
     */
    public abstract boolean isInvalidIntent();

    public abstract void submitChange();

    public abstract void showPriceSection();

    public abstract void showConfirmButton();

    // The Kotlin dispatchers name the club ixdaTix, the box preview mixedCaseCosts and the list adapter ixdaTixAdapter.
    public IxdaTix getIxdaTix() {
        return club;
    }

    public void setIxdaTix(IxdaTix ixdaTix) {
        club = ixdaTix;
    }

    public MixedCaseWithCosts getMixedCaseCosts() {
        return mixedCase;
    }

    public void setMixedCaseCosts(MixedCaseWithCosts costs) {
        mixedCase = costs;
    }

    public WineClubOptionsAdapter getIxdaTixAdapter() {
        return optionsAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = IxdaTixPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        progressHolder = new ViewBindingHolder(binding.progressBarFullscreen);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (isInvalidIntent()) {
            return;
        }
        // A missing extra gives club id 0.
        clubId = getIntent().getLongExtra("wine_club_id", 0L);
        priceTier = getSelectedIndex(savedInstanceState);
        // Scoped to this activity, so it survives configuration changes.
        viewModel = previewLoader = new ViewModelProvider(this).get(WineClubViewModel.class);
        viewModel.clubId = clubId;
        viewModel.screenEvent = getActionEvent();
        binding.continueButton.setText(getPrimaryButtonLabel());
        binding.continueButton.setOnClickListener(new app.camera.DispatchingClickListener(this, 28));
        viewModel.stateData.observe(this, new androidx.lifecycle.p_2(this, 24));
        // switchMap drops the previous option's LiveData whenever selectedOption changes, so a
        // late preview for an earlier option never reaches the observer.
        LiveData<MixedCaseWithCosts> previews = Transformations.switchMap(viewModel.selectedOption, new TaggedDispatcher(viewModel, 1));
        previews.observe(this, new DispatchingObserver(this, 27));
        // On failure the progress and continue button hide, the footer shows the subclass's
        // message, and the subclass may show its own confirm button.
        viewModel.loadState.observe(this, state -> {
            if (state == LoadState.FAILED) {
                binding.progressBarFullscreen.getRoot().setVisibility(View.GONE);
                binding.continueButton.setVisibility(View.GONE);
                binding.footer.setText(getFailureMessage());
                showConfirmButton();
            }
        });
        viewModel.load(LocaleUtils.getCountryCode(), false);
    }

    /** The loaded club's setup: the titles, the price picker where the subscriber picks a price, and the chosen option's preview. */
    public void init() {
        binding.selectionTitle.setText(getNewSelectionTitle());
        // Without a club or options it stops after the title, so no option is picked and no
        // preview is requested.
        if (!hasOptions()) {
            return;
        }
        if (usesPriceTier()) {
            showOptions();
        }
        // Clamps a saved tier into range: tier 5 with three options gives min(5, 2) = 2, and -1
        // gives 0.
        onPositionSelected(Math.max(0, Math.min(priceTier, club.options.size() - 1)));
    }

    public void bindIxdaTix() {
        binding.contentGroup.setVisibility(View.VISIBLE);
        binding.priceHeader.layout.setVisibility(View.VISIBLE);
        binding.footerGroup.setVisibility(View.VISIBLE);
        binding.bottomBar.setVisibility(View.VISIBLE);
        waitingForClub = false;
        // Costs that arrived before the club are applied here.
        if (costsLoaded) {
            onCostsReady();
        }
    }

    public boolean hasOptions() {
        return club != null && club.options != null && !club.options.isEmpty();
    }

    @Override
    public void onPositionSelected(int position) {
        priceTier = position;
        // The reset and disabled button keep the previous option's costs from counting as ready
        // for the new one.
        costsLoaded = false;
        binding.continueButton.setEnabled(false);
        // get throws for an out-of-range position; init clamps the one it passes.
        IxdaTixOptions option = club.options.get(position);
        viewModel.selectedOption.setValue(option);
    }

    public void updateCostsViews() {
        IxdaTixOptions option = viewModel.selectedOption.getValue();
        // With no preview or no selected option nothing is drawn.
        if (mixedCase == null || option == null) {
            return;
        }
        binding.fancyPriceView.setPrice((float) mixedCase.totalPrice, option.currencyCode);
        // The options adapter may be unset when a subclass shows no options.
        if (optionsAdapter != null) {
            optionsAdapter.setMixedCase(mixedCase);
        }
    }

    public void onCostsReady() {
        // Enables the button, then shows the price section, then runs the subclass hook, in that
        // order.
        binding.continueButton.setEnabled(true);
        showPriceSection();
        onPriceSectionReady();
    }

    public void onContinueClicked() {
        proceed();
    }

    public void proceed() {
        submitChange();
    }

    public void closePreview() {
        supportFinishAfterTransition();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes with the shared transition, as closePreview does.
        if (item.getItemId() == android.R.id.home) {
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
