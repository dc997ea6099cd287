/*
 * Builds a sectioned list with fixed loading, explore and club-banner sections, followed by a
 * fixed order of market sections. Each refresh fetches the country's merchandizing campaigns and
 * their wines on a background thread, then resets the adapter with that order and those campaigns.
 * Clubs from the activity's MainViewModel update the banner whenever they arrive. onCreateView
 * must run first, because refresh and showClubs use the views and adapter it sets up.
 */
package com.soltator.marketsection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.Vintage;
import com.soltator.databasemanager.othermodels.PriceAvailabilityType;
import com.soltator.restmanager.jsonModels.MerchandizingCampaign;
import com.soltator.restmanager.models.ExploreResult;
import com.soltator.viewModels.MainViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.hilt.fragment.HiltMerchandizingFragment;
import bands.ShoppingCartBand;
import app.ixdatix.ui.MarketSection;
import app.market.sections.EditorialArticleBand;
import app.market.sections.ExploreBand2;
import app.market.sections.ExploreSomethingNewSection;
import app.market.sections.FavoriteRegionalStyleSuperCard;
import app.market.sections.FriendsFavouritesBand;
import app.market.sections.GrapeTastePreferenceSection;
import app.market.sections.IxdaTixBannerHolder;
import app.market.sections.LastCardSection;
import app.market.sections.LoadingSection;
import app.market.sections.MixedCasesSection;
import app.market.sections.MlRecommendationSuperCard;
import app.market.sections.NumberOneWineSuperCard;
import app.market.sections.RecommendedForYouBand;
import app.market.sections.ReferralBand;
import app.market.sections.SuperCardTopListSection;
import app.market.sections.SuperCardWorthTastingAgainSection;
import app.orders.ui.Localizer;
import app.orders.ui.SearchResultMapper;
import app.orders.ui.WineResultsUtil;
import core.Resource;
import search.SearchResultsAdapter;
import locale.LocaleUtils;
import retrofit2.Response;

/**
 * The Shop tab: the market sections, each loaded from the backend in turn as the list reaches it, with the
 * merchandizing campaigns of the user's country placed among them. Pulling down loads everything again.
 */
