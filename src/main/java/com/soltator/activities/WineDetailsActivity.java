/*
 * Adds its page beneath the base screen's bottle and fills it from the view model's many LiveData
 * results, most of which end in showVintage or showUserVintage. The first vintage shown that
 * carries a wine id starts the detail load and the curator request. An EventBus event for that
 * vintage then fills the offer and asks for value for money, whose answer reaches
 * showValueForMoney. A review screen's answer rebinds the rate section and refetches the vintage.
 * A year picked in a picker makes the view model create that vintage, whose page replaces this
 * one.
 */
package com.soltator.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.databasemanager.models.VintageStatistics;
import com.soltator.databasemanager.models.Wine;
import com.soltator.databasemanager.models.Review;
import com.soltator.fragments.VintageBaseFragment;
import com.soltator.jsonModels.CountryManager;
import com.soltator.requestbodies.CreateNewVintageBody;
import com.soltator.restmanager.jsonModels.PriceAvailabilityBackend;
import com.soltator.restmanager.models.StyleMedianPriceBackend;
import com.soltator.restmanager.models.VintageBackend;
import com.soltator.restmanager.models.WineHighlightBackend;
import com.soltator.usercorrections.activities.ChangeWineActivity;
import com.soltator.viewModels.VintageDetailsViewModel;

import java.util.ArrayList;
import java.util.List;

import app.ixdatix.ui.ClickActionHandler;
import app.ixdatix.ui.ClickRouter;
import app.orders.ui.ActivityLauncher;
import app.orders.ui.RatingButtonBinder;
import app.orders.ui.WineResultsUtil;
import app.vintage.VintageCarouselFragment;
import app.viewmodel.callbacks.CountryManagerCallback;
import app.viewmodel.callbacks.VintageBundleLoader;
import app.viewmodel.callbacks.VintageDetailsLoader;
import binding.RatingButtonsBinding;
import core.Resource;
import database.AppHolder;
import dispatch.TaggedDispatcher;
import events.VintageDetailsLoadedEvent;
import reviews.FriendsReviewsSection;
import reviews.ReviewEditor;
import reviews.ReviewsHost;
import reviews.ReviewsSection;
import soltator.web.app.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A wine's page (extras: VINTAGE_ID, LOCAL_USER_VINTAGE_ID, source): the vintage that VintageDetailsViewModel loads, with
 * its winery, year, ratings, highlights, price and value for money. Its rate section shows the rate button, or what the
 * user rated (TaggedDispatcher.updateRatingView, bound by RatingButtonBinder with the wish list); the offer part buys it;
 * the rating and reviews screens answer under 20011; the curator's note and another year of the wine open from here.
 */
public class WineDetailsActivity extends BaseWineDetailsActivity implements ReviewsHost, VintageCarouselFragment.RatingHost {
    /** The code the rating and reviews screens answer under. */
    public static final int REQUEST_REVIEW = 20011;
    /** The code the year pickers answer under ("vintage_year"). */
    public static final int REQUEST_VINTAGE_YEAR = 20012;
    /**
     * Views of the page added in onCreate; the base screen's own views stay in super.binding.
     */
    public Binding binding;
    /**
     * Created with the activity, not through ViewModelProvider, so it starts over after
     * recreation; showVintage sets its ratingState to true.
     */
    public final WineViewModel viewModel = new WineViewModel();
    public VintageDetailsViewModel vintageViewModel;
    public boolean userRatingShown;
    /**
     * Latest vintage shown, null until the first non-null result; the curator and change-wine
     * click handlers read it, as do the year picker and onActivityResult.
     */
    public Vintage vintage;
    /**
     * The user's own entry for this vintage, or null while there is none; the rate section and
     * review screen get it as it is.
     */
    public UserVintage userVintage;
    public final RatingButtonBinder ratingButtonBinder = new RatingButtonBinder();
    /**
     * After recreation the fragment manager restores this fragment, so the lookup below finds it
     * before a new one is made.
     */
    public VintageBaseFragment offer;
    public final ReviewsSection reviewsSection = new ReviewsSection(this);
    public final FriendsReviewsSection friendsReviewsSection = new FriendsReviewsSection(this);
    /**
     * Guards the one-time requests in showVintage, which five observed sources can call
     * repeatedly.
     */
    public boolean detailsRequested;

