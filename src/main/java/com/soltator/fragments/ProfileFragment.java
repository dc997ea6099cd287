/*
 * Shows a user's profile as a stack of cards in one RecyclerView by adding child adapters to a
 * single ItemIdAdapter, so the order of addAdapter calls sets the order on screen. The profile
 * user comes from the local database or, through fetchUserProfile, from the REST API.
 * applyUserProfile then sets the title, background and recommendations card, and loadProfileData
 * adds the taste, empty-cellar and user header cards. On the signed-in user's own profile, an
 * AsyncTask recounts badges and pending vintages on resume and on EventBus events, and a bottom
 * sheet hosts onboarding messages whose visibility is driven by SharedPreferences flags. Other
 * users' profiles skip the onboarding messages, the count loader and most event reactions.
 */
package com.soltator.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.soltator.CoreApplication;
import com.soltator.CountsHelper;
import com.soltator.databasemanager.othermodels.Progress;
import com.soltator.databasemanager.models.LabelScan;
import com.soltator.databasemanager.models.User;
import com.soltator.databasemanager.models.UserAdventure;
import com.soltator.databasemanager.models.UserAdventureDao;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.UserVintageDao;
import com.soltator.databasemanager.models.UserWineStyleDao;
import com.soltator.databasemanager.models.WineImage;
import com.soltator.fragments.ProfileOnboardingFragment;
import com.soltator.jsonModels.SubscriptionStatus;
import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixBox;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;
import com.soltator.profile.UserProfileActivity;
import com.soltator.restmanager.models.UserBackend;
import com.soltator.retrofit.SoltatorGoRestInterface;
import com.soltator.viewModels.ProfileViewModel;
import com.soltator.views.ViewUtils;
import com.soltator.workers.CheckQueuedPositionWorker;

import adventureevents.AdventuresChangedEvent;
import adventures.AdventureManager;
import adventures.AdventuresResponseCallback;
import analytics.Analytics;
import app.callbacks.CallbackDispatcher2;
import app.profile.ProfileAdapter;
import app.profile.SheetTask;
import app.profile.SyncCompleteRunnable;
import app.profile.SyncCompleteRunnableB;
import app.profile.UiUpdateRunnable2;
import app.profile.UserCallback;
import app.callbacks2.UserDataObserver;
import app.clicks.ClickDispatcher;
import app.dispatch.DispatchRunnable;
import dispatch.TaggedDispatcher;
import app.orders.ui.CellarStats;
import app.orders.ui.FeatureFlags;
import app.orders.ui.Localizer;
import app.orders.ui.OnboardingProgress;
import app.orders.ui.PageSource;
import app.orders.ui.ServiceLocator;
import app.orders.ui.UrlHelper;
import app.ui2.EmptyCellarAdapter;
import app.ui2.ItemIdAdapter;
import app.ui2.TasteProfileAdapter;
import app.ui2.UserHeaderAdapter;
import app.ui2.UserVintagesAdapter;
import app.ixdatix.ui.ProfileBand;
import app.ixdatix.ui.RestockBand;
import app.orders.ui.AppConfig;
import consent.ConsentDialog;
import database.AppHolder;
import decorations.SpacingDecoration;
import events.CollectionEvent;
import events.LabelScanEvent;
import events.OnboardingEvent;
import events.ProfileFetchEvent;
import events.ProfileRefreshEvent;
import events.ReviewUpdatedEvent;
import events.SyncEvent;
import events.VintageUpdatedEvent;
import handlers.DelayedHandler;
import app.ui.listeners.IxdaTixHelper;
import locale.LocaleUtils;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import profileevents.ProfileResumedEvent;
import profileevents.UserDataEvent;
import recommendations.RecommendationsCard;
import session.UserSession;
import v4.ActionResult;
import wineclubs.WineClubsCallback;

import soltator.web.app.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.schedulers.Schedulers;

/**
 * Acts both as the header adapter's listener, passed twice into the ProfileAdapter constructor,
 * and as an Observer of ActionResult, whose onChanged reapplies the own profile.
 */