public class MerchandizingFragment extends HiltMerchandizingFragment {
    public Localizer localizer;
    public RecyclerView recyclerView;
    /** The sections in the order they load. */
    public List<MarketSection> order;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchandizing, container, false);
        refreshView = view.findViewById(R.id.swipe_refresh_layout);
        swipeContainer = refreshView;
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Built before any section, because the section constructors below take it; the loading
        // section calls back into adapter.loadNext.
        adapter = new SearchResultsAdapter(localizer);
        adapter.addSection(new LoadingSection(adapter, adapter::loadNext), false);
        adapter.addSection(new ExploreBand2(adapter, requireActivity()), false);
        // Kept in a field because refresh passes this same list to adapter.clear every time; the
        // referral band is also stored on the adapter inline.
        order = Arrays.asList(
                new ShoppingCartBand(adapter, requireActivity()),
                new NumberOneWineSuperCard(adapter, requireActivity(), false),
                new MlRecommendationSuperCard(adapter, requireActivity(), false),
                new FavoriteRegionalStyleSuperCard(adapter, requireActivity(), false),
                new SuperCardTopListSection(adapter, requireActivity(), false),
                new SuperCardWorthTastingAgainSection(adapter, requireActivity(), true),
                new ExploreSomethingNewSection(adapter, requireActivity()),
                new GrapeTastePreferenceSection(adapter, requireActivity()),
                new RecommendedForYouBand(adapter, requireActivity()),
                new FriendsFavouritesBand(adapter, requireActivity()),
                new EditorialArticleBand(adapter, requireActivity()),
                adapter.referralBand = new ReferralBand(adapter, requireActivity()),
                new LastCardSection(adapter));
        // showClubs reads adapter.ixdaTixBanner, so the holder, its activity and its tracking
        // source are set before the clubs observer is registered.
        adapter.ixdaTixBanner = new IxdaTixBannerHolder();
        adapter.ixdaTixBanner.activity = requireActivity();
        adapter.ixdaTixBanner.trackingSource = localizer;
        adapter.addSection(new IxdaTixBannerHolder.Section(adapter), false);
        // Observed with the view's lifecycle owner, so updates stop once the view is destroyed;
        // the view model is scoped to the activity.
        new ViewModelProvider(requireActivity()).get(MainViewModel.class).wineClubsLiveData.observe(getViewLifecycleOwner(), this::showClubs);
        adapter.mixedCasesSection = new MixedCasesSection();
        adapter.mixedCasesSection.activity = requireActivity();
        adapter.mixedCasesSection.environment = localizer;
        // Added in list order, after the fixed sections.
        for (MarketSection section : order) {
            adapter.addSection(section, false);
        }
        recyclerView.setAdapter(adapter);
        refreshView.setOnRefreshListener(this::refresh);
        // Starts the first load without waiting for a pull.
        refresh();
        return view;
    }

    /** Fetches the country's campaigns, then shows the list from its first section. */
    @Override
    public void refresh() {
        // Read before the task runs, so the campaign request uses the country as it was when
        // refresh was called.
        final String country = LocaleUtils.getCountryCode();
        // A new single-thread executor per refresh; shutdown right after execute lets the one task
        // finish and then lets its thread end.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            List<MerchandizingCampaign> campaigns = new ArrayList<>();
            try {
                Response<List<MerchandizingCampaign>> response = LocaleUtils.getApi().getMerchandizingCampaigns(country).execute();
                // A failed response or a null body leaves campaigns empty, and the sections are
                // still shown.
                if (response.isSuccessful() && response.body() != null) {
                    campaigns.addAll(response.body());
                }
                // Wines are fetched one campaign at a time. If loadVintages throws, the catch ends
                // the loop, so that campaign and any later ones keep their previous loadedVintages
                // but stay in the list. A campaign whose explore call fails gets null.
                for (MerchandizingCampaign campaign : campaigns) {
                    campaign.loadedVintages = loadVintages(campaign);
                }
            } catch (Exception e) {
                // the sections are shown without campaigns
            }
            // Posted to the RecyclerView so the refresh indicator and the adapter change on the
            // main thread.
            recyclerView.post(() -> {
                refreshView.setInRefreshState(false);
                adapter.clear(order, campaigns);
            });
        });
        executor.shutdown();
    }

    /**
     * The home screen's clubs fill the club banner, which is shown where the list places it: by each loaded batch, or
     * here once the list has rows.
     */
    void showClubs(Resource<?> clubs) {
        // Only a Success whose data is a List changes the banner; any other resource leaves it as
        // it was.
        if (clubs instanceof Resource.Success && ((Resource.Success<?>) clubs).getData() instanceof List) {
            IxdaTixBannerHolder banner = adapter.ixdaTixBanner;
            banner.items.clear();
            banner.items.addAll((List<?>) ((Resource.Success<?>) clubs).getData());
            // For example, three clubs enable the banner, and an empty list disables it; either
            // state is passed to updateSection.
            banner.enabled = !banner.items.isEmpty();
            if (adapter.getItemCount() > 0) {
                // Placed at the position localizer returns for wine_club_position.
                adapter.updateSection(banner.enabled, banner, localizer.getInt(0, "wine_club_position"));
            }
        }
    }

    /** The wines of a campaign's band: an explore of the campaign's id; null when it doesn't answer. */
    static List<Vintage> loadVintages(MerchandizingCampaign campaign) throws IOException {
        // Passes the current country and currency codes, price availability vc and the campaign's
        // id; an IOException from execute propagates to refresh's catch.
        Response<ExploreResult> response = LocaleUtils.getApi().explore(0, 20, null, null, null, null, null, null, null, null, null, null, null,
                null, null, LocaleUtils.getCountryCode(), null, null, null, null, null, null, null, null, null, null, null,
                null, PriceAvailabilityType.vc, null, null, null, null, null, null, null, false, campaign.config.campaignId, null, null, false, null,
                LocaleUtils.getCurrencyCode()).execute();
        if (!response.isSuccessful() || response.body() == null) {
            return null;
        }
        // Turns the body into a results page, then maps that page's vintages to Vintage models.
        return SearchResultMapper.toVintages(WineResultsUtil.toResultsPage(response.body(), true).vintages);
    }
}