    /** The page's views; the rate section's among them. */
    public static final class Binding {
        public View rateButton;
        public View rateHint;
        public View userRatingContainer;
        public TextView userRatingLabel;
        public TextView userRatingText;
        public ImageView userAvatar;
        public ImageView userRatingIcon;
        public RatingButtonsBinding ratingButtons;
        public TextView name;
        public TextView winery;
        public TextView year;
        public TextView details;
        public TextView ratings;
        public View friendsReviews;
        public TextView highlights;
        public TextView valueForMoney;
        public TextView curator;
        public View changeVintage;
        public View changeWine;

        /**
         * Looks up each view by id in the page; rateButton is taken from the rating buttons
         * binding, so both names point to the same view.
         */
        static Binding bind(View root) {
            Binding binding = new Binding();
            binding.ratingButtons = RatingButtonsBinding.bind(root);
            binding.rateButton = binding.ratingButtons.rateButton;
            binding.rateHint = root.findViewById(R.id.rate_hint);
            binding.userRatingContainer = root.findViewById(R.id.user_rating_container);
            binding.userRatingLabel = root.findViewById(R.id.user_rating_label);
            binding.userRatingText = root.findViewById(R.id.user_rating_text);
            binding.userAvatar = root.findViewById(R.id.user_avatar);
            binding.userRatingIcon = root.findViewById(R.id.user_rating_icon);
            binding.name = root.findViewById(R.id.name);
            binding.winery = root.findViewById(R.id.winery);
            binding.year = root.findViewById(R.id.year);
            binding.details = root.findViewById(R.id.details);
            binding.ratings = root.findViewById(R.id.ratings);
            binding.friendsReviews = root.findViewById(R.id.friends_reviews);
            binding.highlights = root.findViewById(R.id.highlights);
            binding.valueForMoney = root.findViewById(R.id.value_for_money);
            binding.curator = root.findViewById(R.id.curator);
            binding.changeVintage = root.findViewById(R.id.change_vintage);
            binding.changeWine = root.findViewById(R.id.change_wine);
            return binding;
        }
    }

    /** Whether the wine can be rated. */
    public static final class WineViewModel extends ViewModel {
        public final MutableLiveData<Boolean> ratingState = new MutableLiveData<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page goes under the bottle of the base screen.
        ViewGroup root = (ViewGroup) super.binding.bottleView.getParent();
        // Inflated with the parent for its layout params but not attached, then added at index 0
        // so it is drawn before, and so beneath, the other children.
        View page = getLayoutInflater().inflate(R.layout.activity_wine_details, root, false);
        root.addView(page, 0);
        binding = Binding.bind(page);
        offer = (VintageBaseFragment) getSupportFragmentManager().findFragmentById(R.id.offer_container);
        if (offer == null) {
            offer = new VintageBaseFragment();
            // commitNow attaches the fragment synchronously, before showVintage writes into it.
            getSupportFragmentManager().beginTransaction().add(R.id.offer_container, offer).commitNow();
        }
        binding.ratings.setOnClickListener(new ClickRouter(reviewsSection, 9));
        binding.friendsReviews.setOnClickListener(new ClickActionHandler(friendsReviewsSection, 13));
        // Reads vintage at tap time, so it relies on a vintage having been shown.
        binding.curator.setOnClickListener(v -> startActivity(new Intent(this, EditorNoteActivity.class).putExtra("VINTAGE_ID", vintage.getId())));
        binding.changeVintage.setOnClickListener(v -> pickVintageYear(new Intent(this, SelectVintageActivity.class)));
        // Both pickers go through pickVintageYear and answer under REQUEST_VINTAGE_YEAR; only this
        // one is also given the vintage id.
        binding.changeWine.setOnClickListener(v -> pickVintageYear(new Intent(this, ChangeWineActivity.class).putExtra("vintage_id", vintage.getId())));