public class ProfileFragment extends Hilt_ProfileFragment
	implements ProfileAdapter.ProfileListener, Observer<ActionResult> {

    public static boolean sDebugEnabled = false;

    public ProfileViewModel profileViewModel;
    public View rootView;
    public Localizer sessionManager;
    /**
     * Holds the running count loader. A non-null value means one is in flight, which makes
     * startLoadTask a no-op until onPostExecute or onDestroy sets it back to null.
     */
    public AsyncTask<Void, Void, Integer[]> loadTask;
    public long userId;
    /**
     * Vintages last shown in the cellar list. The load task replaces them with the pending
     * vintages it reads, and label scan events search them by local label id.
     */
    public List<UserVintage> userVintages;
    public IxdaTix ixdaTix;
    public String userSeo;
    public User user;
    /**
     * Each of these three flags lets its band analytics event fire once per fragment instance;
     * nothing in this class sets them back to false.
     */
    public boolean bandShown;
    public boolean bottomBandShown;
    public boolean clubBandShown;
    /**
     * Filled on the main thread by the load task's onPostExecute from its result array, in the
     * order band type, taste profile, ratings, avatar.
     */
    public Integer bandTypeCount;
    public Integer tasteProfileCount;
    public Integer ratingsCount;
    public Integer avatarCount;
    public Integer pendingCount;
    /**
     * Read from the "blocked" argument. When true, the blocked view is shown, but the rest of the
     * profile is still built.
     */
    public boolean blocked;
    public View noWinesView;
    public SoltatorGoRestInterface restApi;

    public View progressBarContainer;
    public RecyclerView profileCards;
    public UserVintagesAdapter vintagesAdapter;
    public EmptyCellarAdapter emptyCellarAdapter;
    public UserHeaderAdapter userHeaderAdapter;
    public TasteProfileAdapter profileCardAdapter;
    public ImageView backgroundImageView;
    public RecyclerView.OnItemTouchListener touchListener;
    public ItemIdAdapter cardAdapter;
    /**
     * From the ARG_USER_PRIVATE argument. For another user's private profile, the header shows its
     * loading state while the profile is fetched.
     */
    public boolean isPrivateProfile;
    public RecommendationsCard recommendationsCard;

    public BottomSheetBehavior<?> bottomSheetBehavior;
    public Group dragHandleGroup;
    public Group onboardingGroup;
    public View onboardingProgressBackground;
    public TextView onboardingPercent;
    public View onboardingPercentBar;
    public View shadowView;
    /** The adventure challenges that rating a wine meets (androidx.lifecycle.l_2 15). */
    public java.util.List<?> rateChallenges;
    public ImageView chevron;

    public IxdaTixSubscriptionInfo clubSubscriptionInfo;

    /**
     * Built on the main looper, so the runnables that scheduleProfileUpdate and
     * updateOnboardingProgress post through it run on the UI thread.
     */
    public final DelayedHandler handler = new DelayedHandler(Looper.getMainLooper());
    /**
     * The single runnable instance that scheduleProfileUpdate queues 500 ms out; reusing one
     * object lets the same instance serve as the token given to removeCallbacksAndMessages.
     */
    public final androidx.appcompat.widget.b1_2 refreshRunnable = new androidx.appcompat.widget.b1_2(this, 26);
    public OnboardingProgress.OnboardingType onboardingType;
    /**
     * Angle in degrees the chevron was last animated to, either 0 or 180. rotateChevron compares
     * against it to skip an animation to the angle already shown.
     */
    public int chevronRotation;
    public ProfileAdapter profileHeaderAdapter;
    /**
     * True while an onboarding flavour, BASIC or LEVEL_UP, is active. collapseOnboardingSheet
     * reveals the onboarding group only when this is set.
     */
    public boolean onboardingVisible;
    /**
     * Kept so that loadProfileData can remove the observer from its previous run before
     * registering a new one on actionLiveData.
     */
    private Observer actionObserver;

    /**
     * Like restApi and sessionManager, these fields are never assigned in this class and are read
     * without null checks. They must hold values before onCreateView reads prefs.
     */
    public SharedPreferences prefs;
    public Analytics analytics;
    public EventBus eventDispatcher;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((app.profile.ProfileSelectionListener) new dagger.hilt.android.internal.managers.FragmentComponentManager(this).generatedComponent()).onProfileSelected(this);

        // The host activity may also be a RecyclerView.OnItemTouchListener. When it is not, the
        // cast fails, touchListener stays null, and onViewCreated attaches no touch listener to
        // the card list.
        try {
            touchListener = (RecyclerView.OnItemTouchListener) context;
        } catch (ClassCastException ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceLocator.getInstance();

        ProfileViewModel viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        this.profileViewModel = viewModel;

        // A background load starts only when the view model already has a user id. It runs on a
        // single-thread executor, and shutdown lets that one task finish while accepting no
        // others.
        Number number = viewModel.userId;
        if (number != null) {
            long id = number.longValue();
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new com.facebook.appevents.internal.b_2(viewModel, 2, id));
            executor.shutdown();
        }

        // Registered on the default bus here and unregistered in onDestroy, so the @Subscribe
        // handlers below follow the fragment's lifetime rather than its view's.
        EventBus.getDefault().register(this);

        Context context = getContext();
        // The consent dialog is attached only when a context is available, and the fragment is
        // passed in both of its parameter slots.
        if (context != null) {
            ConsentDialog consentDialog = new ConsentDialog(context);
            consentDialog.attach(this, this);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container; the returned root is kept in rootView for
        // every later findViewById.
        rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        View onboardingMessagesView = rootView.findViewById(
            R.id.onboarding_messages_fragment_container_view
        );

        // View.post defers the runnable to the UI thread until the container view is attached,
        // instead of running it during inflation.
        onboardingMessagesView.post(
            new androidx.lifecycle.l_2(14, this, onboardingMessagesView)
        );

        // Get extra args
        Bundle args = getArguments();
        // Without arguments the fragment shows the signed-in user. userSeo then stays null, so
        // fetchUserProfile looks the user up by numeric id, and blocked and private stay false.
        if (args != null) {
            userId = args.getLong("arg_user_id");
            userSeo = args.getString("arg_user_seo");
            isPrivateProfile = args.getBoolean("ARG_USER_PRIVATE");
            blocked = args.getBoolean("blocked");
        } else {
            userId = CoreApplication.getCurrentUserId();
        }

        if (blocked) {
            rootView.findViewById(R.id.blocked).setVisibility(View.VISIBLE);
        }

        progressBarContainer = rootView.findViewById(R.id.progressBarContainer);

        noWinesView = rootView.findViewById(R.id.no_wines);
        TextView nothingToScanTxt = noWinesView.findViewById(R.id.nothing_to_scan_txt);
        // FROM_HTML_MODE_LEGACY lets the string resource carry HTML markup; this overload of
        // Html.fromHtml exists from API 24.
        nothingToScanTxt.setText(Html.fromHtml(getString(R.string.nothing_to_scan_use_search_instead), Html.FROM_HTML_MODE_LEGACY));
        ImageView dashedLineImage = noWinesView.findViewById(R.id.img_line_dashed);
        Bitmap source = BitmapFactory.decodeResource(getResources(), R.drawable.line_dashed_upwards);
        // Flip the dashed line vertically
        Matrix matrix = new Matrix();
        matrix.preScale(1.0F, -1.0F);
        // With a non-identity matrix, createBitmap returns a new filtered bitmap. Recycling the
        // decoded source on the next line therefore leaves the flipped copy intact.
        Bitmap flipped = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        source.recycle();
        dashedLineImage.setImageBitmap(flipped);

        profileCards = rootView.findViewById(R.id.profile_cards);
        backgroundImageView = rootView.findViewById(R.id.user_background_image);

        // The sheet's state is driven from code: collapseOnboardingSheet expands it and locks
        // dragging, while showOnboardingFragment collapses it and unlocks dragging.
        bottomSheetBehavior = BottomSheetBehavior.from(
            rootView.findViewById(R.id.bottom_sheet_container)
        );

        // The shadow sizes the onboarding messages view on every profile (posted above).
        shadowView = rootView.findViewById(R.id.shadow);
        // Only the own profile wires the chevron, drag handle and onboarding views. On other
        // profiles these fields stay null, and later uses sit on own-profile paths or behind null
        // or onboardingVisible checks.
        if (CoreApplication.getCurrentUserId() == userId) {
            chevron = rootView.findViewById(R.id.chevron);
            chevronRotation = 0;
            bottomSheetBehavior.addBottomSheetCallback(
                    new BottomSheetBehavior.BottomSheetCallback() {
                        @Override
                        public void onStateChanged(View bottomSheet, int newState) {
                            // Reaching EXPANDED, by a drag or a setState call, runs
                            // collapseOnboardingSheet with tracking, which logs a Collapse action
                            // and locks dragging again, and turns the chevron back to 0. COLLAPSED
                            // turns it to 180.
                            if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                                collapseOnboardingSheet(true);
                                rotateChevron(false);
                            } else if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                                rotateChevron(true);
                            }
                        }

                        @Override
                        public void onSlide(View bottomSheet, float slideOffset) {
                            // slideOffset runs from 0 at collapsed to 1 at expanded, so the shadow
                            // fades in as the sheet opens; below the collapsed height the offset
                            // is negative.
                            shadowView.setAlpha(slideOffset);
                        }
                    });

            dragHandleGroup = rootView.findViewById(R.id.drag_handle_group);

            // onboarding progress
            onboardingGroup = rootView.findViewById(R.id.profile_onboarding_group);
            onboardingProgressBackground = rootView
                    .findViewById(R.id.profile_onboarding_progress_bar_background);
            onboardingPercent = rootView.findViewById(R.id.profile_onboarding_percent);
            onboardingPercentBar = rootView.findViewById(R.id.profile_onboarding_percent_bar);

            onboardingProgressBackground
                    .setOnClickListener(new ClickDispatcher(this, 3));
            // First-run path. The preference key is absent only until a value is written, so the
            // BASIC sheet opens here at most once. Writing true also makes
            // updateOnboardingVisibility skip its own first decision and keep BASIC on.
            if (!AppConfig.isDisabled() && OnboardingProgress.enabled && !prefs.contains("display onboarding progress")) {
                onboardingType = OnboardingProgress.OnboardingType.BASIC;
                showOnboardingFragment();
                prefs.edit().putBoolean("display onboarding progress", true).apply();
                // showOnboardingFragment has just collapsed the sheet, so the chevron turns to 180
                // to match. The state callback may ask for the same angle, and the chevronRotation
                // check keeps it from animating twice.
                rotateChevron(true);
            } else {
                // When onboarding is already decided or disabled, the sheet is opened fully and
                // locked; onResume later decides what the onboarding header shows.
                collapseOnboardingSheet(false);
            }
        } else {
            collapseOnboardingSheet(false);
        }

        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The composite adapter receives child adapters in order: the header first, then,
        // depending on the profile, vintages, recommendations, bands, taste profile, empty cellar
        // and user header cards.
        cardAdapter = new ItemIdAdapter();

        profileHeaderAdapter = new ProfileAdapter(
                cardAdapter, this, this, sessionManager, prefs);
        cardAdapter.addAdapter(profileHeaderAdapter);

        profileCards.addItemDecoration(new SpacingDecoration(getContext()));
        profileCards.setAdapter(cardAdapter);
        if (touchListener != null) {
            profileCards.addOnItemTouchListener(touchListener);
        }

        // A screen show is tracked here only when someone else's profile is viewed.
        if (CoreApplication.getCurrentUserId() != userId) {
            analytics.track(Analytics.AnalyticsEvent.ANOTHER_PROFILE_SCREEN_SHOW);
        }

        if (CoreApplication.getCurrentUserId() == userId) {

            // Own profile: a cached user is applied at once. Otherwise the spinner shows until a
            // fetch callback hides it.
            user = AppHolder.getUserDao().load(userId);

            if (user == null) {
                progressBarContainer.setVisibility(View.VISIBLE);
                fetchUserProfile(true);
            } else {
                applyUserProfile();
            }

            // With a cached user, this comes after applyUserProfile's recommendations card. When
            // applyUserProfile runs later, as the fetch fallback does, its cards follow this list
            // instead.
            vintagesAdapter = new UserVintagesAdapter(cardAdapter, getActivity(), analytics);
            cardAdapter.addAdapter(vintagesAdapter);
        } else {
            // Other users get no vintages list; the private flag only switches the header to its
            // loading state before the fetch.
            if (isPrivateProfile) {
                profileHeaderAdapter.loadingVisible = true;
            }
            fetchUserProfile(true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // All resume work is for the own profile; another user's profile refreshes nothing here.
        if (CoreApplication.getCurrentUserId() == userId) {
            startLoadTask();
            // With applyUser false, the local fallback paths only hand the reloaded user to the
            // header through scheduleProfileUpdate. applyUserProfile, which appends a new
            // recommendations card on each run, is not called.
            fetchUserProfile(false);
            eventDispatcher.post(new ProfileResumedEvent());
            // The user field is copied once into a local under the fragment's monitor, so the id
            // in the request comes from a single read of a field that fetch callbacks also write.
            synchronized (this) {
                User currentUser = user;
                if (currentUser != null) {
                    restApi.getUser(String.valueOf(currentUser.getId())).enqueue(new UserCallback(this));
                }
            }
            synchronized (this) {
                // Extra and regular cards are both taken from the shared AdventureManager's
                // current adventures list; updateAdventureCards then shows or clears them.
                AdventureManager manager = AdventureManager.getInstance();
                ArrayList extraCards = manager.getExtraCards(manager.adventures);
                AdventureManager cardsManager = AdventureManager.getInstance();
                updateAdventureCards(extraCards, cardsManager.getCards(cardsManager.adventures));
            }
            // Both observers use this fragment as lifecycle owner, so LiveData delivers to them
            // only while it is active and drops them when it is destroyed.
            profileViewModel.ixdaTixLiveData.observe(this, new com.stripe.android.b_2(this, 19));
            profileViewModel.subscriptionLiveData.observe(this, new androidx.lifecycle.p_2(this, 17));
            ProfileViewModel viewModel = profileViewModel;
            // Show the cached wine club before the fresh list arrives
            if (viewModel.sharedPreferences.contains(viewModel.ixdaTixKey)) {
                // The cached club is stored as JSON under the view model's key and parsed with its
                // Gson. postValue delivers it to the observer above on the main thread.
                IxdaTix club = viewModel.gson.fromJson(
                        viewModel.sharedPreferences.getString(viewModel.ixdaTixKey, null), IxdaTix.class);
                viewModel.ixdaTixLiveData.postValue(club);
            }
            // The fresh request is scoped by country code and acquisition source, and its callback
            // is given the view model.
            viewModel.restInterface.getWineClubs(AppConfig.getCountryCode(), IxdaTixHelper.acquisitionSource)
                    .enqueue(new WineClubsCallback(viewModel));
            // When the app config disables onboarding, both onboarding views are hidden and the
            // flag cleared, so collapseOnboardingSheet will not reveal them again.
            if (!AppConfig.isDisabled()) {
                updateOnboardingVisibility();
            } else {
                onboardingGroup.setVisibility(View.GONE);
                onboardingPercentBar.setVisibility(View.GONE);
                onboardingVisible = false;
            }
        }
    }

    @Override
    public final void onDestroy() {
        // A task cancelled this way does not get onPostExecute, so that run touches no views.
        // Clearing the field lets a later startLoadTask build a new task.
        AsyncTask<Void, Void, Integer[]> task = loadTask;
        if (task != null) {
            task.cancel(true);

            loadTask = null;
        }

        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    public final void startLoadTask() {
        // At most one load runs at a time. While loadTask is set, calls from onResume and from the
        // sync, collection and refresh events are dropped, not queued.
        if (loadTask != null) {
            return;
        }

        // The anonymous task keeps per-run state: the vintages it loaded, their local ids, and
        // whether the shown list is out of date.
        loadTask = new AsyncTask<Void, Void, Integer[]>() {
            List<UserVintage> loadedVintages;
            ArrayList<Long> localIds = new ArrayList<>();
            boolean hasUnsynced = false;

            @Override
            protected Integer[] doInBackground(Void... params) {
                // Runs off the main thread, so only database reads happen here and views are
                // touched in onPostExecute. counts[1] goes both to result slot 3 and to
                // avatarCount.
                int[] counts = CountsHelper.getBandCounts(AppHolder.getComponents().session, CoreApplication.getCurrentUserId());
                // Result slots: 0 is band type count, 1 taste profile count, 2 ratings count and 3
                // counts[1]. onPostExecute reads these four in the same order.
                Integer[] integers = new Integer[5];
                integers[0] = CellarStats.getBandTypeCount(CoreApplication.getCurrentUserId());
                integers[1] = CountsHelper.getTasteProfileCount();
                integers[2] = CountsHelper.getRatingsCount();
                integers[3] = counts[1];

                Calendar oneMonthAgo = Calendar.getInstance();
                oneMonthAgo.add(Calendar.MONTH, -1);
                ratingsCount = CountsHelper.getRatingsCount();
                avatarCount = counts[1];
                // Pending vintages from the database become the candidate list, and their local
                // ids are gathered so the shown list can be checked against them.
                loadedVintages = CountsHelper.getPendingVintages();

                if (loadedVintages != null) {
                    for (UserVintage vintage : loadedVintages) {
                        if (vintage.getLocal_id() != null) {
                            localIds.add(vintage.getLocal_id());
                        }
                    }
                }

                // Each shown vintage is refreshed from the database along with its local review. A
                // DaoException from the refresh is ignored, and the vintage stays in the list.
                if (userVintages != null) {
                    for (UserVintage vintage : userVintages) {
                        try {
                            vintage.refresh();
                            if (vintage.getLocal_review() != null) {
                                vintage.getLocal_review().refresh();
                            }
                        } catch (org.greenrobot.greendao.DaoException ignored) {
                        }

                        // A shown vintage whose local id is missing from the loaded ids marks the
                        // list stale. Example: shown ids 1 and 2 against loaded ids 1 and 3, so id
                        // 2 sets hasUnsynced.
                        if (vintage.getLocal_id() != null) {
                            if (!localIds.contains(vintage.getLocal_id())) {
                                hasUnsynced = true;
                            }
                        }
                    }
                }

                return integers;
            }

            @Override
            protected void onPostExecute(Integer[] result) {
                // Cleared first, so the next trigger can start a new load even if the fragment is
                // no longer added.
                loadTask = null;

                // A detached fragment skips every UI update, and the counts from this run are
                // dropped.
                if (isAdded()) {
                    bandTypeCount = result[0];
                    tasteProfileCount = result[1];
                    ratingsCount = result[2];
                    avatarCount = result[3];

                    profileHeaderAdapter.refreshHeader();

                    // Stories are flagged only on the own profile, and only while the
                    // "downloading_user_wine_data" preference is true or absent, since it defaults
                    // to true.
                    profileHeaderAdapter.hasStories =
                            UserSession.isCurrentUserId(userId)
                                    && prefs.getBoolean("downloading_user_wine_data", true);

                    scheduleProfileUpdate();

                    int loadedSize = (loadedVintages != null) ? loadedVintages.size() : 0;

                    // The list is replaced when the sizes differ or a shown vintage went missing,
                    // and hasUnsynced is forced true so the branch below resets the adapter.
                    // Example: 2 shown and 3 loaded triggers a replace even if every shown id is
                    // present. A null loaded list counts as size 0.
                    if (loadedSize != ((userVintages != null) ? userVintages.size() : 0) || hasUnsynced) {
                        userVintages = loadedVintages;
                        hasUnsynced = true;
                    }

                    if (vintagesAdapter != null) {
                        if (hasUnsynced) {
                            List<UserVintage> items = userVintages;
                            UserVintagesAdapter.VintagesListAdapter listAdapter = vintagesAdapter.listAdapter;
                            // Items are swapped while holding the list adapter's monitor, so code
                            // that locks the same adapter never sees a half-filled list. Both the
                            // list and the outer card adapter are then notified.
                            synchronized (listAdapter) {
                                listAdapter.items.clear();
                                listAdapter.items.addAll(items);
                            }
                            vintagesAdapter.listAdapter.notifyDataSetChanged();
                            cardAdapter.notifyDataSetChanged();
                        } else {
                            // The list is unchanged, so only a rebind is needed for the refreshed
                            // vintages to show their new data.
                            vintagesAdapter.listAdapter.notifyDataSetChanged();
                        }
                    }

                    // Band analytics fire only when the loaded user is the signed-in one, each at
                    // most once per fragment instance. The bottom band recounts band types on the
                    // main thread rather than using bandTypeCount.
                    if (user != null && CoreApplication.getCurrentUserId() == user.getId().longValue()) {
                        if (!bandShown && bandTypeCount != null && bandTypeCount > 0) {
                            bandShown = true;
                            analytics.track(Analytics.AnalyticsEvent.PROFILE_BAND_SHOW, "Band type", "Taste Profile", "Entry point", "Avatar");
                        }

                        if (!bottomBandShown && CellarStats.getBandTypeCount(CoreApplication.getCurrentUserId()) > 0) {
                            bottomBandShown = true;
                            analytics.track(Analytics.AnalyticsEvent.PROFILE_BAND_SHOW, "Band type", "Taste Profile", "Entry point", "Bottom");
                        }
                    }

                    // A finished load hides the no-wines view whatever the counts turned out to
                    // be.
                    noWinesView.setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    /**
     * For the own user the URL is the value stored under "pref_key_logo"; for others it is the
     * large variation of the user's wine image. Returns null when no user is loaded or no such
     * image exists.
     */
    public final String getBackgroundImageUrl() {
        if (user != null) {
            if (UserSession.isCurrentUser(user)) {
                return prefs.getString("pref_key_logo", null);
            } else {
                WineImage wineImage = user.getWineImage();

                if (wineImage != null && wineImage.getVariation_large() != null) {
                    return wineImage.getVariation_large().toString();
                }
            }
        }

        return null;
    }

    /**
     * Puts the sheet into the expanded state, locks dragging and hides the drag handle. With
     * shouldTrack it also logs a Collapse action.
     */
    public final void collapseOnboardingSheet(boolean shouldTrack) {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.setDraggable(false);

            if (dragHandleGroup != null) {
                dragHandleGroup.setVisibility(View.GONE);
            }

            // The onboarding header group reappears only while an onboarding flavour is active.
            // For BASIC, a background task is also started and the percent bar shown.
            if (onboardingVisible) {
                onboardingGroup.setVisibility(View.VISIBLE);
                if (OnboardingProgress.OnboardingType.BASIC.equals(onboardingType)) {
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new DispatchRunnable(this, 23));
                    executor.shutdown();
                    onboardingPercentBar.setVisibility(View.VISIBLE);
                }
            }
        }

        // The tracked type is the onboarding label plus " expanded", or an empty string when no
        // type has been set.
        if (shouldTrack) {
            analytics.track(Analytics.AnalyticsEvent.PROFILE_ONBOARDING_ACTION,
                    "Type", (onboardingType != null)
                            ? onboardingType.label + " expanded" : "", "Action", "Collapse");
        }
    }

    public final void scheduleProfileUpdate() {
        if (profileHeaderAdapter != null) {
            profileHeaderAdapter.user = user;
            // Removes anything queued on the inner handler with refreshRunnable as token, then
            // posts refreshRunnable again 500 ms later. Calls made before the header adapter
            // exists do nothing.
            handler.handler.removeCallbacksAndMessages(refreshRunnable);
            handler.postDelayed(refreshRunnable, 500L);
        }
    }

    public final void updateOnboardingProgress() {
        if (isAdded()) {
            OnboardingProgress.OnboardingType type = OnboardingProgress.OnboardingType.BASIC;
            // Percent of BASIC cards completed, computed in float and rounded. Example: 3 of 4
            // cards gives 3 / 4 * 100 = 75. An empty card list would give 0 / 0, which is NaN, and
            // Math.round turns that into 0.
            int percent = Math.round((float) OnboardingProgress.cardCompleted(type)
                    / OnboardingProgress.ProfileCardType.getCards(type).size() * 100.0F);
            // Posted to the main-looper handler so the percent views update on the UI thread.
            handler.post(
                    new UiUpdateRunnable2(percent, 0, this));
        }
    }

    public final void applyUserProfile() {
        // Needs a user with an id. Without one nothing is applied, so a failed fetch with no
        // cached user leaves the card list with only what was added before.
        if (user != null && user.getId() != null) {

            // The alias becomes the action bar title only inside UserProfileActivity, and only
            // when it is non-empty.
            if (getActivity() instanceof UserProfileActivity) {
                if (!TextUtils.isEmpty(user.getAlias())) {
                    UserProfileActivity userProfileActivity = (UserProfileActivity) getActivity();
                    String alias = user.getAlias();
                    ActionBar actionBar = userProfileActivity.actionBar;
                    if (actionBar != null) {
                        actionBar.setTitle(alias);
                        ViewUtils.setActionBarTypeface(userProfileActivity);
                    }
                }
            }

            boolean backgroundImageExisting = false;

            // Own user: the URL comes from the "preference_profile_background" preference. Others:
            // the server location is made absolute, unless it equals the fixed default location,
            // which counts as no background.
            String backgroundImageUrl;
            if (user != null) {
                if (UserSession.isCurrentUser(user)) {
                    backgroundImageUrl = prefs.getString("preference_profile_background", null);
                } else if (user.getBackgroundImage() != null && !"//images.example/users/backgrounds/default_1.jpg"
                        .equals(user.getBackgroundImage().getLocation())) {
                    backgroundImageUrl = UrlHelper.toAbsoluteUrl(user.getBackgroundImage().getLocation());
                } else {
                    backgroundImageUrl = null;
                }
            } else {
                backgroundImageUrl = null;
            }

            // With a background, Picasso loads it fitted and centred inside the view, and the card
            // list gets a top padding of profile_top_margin so the first card starts below it.
            // Without one, the image is cleared and the top padding reset to 0.
            if (!TextUtils.isEmpty(backgroundImageUrl)) {
                backgroundImageExisting = true;
                com.squareup.picasso.RequestCreator creator = imaging.PicassoInstance.get().picasso.load(backgroundImageUrl);
                creator.fit();
                creator.centerInside();

                creator.into(backgroundImageView, null);

                // Setup custom padding
                profileCards.setPadding(
                        profileCards.getPaddingLeft(),
                        (int) getActivity().getResources().getDimension(R.dimen.profile_top_margin),
                        profileCards.getPaddingRight(),
                        profileCards.getPaddingBottom()
                );

                profileCards.invalidate();
            } else {
                backgroundImageView.setImageDrawable(null);

                // Setup custom padding
                profileCards.setPadding(
                        profileCards.getPaddingLeft(),
                        0,
                        profileCards.getPaddingRight(),
                        profileCards.getPaddingBottom()
                );

                profileCards.invalidate();
            }

            // Tells the header whether a background image is shown, then queues a header refresh
            // with the current user.
            profileHeaderAdapter.backgroundVisible = backgroundImageExisting;

            scheduleProfileUpdate();

            // A new recommendations card for this user id is created and appended each time this
            // runs; updateAdventureCards returns early until one exists.
            recommendationsCard = new RecommendationsCard(cardAdapter, getActivity(), user.getId());

            cardAdapter.addAdapter(recommendationsCard);

            if (CoreApplication.getCurrentUserId() == user.getId().longValue()) {

                // Latest 50 scanned vintages of the current user, delivered on the main thread
                QueryBuilder queryBuilder = AppHolder.getUserVintageDao().queryBuilder();
                queryBuilder.where(androidx.preference.c_2.k(UserVintageDao.Properties.User_id),
                        new WhereCondition[]{UserVintageDao.Properties.Scanned_at.isNotNull()});
                queryBuilder.orderDesc(UserVintageDao.Properties.Created_at);
                queryBuilder.limit(50);
                m20.h_2 query = new m20.h_2<>(queryBuilder.build());
                if (query.i == null) {
                    query.i = new n20.b_2<>(query, Schedulers.io());
                }
                h30.a_2 observable = query.i.c().a(rx.android.schedulers.AndroidSchedulers.mainThread()).a(rx.android.schedulers.AndroidSchedulers.mainThread());
                m30.i_2 operator = new m30.i_2<>(new m30.g_2(new com.facebook.f_2(11)));
                new h30.a_2<>(new m30.c_2<>(observable.a, operator)).b(new CallbackDispatcher2(this, 22)::onListReady);
            } else {

                // Other profiles show adventures from the local table first, then refresh them
                // from the API through the same callback.
                if (AdventureManager.isEnabled()) {
                    AdventureManager manager = AdventureManager.getInstance();
                    long id = user.getId();
                    TaggedDispatcher callback = new TaggedDispatcher(this, 23);
                    // The local read and the request are made while holding the AdventureManager's
                    // monitor, the same one updateAdventureCards takes while it iterates
                    // manager.adventures.
                    synchronized (manager) {
                        QueryBuilder queryBuilder = AppHolder.getUserAdventureDao().queryBuilder();
                        queryBuilder.where(UserAdventureDao.Properties.UserId.eq(id), new WhereCondition[0]);
                        List<UserAdventure> adventures = queryBuilder.list();
                        // getAdventure resolves each row's linked adventure, and the result is
                        // stored on the field so the callback receives it already loaded.
                        for (UserAdventure adventure : adventures) {
                            adventure.adventure = adventure.getAdventure();
                        }
                        callback.onLoaded(adventures);
                        LocaleUtils.getInstance();
                        LocaleUtils.getApi().getUserAdventures(id).enqueue(new AdventuresResponseCallback(manager, callback));
                    }
                }

                // For other profiles the taste cards follow at once. In this class, the own
                // profile reaches loadProfileData only through showProfileBands.
                loadProfileData();
            }
        }
    }

    private void loadProfileData() {
        // Adds, in order, the taste profile card, an empty-cellar card when the viewed user has no
        // wine style with a level, and the user header card on the own profile.
        profileCardAdapter = new TasteProfileAdapter(user, cardAdapter, getActivity(), this);

        cardAdapter.addAdapter(profileCardAdapter);

        long currentUserId = user.getId();

        QueryBuilder queryBuilder = AppHolder.getUserWineStyleDao().queryBuilder();
        queryBuilder.where(UserWineStyleDao.Properties.Level_id.isNotNull(),
                new WhereCondition[]{UserWineStyleDao.Properties.User_id.eq(currentUserId)});

        // count() runs a count query, and zero matching styles for the viewed user selects the
        // empty-cellar card.
        if (queryBuilder.count() == 0L) {
            emptyCellarAdapter = new EmptyCellarAdapter(cardAdapter);
            cardAdapter.addAdapter(emptyCellarAdapter);
        }

        if (CoreApplication.getCurrentUserId() == user.getId().longValue()) {
            userHeaderAdapter = new UserHeaderAdapter(user, cardAdapter, getActivity());
            cardAdapter.addAdapter(userHeaderAdapter);
        }

        // Observed with this fragment as owner; an observer from an earlier load is replaced.
        if (actionObserver != null) {
            profileViewModel.actionLiveData.removeObserver(actionObserver);
        }
        actionObserver = new com.stripe.android.a_2(this, 18);
        profileViewModel.actionLiveData.observe(this, actionObserver);

        // Posted on the injected bus with the viewed user's id once the cards are in place.
        eventDispatcher.post(new UserDataEvent(user.getId().longValue()));
    }

    public final void fetchUserProfile(final boolean applyUser) {
        // When userSeo was passed as an argument, it takes priority over the numeric id for the
        // lookup; both requests pass true for the same two flags.
        Call<UserBackend> call = (userSeo == null)
                ? restApi.getUserInfo(userId, true, true)
                : restApi.getUserInfo(userSeo, true, true);

        call.enqueue(new Callback<UserBackend>() {
            @Override
            public void onResponse(Call<UserBackend> call, Response<UserBackend> response) {
                // Callbacks that arrive after the fragment is detached are ignored, so no views
                // are touched.
                if (!isAdded()) {
                    return;
                }

                progressBarContainer.setVisibility(View.GONE);

                // A successful body is wrapped in a LiveData and observed with the activity as
                // owner. UserDataObserver receives the applyUser flag, and the local fallback
                // below is skipped.
                if (response.isSuccessful() && response.body() != null) {
                    UserBackend userBackend = response.body();

                    LiveData data = new UserSession.BackendLiveData(userBackend);
                    data.observe(getActivity(), new UserDataObserver(1, ProfileFragment.this, applyUser));
                    return;
                }

                // On an HTTP error the user is reloaded from the local database, which may give
                // null. applyUser then chooses between a full apply and a header-only refresh.
                user = AppHolder.getUserDao().load(userId);

                if (applyUser) {
                    applyUserProfile();
                } else {
                    scheduleProfileUpdate();
                }

                // Only a 403 tells the viewer that access to this profile is limited; other error
                // codes show nothing.
                if (response.code() == 403) {
                    Snackbar.make(profileCards, R.string.access_to_user_profile_is_limited, Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UserBackend> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }

                progressBarContainer.setVisibility(View.GONE);

                // A network failure takes the same local fallback as an HTTP error, without a
                // message.
                user = AppHolder.getUserDao().load(userId);

                if (applyUser) {
                    applyUserProfile();
                } else {
                    scheduleProfileUpdate();
                }
            }
        });
    }

    public final void rotateChevron(boolean rotate) {
        int currentRotation = 180;
        // Turns the chevron about its centre between 0 and 180 degrees over 250 ms. Example: at 0,
        // rotateChevron(true) animates from 0 to 180 and stores 180, so a second call does
        // nothing. Pivot type 1 is Animation.RELATIVE_TO_SELF, and 0.5 marks the centre.
        if (chevronRotation != (rotate ? currentRotation : 0)) {
            Animation rotateAnim = new RotateAnimation(
                    rotate ? 0 : currentRotation,
                    rotate ? currentRotation : 0,
                    1, 0.5f,
                    1, 0.5f
            );
            rotateAnim.setDuration(250L);
            rotateAnim.setInterpolator(new LinearInterpolator());
            // Keeps the end angle after the animation ends; without it, the chevron would snap
            // back to its layout angle.
            rotateAnim.setFillAfter(true);

            chevron.startAnimation(rotateAnim);
            chevronRotation = rotate ? currentRotation : 0;
        }
    }

    public final void trackIxdaTixBand(IxdaTix club, boolean active) {
        // Logs the wine club band once per fragment instance as alternating name and value
        // entries. Example for an active club with id 7 and no subscription info: Band type, Wine
        // Club, Club ID, 7, Membership, Active. With subscription info, three more pairs follow,
        // holding null for any missing status.
        if (!clubBandShown) {
            clubBandShown = true;
            ArrayList<Serializable> properties = new ArrayList<>();
            properties.add("Band type");
            properties.add("Wine Club");
            properties.add("Club ID");
            properties.add(Long.valueOf(club.id));
            properties.add("Membership");
            if (active) {
                properties.add("Active");
            } else {
                properties.add("Inactive");
            }
            if (clubSubscriptionInfo != null) {
                properties.add("Subscription status");
                SubscriptionStatus status = clubSubscriptionInfo.status;
                properties.add(status != null ? status.getTrackingName() : null);
                properties.add("Previous box status");
                IxdaTixBox boxPrevious = clubSubscriptionInfo.boxPrevious;
                properties.add(boxPrevious != null && boxPrevious.status != null
                        ? boxPrevious.status.getTrackingName() : null);
                properties.add("Next box status");
                IxdaTixBox boxNext = clubSubscriptionInfo.boxNext;
                properties.add(boxNext != null && boxNext.status != null
                        ? boxNext.status.getTrackingName() : null);
            }
            analytics.track(Analytics.AnalyticsEvent.PROFILE_BAND_SHOW, properties.toArray(new Serializable[0]));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdventuresChangedEvent event) {
        // Adventure changes matter only on the own profile, where the same card rebuild as in
        // onResume runs on the main thread.
        if (CoreApplication.getCurrentUserId() == userId) {
            synchronized (this) {
                AdventureManager manager = AdventureManager.getInstance();
                ArrayList extraCards = manager.getExtraCards(manager.adventures);
                AdventureManager cardsManager = AdventureManager.getInstance();
                updateAdventureCards(extraCards, cardsManager.getCards(cardsManager.adventures));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SyncEvent event) {
        // Sync, collection and profile refresh events all rerun the count loader for the own
        // profile; a run already in progress turns them into no-ops.
        if (CoreApplication.getCurrentUserId() == userId) {
            startLoadTask();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectionEvent event) {
        if (CoreApplication.getCurrentUserId() == userId) {
            startLoadTask();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LabelScanEvent event) {
        // Runs for any profile with shown vintages. Each shown vintage whose local label id
        // matches a scan's local id is refreshed along with its label scan, and exceptions from
        // that refresh are ignored. Example: 20 vintages and 3 scans make 60 comparisons.
        if (userVintages != null && !userVintages.isEmpty() && event.labelScans != null && !event.labelScans.isEmpty()) {
            for (UserVintage vintage : userVintages) {
                for (LabelScan labelScan : event.labelScans) {
                    if (vintage.getLocal_label_id() == labelScan.getLocal_id().longValue()) {
                        try {
                            vintage.refresh();
                            if (vintage.getLabelScan() != null) {
                                vintage.getLabelScan().refresh();
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            // Views are refreshed once after all matches, not once per match.
            if (vintagesAdapter != null) {
                vintagesAdapter.refreshViews();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileFetchEvent event) {
        // A fetch event refreshes the own user without reapplying the cards.
        if (CoreApplication.getCurrentUserId() == userId) {
            fetchUserProfile(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileRefreshEvent event) {
        if (CoreApplication.getCurrentUserId() == userId) {
            startLoadTask();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReviewUpdatedEvent event) {
        // Review and vintage updates reload and redraw the taste profile card on any profile, once
        // that card exists.
        if (profileCardAdapter != null) {
            profileCardAdapter.loadData();
            profileCardAdapter.refreshViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VintageUpdatedEvent event) {
        if (profileCardAdapter != null) {
            profileCardAdapter.loadData();
            profileCardAdapter.refreshViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OnboardingEvent event) {
        if (CoreApplication.getCurrentUserId() == userId) {
            updateOnboardingVisibility();
        }
    }

    public final void updateOnboardingVisibility() {
        // First decision for the BASIC flavour, made only while its key is absent. The value
        // passed for the key is true only when the backend statistics report exactly zero ratings;
        // missing statistics or any rating give false.
        if (!prefs.contains("display onboarding progress")) {
            if (UserSession.getCurrentUserBackend() != null
                    && UserSession.getCurrentUserBackend().getUserStatistics() != null
                    && UserSession.getCurrentUserBackend().getUserStatistics().getRatings_count() != null
                    && UserSession.getCurrentUserBackend().getUserStatistics().getRatings_count() == 0) {
                androidx.appcompat.app.o_2.j(prefs, "display onboarding progress", true);
            } else {
                androidx.appcompat.app.o_2.j(prefs, "display onboarding progress", false);
            }
        }

        // BASIC onboarding starts a background sheet task, and the onboarding header is shown only
        // while the sheet is expanded.
        if (prefs.getBoolean("display onboarding progress", false)) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new SheetTask(this, 0));
            executor.shutdown();

            if (bottomSheetBehavior != null && BottomSheetBehavior.STATE_EXPANDED == bottomSheetBehavior.getState()) {
                onboardingGroup.setVisibility(View.VISIBLE);
                onboardingPercentBar.setVisibility(View.VISIBLE);
            } else {
                onboardingGroup.setVisibility(View.GONE);
                onboardingPercentBar.setVisibility(View.GONE);
            }
            onboardingType = OnboardingProgress.OnboardingType.BASIC;
            onboardingVisible = true;
        } else {
            onboardingPercentBar.setVisibility(View.GONE);
            // Level-up decision, made only while its key is absent. True: a new user with at least
            // one rating who has no wishlist or no followings. False: onboarding progress
            // disabled, at least one rating, and some wishlist or followings. In any other case
            // nothing is passed, so the check repeats next time. Example: a new user with 5
            // ratings and 0 followings gives true.
            if (!prefs.contains("display onboarding level up")) {
                if (UserSession.isNewUser() && UserSession.getCurrentUserBackend() != null &&
                        UserSession.getCurrentUserBackend().getUserStatistics() != null &&
                        UserSession.getCurrentUserBackend().getUserStatistics().getRatings_count() != null &&
                        UserSession.getCurrentUserBackend().getUserStatistics().getRatings_count() != 0 &&
                        ((UserSession.getCurrentUserBackend().getUserStatistics().getWishlist_count() != null &&
                                UserSession.getCurrentUserBackend().getUserStatistics().getWishlist_count() == 0) ||
                        (UserSession.getCurrentUserBackend().getUserStatistics().getFollowings_count() != null &&
                                UserSession.getCurrentUserBackend().getUserStatistics().getFollowings_count() == 0))) {
                    androidx.appcompat.app.o_2.j(prefs, "display onboarding level up", true);
                } else if (!OnboardingProgress.enabled &&
                        UserSession.getCurrentUserBackend() != null &&
                        UserSession.getCurrentUserBackend().getUserStatistics() != null &&
                        UserSession.getCurrentUserBackend().getUserStatistics().getRatings_count() != null &&
                        UserSession.getCurrentUserBackend().getUserStatistics().getRatings_count() != 0 &&
                        ((UserSession.getCurrentUserBackend().getUserStatistics().getWishlist_count() != null &&
                                UserSession.getCurrentUserBackend().getUserStatistics().getWishlist_count() != 0) ||
                        (UserSession.getCurrentUserBackend().getUserStatistics().getFollowings_count() != null &&
                                UserSession.getCurrentUserBackend().getUserStatistics().getFollowings_count() != 0))) {
                    androidx.appcompat.app.o_2.j(prefs, "display onboarding level up", false);
                }
            }

            // Level-up swaps the percent text for a fixed message and is tracked, with the number
            // of completed cards, every time this runs.
            if (prefs.getBoolean("display onboarding level up", false)) {
                onboardingPercent.setText(R.string.profile_onboarding_level_up);
                if (bottomSheetBehavior != null && BottomSheetBehavior.STATE_EXPANDED == bottomSheetBehavior.getState()) {
                    onboardingGroup.setVisibility(View.VISIBLE);
                } else {
                    onboardingGroup.setVisibility(View.GONE);
                }
                onboardingType = OnboardingProgress.OnboardingType.LEVEL_UP;
                onboardingVisible = true;
                analytics.track(Analytics.AnalyticsEvent.PROFILE_ONBOARDING_SHOW,
                        "Type", "Level up",
                        "Completed items", OnboardingProgress.cardCompleted(onboardingType));
            } else {
                onboardingGroup.setVisibility(View.GONE);
                onboardingVisible = false;
            }
        }
    }

    public final void updateAdventureCards(ArrayList extraCards, ArrayList cards2) {
        // Needs the recommendations card from applyUserProfile and a live activity; otherwise it
        // returns early.
        if (recommendationsCard == null) {
            return;
        }

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        boolean aLongBoolean = false;
        AdventureManager manager = AdventureManager.getInstance();
        synchronized (manager) {
            // Cards show only while at least one adventure has STARTED status or counts as in
            // progress, and the scan stops at the first such adventure.
            for (UserAdventure adventure : manager.adventures) {
                if (Progress.ProgressStatus.STARTED.equals(adventure.progress.status)
                        || AdventureManager.isInProgress(adventure)) {
                    aLongBoolean = true;

                    break;
                }
            }
        }

        // With no active adventure, both lists become the shared immutable empty list, so the
        // adapters hold no items.
        if (!aLongBoolean) {
            recommendationsCard.cards = Collections.EMPTY_LIST;
            if (recommendationsCard.cardsAdapter != null) {
                recommendationsCard.cardsAdapter.items = recommendationsCard.cards;
                recommendationsCard.cardsAdapter.notifyDataSetChanged();
                recommendationsCard.refresh();
            }
            recommendationsCard.extraCards = Collections.EMPTY_LIST;
            if (recommendationsCard.extraAdapter != null) {
                recommendationsCard.extraAdapter.items = recommendationsCard.extraCards;
                recommendationsCard.extraAdapter.notifyDataSetChanged();
            }
        } else {
            // The own profile keeps regular and extra cards in separate adapters, while other
            // profiles get one list with regular cards first. Example: 2 cards and 1 extra card
            // give 3 items in cardsAdapter, and the extra adapter is left untouched.
            boolean aBoolean = CoreApplication.getCurrentUserId() != userId;

            if (!aBoolean) {
                recommendationsCard.cards = cards2;
                if (recommendationsCard.cardsAdapter != null) {
                    recommendationsCard.cardsAdapter.items = recommendationsCard.cards;
                    recommendationsCard.cardsAdapter.notifyDataSetChanged();
                    recommendationsCard.refresh();
                }

                recommendationsCard.extraCards = extraCards;
                if (recommendationsCard.extraAdapter != null) {
                    recommendationsCard.extraAdapter.items = recommendationsCard.extraCards;
                    recommendationsCard.extraAdapter.notifyDataSetChanged();
                }
            } else {
                int cardsSize = cards2.size();
                int extraCardsSize = extraCards.size();
                int newCardsSize = cardsSize + extraCardsSize;
                ArrayList newCards = new ArrayList<>(newCardsSize);
                newCards.addAll(cards2);
                newCards.addAll(extraCards);
                recommendationsCard.cards = newCards;
                if (recommendationsCard.cardsAdapter != null) {
                    recommendationsCard.cardsAdapter.items = recommendationsCard.cards;
                    recommendationsCard.cardsAdapter.notifyDataSetChanged();
                    recommendationsCard.refresh();
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 3001 returns a local user vintage id in its extras. The vintage is loaded and,
        // with adventures enabled, handed to a background task. A missing intent or missing
        // extras, like any other exception here, is swallowed and the result ignored.
        if (requestCode == 3001) {
            try {
                Bundle bundle = data.getExtras();
                long localId = bundle.getLong("LOCAL_USER_VINTAGE_ID");

                final UserVintage userVintage = AppHolder.getUserVintageDao().load(localId);

                if (AdventureManager.isEnabled()) {
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new androidx.lifecycle.l_2(15, this, userVintage));
                    executor.shutdown();
                }
            } catch (Exception ignored) {
            }
        }
    }

    public final void showOnboardingFragment() {
        // Does nothing while the fragment is being removed.
        if (isRemoving()) {
            return;
        }

        if (bottomSheetBehavior != null) {
            try {
                // The messages fragment gets the onboarding type as a serializable argument and is
                // placed in the container view through the child fragment manager. An
                // IllegalStateException from the transaction is swallowed, and the sheet is still
                // collapsed.
                Fragment messagesFragment = new ProfileOnboardingFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("onboarding type", onboardingType);
                messagesFragment.setArguments(bundle);
                FragmentManager fragmentManager = getChildFragmentManager();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.g(R.id.onboarding_messages_fragment_container_view, messagesFragment, null);
                transaction.l();
            } catch (IllegalStateException ignored) {
            }

            // Collapsed and draggable, with the handle shown, the sheet now holds the messages.
            // The onboarding header is hidden and onboardingVisible set to true.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            bottomSheetBehavior.setDraggable(true);

            dragHandleGroup.setVisibility(View.VISIBLE);

            onboardingGroup.setVisibility(View.GONE);
            onboardingPercentBar.setVisibility(View.GONE);
            onboardingVisible = true;
        } else {
            // Without a sheet behaviour, the expand path runs instead.
            collapseOnboardingSheet(false);
        }
    }

    @Override
    public final void onChanged(ActionResult actionResult) {
        // Action results reapply the profile only when it is the own one.
        if (CoreApplication.getCurrentUserId() == userId) {
            applyUserProfile();
        }
    }

    public static void showProfileBands(ProfileFragment fragment, List list) {
        // Static entry that takes the fragment and a list of UserVintage; it is skipped when the
        // activity is gone or finishing.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            if (list != null) {
                // Gathers the label scan ids of vintages that have no vintage id yet and schedules
                // one queued-position check for all of them. A null or empty list schedules
                // nothing.
                ArrayList<Long> localLabels = new ArrayList<Long>();
                for (UserVintage vintage : (List<UserVintage>) list) {
                    if (vintage.getVintage_id() == null && vintage.getLabelScan() != null
                        && vintage.getLabelScan().getId() != null) {
                        localLabels.add(vintage.getLabelScan().getId());
                    }
                }

                if (!localLabels.isEmpty())
                    CheckQueuedPositionWorker.scheduleWork(null, localLabels);
            }

            // With the flag on, a wishlist band and a restock band are added. Both are
            // non-dismissable, tracked as profile bands and filled by their own background
            // threads.
            final boolean hasCheckBand = FeatureFlags.isEnabled();

            if (hasCheckBand) {
                final FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();

                ProfileBand band = new ProfileBand(fragment.cardAdapter, fragment.getActivity(), fragmentManager);
                band.titleRes = R.string.your_wishlisted_wines_ready_to_buy;
                band.showEvent = Analytics.AnalyticsEvent.PROFILE_BAND_SHOW;
                band.actionEvent = Analytics.AnalyticsEvent.PROFILE_BAND_ACTION;
                band.pageSource = PageSource.PROFILE;
                band.dismissable = false;
                fragment.cardAdapter.addAdapter(band);
                new Thread(new SyncCompleteRunnableB(fragment, band)).start();

                RestockBand restockBand = new RestockBand(fragment.cardAdapter, fragment.getActivity(), fragmentManager);
                restockBand.titleRes = R.string.restock_your_favorites;
                restockBand.showEvent = Analytics.AnalyticsEvent.PROFILE_BAND_SHOW;
                restockBand.actionEvent = Analytics.AnalyticsEvent.PROFILE_BAND_ACTION;
                restockBand.pageSource = PageSource.PROFILE;
                restockBand.dismissable = false;
                fragment.cardAdapter.addAdapter(restockBand);
                new Thread(new SyncCompleteRunnable(fragment, restockBand)).start();
            }

            // The taste profile and related cards come after any bands added above.
            fragment.loadProfileData();
        }
    }

}