        vintageViewModel = new ViewModelProvider(this).get(VintageDetailsViewModel.class);
        // One observer shared by five sources, so whichever delivers last decides the vintage
        // shown; a null value from any of them is ignored.
        Observer<Vintage> show = this::showVintage;
        vintageViewModel.vintageResult.observe(this, show);
        vintageViewModel.getLoadedVintageResult().observe(this, show);
        vintageViewModel.getRefreshedVintageResult().observe(this, show);
        vintageViewModel.getUpdatedVintageResult().observe(this, show);
        vintageViewModel.getVintageResultW().observe(this, show);
        vintageViewModel.userVintageResult.observe(this, this::showUserVintage);
        vintageViewModel.getUserVintageResultA().observe(this, this::showUserVintage);
        vintageViewModel.details.observe(this, binding.details::setText);
        vintageViewModel.highlightsResult.observe(this, this::showHighlights);
        vintageViewModel.getStyleMedianResult().observe(this, this::showValueForMoney);
        vintageViewModel.getCountryResult().observe(this, this::showCurator);
        vintageViewModel.getVintageBackendResult().observe(this, this::showRefreshed);
        vintageViewModel.getVintageBackendListResult().observe(this, this::openCreatedVintage);
        EventBus.getDefault().register(this);
        // Only on a fresh start; after recreation the view model from ViewModelProvider still
        // holds its results, and LiveData hands the latest ones to the new observers.
        if (savedInstanceState == null) {
            new VintageBundleLoader(vintageViewModel).load();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Shows the vintage; the first one shown with its wine has its details loaded (the view model waits for them on its pool). */
    public void showVintage(Vintage shown) {
        if (shown == null) {
            return;
        }
        vintage = shown;
        binding.name.setText(shown.getName());
        binding.year.setText(shown.getYear());
        Wine wine = shown.getLocal_wine();
        binding.winery.setText(wine != null && wine.getLocal_winery() != null ? wine.getLocal_winery().getName() : null);
        VintageStatistics statistics = shown.getLocal_statistics();
        // The ratings line needs statistics with both a count and an average; if any of them is
        // missing, the text is cleared with null.
        binding.ratings.setText(statistics == null || statistics.getRatings_count() == null || statistics.getRatings_average() == null ? null
                : getString(R.string.wine_ratings, statistics.getRatings_average(), statistics.getRatings_count()));
        // The actions on the vintage show with it.
        binding.friendsReviews.setVisibility(View.VISIBLE);
        binding.changeVintage.setVisibility(View.VISIBLE);
        binding.changeWine.setVisibility(View.VISIBLE);
        // The review sections and the offer get the id so their own actions target this vintage;
        // the offer also gets the wine and the source extra.
        reviewsSection.vintageId = shown.getId();
        friendsReviewsSection.vintageId = shown.getId();
        offer.vintageInfo.vintageId = shown.getId();
        offer.vintageInfo.wine = wine;
        offer.vintageInfo.origin = getIntent().getStringExtra("source");
        // setValue must run on the main thread, as the LiveData observers that call showVintage
        // do.
        viewModel.ratingState.setValue(true);
        bindRateSection();
        // Only the first vintage carrying a wine id starts these loads; one without it waits for a
        // later result, and later calls skip them.
        if (!detailsRequested && shown.getWine_id() != null) {
            detailsRequested = true;
            // Resources are fetched here on the main thread and handed to the background task.
            Resources res = getResources();
            vintageViewModel.vintage = shown;
            // The vintage is stored in the view model first, then details load off the main thread
            // on the view model's executor.
            vintageViewModel.executor.execute(() -> vintageViewModel.loadVintageDetails(res, shown, false));
            String country = com.soltator.CoreApplication.getCountryCode();
            String state = com.soltator.databasemanager.othermodels.Address.getStateCode(preferences.getString("pref_key_state", null), res);
            // The country code fills both of the first two arguments, and the state comes from the
            // saved pref_key_state preference; CountryManagerCallback hands the answer to the view
            // model.
            vintageViewModel.getApi().getCountryManager(country, country, state).enqueue(new CountryManagerCallback(vintageViewModel));
        }
    }

    public void showUserVintage(UserVintage shown) {
        if (shown == null) {
            return;
        }
        userVintage = shown;
        // Both review sections get the local id of the user's entry.
        reviewsSection.localUserVintageId = shown.getLocal_id();
        friendsReviewsSection.localUserVintageId = shown.getLocal_id();
        // Bound again because the rate buttons need both the vintage and the user's entry, which
        // can arrive in either order.
        bindRateSection();
    }

    /** The wish list and rate buttons, and the rate section their binder reports to. */
    public void bindRateSection() {
        // A vintage stored without its wine (a card's summary of it) waits for the one fetched with it.
        if (vintage == null || vintage.getWine_id() == null) {
            return;
        }
        // A new holder on each bind, over the same button views and with this activity as its
        // rating host.
        VintageCarouselFragment.VintageCarouselHolder holder = new VintageCarouselFragment.VintageCarouselHolder(binding.ratingButtons.root, this);
        holder.vintage = vintage;
        // No review is passed while the user has no entry.
        holder.review = userVintage == null ? null : userVintage.getLocal_review();
        ratingButtonBinder.setupButtons(binding.ratingButtons, userVintage, vintage, offer.screenData.origin, holder);
        ratingButtonBinder.bindRatingButton(binding.ratingButtons, userVintage, vintage, new TaggedDispatcher(this, 24));
    }

    /** Shows the rate button and hint while the wine can be rated. */
    public void updateRateSection(Boolean canRate) {
        // Any value but TRUE, null included, hides the button and the hint; the user's rating
        // container is hidden in both cases.
        int visibility = Boolean.TRUE.equals(canRate) ? View.VISIBLE : View.GONE;
        binding.rateButton.setVisibility(visibility);
        binding.rateHint.setVisibility(visibility);
        binding.userRatingContainer.setVisibility(View.GONE);
    }

    public void showHighlights(List<WineHighlightBackend> highlights) {
        List<String> types = new ArrayList<>();
        // Collects each highlight's type; two highlights of types a and b give "a, b" inside the
        // wine_highlights text.
        for (WineHighlightBackend highlight : highlights) {
            types.add(highlight.highlight_type);
        }
        binding.highlights.setText(getString(R.string.wine_highlights, TextUtils.join(", ", types)));
    }

    /** The vintage's details are loaded, its price among them: the offer shows it, and its value for money is asked for. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVintageDetailsLoaded(VintageDetailsLoadedEvent event) {
        // Events for another vintage, or ones arriving before any vintage is shown, are ignored;
        // ids are compared with equals because getId returns an object.
        if (vintage == null || !vintage.getId().equals(event.vintageId)) {
            return;
        }
        // The price comes from the shared availabilities map keyed by vintage id, not from the
        // event; it can be null, and the offer is shown anyway.
        PriceAvailabilityBackend availability = WineResultsUtil.availabilities.get(vintage.getId());
        offer.vintageInfo.priceAvailability = availability;
        offer.showOffer();
        // Value for money needs a price amount and the wine id; without either, nothing more is
        // requested.
        if (availability != null && availability.price != null && vintage.getWine_id() != null) {
            vintageViewModel.loadValueForMoney(vintage.getWine_id(), availability.price.amount, vintage, getResources());
        }
    }

    public void showValueForMoney(Resource<StyleMedianPriceBackend> median) {
        PriceAvailabilityBackend availability = offer.vintageInfo.priceAvailability;
        // Only a Success shows text, and only while the offer still has a price; any other result
        // leaves the field as it was.
        if (median instanceof Resource.Success && availability != null && availability.price != null) {
            // The median is shown in the currency of the offer's price.
            float price = ((Resource.Success<StyleMedianPriceBackend>) median).getData().median;
            binding.valueForMoney.setText(getString(R.string.style_median_price, androidx.activity.result.d_2.f(price, availability.price.currency)));
        }
    }

    /** The country's wine curator, whose note opens from here. */
    public void showCurator(Resource<CountryManager> manager) {
        // A Success without a curator user, or any other result, leaves the curator line
        // unchanged.
        if (manager instanceof Resource.Success) {
            CountryManager countryManager = ((Resource.Success<CountryManager>) manager).getData();
            if (countryManager != null && countryManager.user != null) {
                binding.curator.setText(getString(R.string.by_x_wine_curator_at_soltator, countryManager.user.getAlias()));
                binding.curator.setVisibility(View.VISIBLE);
            }
        }
    }

    /** The vintage as fetched anew (VintageDetailsLoader), shown as stored. */
    public void showRefreshed(VintageBackend fetched) {
        if (fetched != null) {
            // Reloads the stored copy by the fetched id; if the DAO has none, showVintage gets
            // null and ignores it.
            showVintage(AppHolder.getVintageDao().load(fetched.getId()));
        }
    }

    public void pickVintageYear(Intent picker) {
        Wine wine = vintage.getLocal_wine();
        // Missing ids are sent as 0: a vintage without a wine id sends local_wine_id 0L, and a
        // wine without a type sends wine_type 0.
        picker.putExtra("local_wine_id", vintage.getWine_id() == null ? 0L : vintage.getWine_id());
        picker.putExtra("wine_type", wine == null || wine.getType_id() == null ? 0 : wine.getType_id());
        startActivityForResult(picker, REQUEST_VINTAGE_YEAR);
    }

    /** The vintage of the year picked, created by the view model, opens its own page. */
    public void openCreatedVintage(Resource<VintageBackend> created) {
        // Only a Success opens the created vintage's page; this page then finishes, so the new
        // page takes its place.
        if (created instanceof Resource.Success) {
            ActivityLauncher launcher = new ActivityLauncher(this);
            launcher.setVintageId(((Resource.Success<VintageBackend>) created).getData().getId());
            launcher.launch();
            finish();
        }
    }

    @Override
    public void startRating(Float rating, boolean fromCarousel, Vintage rated, boolean newRating) {
        // The carousel flag is dropped; each start opens the review screen.
        openReview(rated, rating, newRating);
    }

    @Override
    public void editReview(Review review, Vintage rated) {
        // Editing reuses the review's rating when there is a review, and never counts as a new
        // rating.
        openReview(rated, review == null ? null : review.getRating(), false);
    }

    /** The review screen, for the user's wine when there is one. */
    public void openReview(Vintage rated, Float rating, boolean isNew) {
        // The answer comes back in onActivityResult under REQUEST_REVIEW.
        startActivityForResult(ReviewEditor.intent(this, userVintage, rated, rating, isNew), REQUEST_REVIEW);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code counts, cancel included, so the page refreshes even when nothing
        // changed.
        if (requestCode == REQUEST_REVIEW && vintage != null) {
            // The user's rating and the wine's ratings may have changed.
            bindRateSection();
            // Refetches the vintage so the new ratings reach the page through showRefreshed.
            new VintageDetailsLoader(vintageViewModel, vintage.getId()).load();
        } else if (requestCode == REQUEST_VINTAGE_YEAR && resultCode == RESULT_OK && data != null && vintage != null && vintage.getWine_id() != null) {
            // Needs OK, data and a vintage with a wine id; the picked year string goes to
            // fetchNewVintage, and openCreatedVintage handles what it returns.
            vintageViewModel.fetchNewVintage(vintage.getWine_id(), data.getStringExtra("vintage_year"), new CreateNewVintageBody());
        }
    }
}
