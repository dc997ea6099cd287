/*
 * Routes many unrelated callback interfaces through one object: each instance holds an int tag and
 * a target fixed at construction, and every callback method casts target to the type it expects
 * and acts on it. Methods that serve more than one use (onChanged, apply, onActivityResult,
 * onSuccess with a value, then with a Task) switch on tag, and any tag not listed falls to the
 * default branch; all other methods ignore tag. A caller must pair each tag with a target of the
 * matching type, or the cast throws ClassCastException only when the callback fires. The work done
 * ranges from database SQL and LiveData previews to payment results, map clicks, geocoding and
 * remote config activation.
 */
package dispatch;

import android.content.ClipData;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.Preference;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import abt.ExperimentUpdateException;

import adapters.CatalogAdapter;
import adapters.ExploreHost;
import adapters.RegionsTabAdapter;
import adventures.AdventureManager;
import geocoding.AddressLookupTask;
import addressfinder.AddressFoundListener;

import address.AddressLookupListener;

import auth.AuthResult;

import breadcrumbs.BreadcrumbHandler;

import callbacks.CallbackDispatcher;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import clubs.PreviewCallback;
import clubs.WineClubViewModel;

import com.facebook.FacebookException;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.payments.StripeBrowserLauncherActivity;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import com.stripe.android.paymentsheet.DefaultPaymentSheetLauncher;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.PaymentSheetResultCallback;
import com.stripe.android.paymentsheet.addresselement.AddressLauncher;
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResult;
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResultCallback;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;
import com.soltator.activities.AddPlaceActivity;
import com.soltator.activities.ExploreResultsActivity;
import com.soltator.activities.ScannedAtActivity;
import com.soltator.activities.WineDetailsActivity;
import com.soltator.checkout.activities.AddressFinderActivity;
import com.soltator.databasemanager.models.UsersFbFriends;
import com.soltator.jsonModels.IxdaTixOptions;
import com.soltator.restmanager.jsonModels.MixedCaseWithCosts;
import com.soltator.retrofit.SoltatorGoRestInterface;
import com.soltator.settings.MainViewModel;
import com.soltator.views.PicassoHelper;
import com.soltator.views.ReviewViewHelper;
import com.soltator.workers.SendFriendActionWorker;

import config.ConfigActivator;

import configstore.ConfigCache;
import configstore.ConfigContainer;
import configstore.ConfigStorage;

import connector.AnalyticsBridge;
import connector.Registration;

import crashreport.AnalyticsListenerHolder;
import crashreport.AnalyticsReceiver;

import database.AppHolder;

import deferred.TaskResult;
import deferred.TaskUtils;

import entries.CallbackItem;

import events.BlockingEventLogger;
import events.BreadcrumbReceiver;

import filters.FilterManager;

import finder.AddressHost;

import app.friends.FriendController;

import app.orders.ui.AsyncHelper;
import app.orders.ui.KeyboardUtils;
import helpers.OrderHelper;

import holders.ResultHolder;

import imaging.ImageTransformation;
import imaging.PicassoInstance;
import imaging.PicassoRequestCreator;



import launch.ActivityLauncher;

import listeners.ChangeListener;

import listing.ListController;

import state.LoadState;

import locale.LocaleUtils;

import logging.ConnectorEventLogger;

import mapmodel.MarkerIcon;
import mapmodel.RemoteCallException;

import maps.MapController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

import payload.ResultPayload;

import app.dispatch3.DispatchRunnable;

import com.soltator.fragments.ProfileFragment;

import progress.ProgressTracker;

import app.hilt.fragment.RefreshableFragment;

import registration.TokenCall;
import registration.TokenClient;
import registration.TokenRequest;

import runnables.ActivityRunnable;

import search.ExploreSearchFragment;

import androidx.sqlite.db.SupportSQLiteDatabase;


import topics.PendingTask;

import analytics.Analytics;

import soltator.web.app.R;

/**
 * Single callback object whose behaviour is selected by {@code tag}; {@code target} is the captured receiver.
 */
public final class TaggedDispatcher
        implements ActivityResultCallback, InputConnectionCompat.OnCommitContentListener, FeatureManager.Callback, ActivityLauncher.Listener,
        androidx.arch.core.util.Function, OnSuccessListener, TaskUtils.TaskListener, SuccessContinuation, java.util.concurrent.Callable, MapController.LongClickListener,
        com.lapism.searchview.a_2.a_3, ProgressTracker.ProgressListener, FilterManager.FilterListener,
        CatalogAdapter.AdapterListener, AsyncHelper.ApiListener, SwipeRefreshLayout.OnRefreshListener,
        Continuation, Preference.OnPreferenceClickListener, ChangeListener {
    /**
     * Selects the branch in the multi-use callbacks; set once in the constructor and only read
     * afterwards.
     */
    public final int tag;
    /**
     * Receiver every callback acts on; its runtime type must match the cast in the branch its tag
     * selects, e.g. a SQL String for apply with tag 0 or a CountDownLatch for then(Task) with tag
     * 9.
     */
    public final Object target;

    /**
     * Stores the pair without any check, so a wrong target type surfaces only at the first
     * callback, not here.
     */
    public TaggedDispatcher(final Object target, final int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public void onChanged() {
        // Tag 20 refreshes a RegionsTabAdapter's rows; every other tag, including 0, treats target
        // as a ListController and reloads it.
        switch (tag) {
            case 20:
                ((RegionsTabAdapter) target).notifyDataSetChanged();
                return;
            default:
                ((ListController) target).reload();
                return;
        }
    }

    @Override
    public void onQueryTextChange(final String searchQuery) {
        // Pushes the trimmed query to the hosting results activity, then clears this fragment's
        // result list; the host must be an ExploreResultsActivity or the cast fails.
        final ExploreSearchFragment exploreSearchFragment = (ExploreSearchFragment) target;
        final ExploreHost host = exploreSearchFragment.host;
        final String query = searchQuery.trim();
        final ExploreResultsActivity activity = (ExploreResultsActivity) host;
        // A query that is empty after trimming is stored as null, e.g. "   " becomes null while "
        // merlot " becomes "merlot"; the later trim calls return the same string as the first.
        activity.searchQuery = !TextUtils.isEmpty(query) && query.trim().length() > 0 ? query.trim() : null;
        // searchQuery is assigned before this post, so the runnable with code 1 already has the
        // new value available when it runs on the UI thread.
        activity.runOnUiThread(new ActivityRunnable(activity, 1));
        // The clear happens right after posting, so old results are dropped whether or not the
        // runnable has run yet.
        exploreSearchFragment.results.clear();
    }

    @Override
    public Object apply(final Object o) {
        // Tag 0 executes the SQL string held in target against the database passed in and returns
        // null; every other tag builds a preview LiveData for a wine club option.
        switch (tag) {
            case 0:
                {
                    final String sql = (String) target;
                    ((SupportSQLiteDatabase) o).execSQL(sql);
                    return null;
                }
            default:
                {
                    final WineClubViewModel viewModel = (WineClubViewModel) target;
                    final IxdaTixOptions options = (IxdaTixOptions) o;
                    // A new LiveData per call; the caller observes it and receives either the
                    // cached preview now or whatever PreviewCallback posts later.
                    final MutableLiveData preview = new MutableLiveData<>();
                    final long clubId = viewModel.clubId;
                    final int position = options.position;
                    final String value = viewModel.filterValue.getValue();
                    // The key combines the current filter value, the option position and the club
                    // id, so the same position under a different filter value misses the cache.
                    final WineClubViewModel.PreviewKey key = new WineClubViewModel.PreviewKey(value, position, clubId);
                    // Cache hit: the stored preview is posted and no request or analytics event is
                    // sent.
                    if (viewModel.cache.get(key) != null) {
                        preview.postValue((MixedCaseWithCosts) viewModel.cache.get(key));
                    } else {
                        // Observers first receive null as a placeholder until the network callback
                        // posts a result.
                        preview.postValue(null);
                        // The filter value is read again here and passed to the callback, so the
                        // callback gets the value current when the request is sent.
                        final String selectedValue = viewModel.filterValue.getValue();
                        viewModel.loadState.postValue(LoadState.RUNNING);
                        LocaleUtils.getInstance();
                        final SoltatorGoRestInterface api = LocaleUtils.getApi();
                        final long requestClubId = viewModel.clubId;
                        final int requestPosition = options.position;
                        // enqueue returns at once; the LiveData returned below is filled later by
                        // PreviewCallback on completion. The third request argument is passed as
                        // null.
                        api.getIxdaTixPreview(requestClubId, requestPosition, null)
                                .enqueue(new PreviewCallback(viewModel, preview, options, selectedValue));
                        // One analytics event is recorded per cache miss, after the request is
                        // queued.
                        Analytics.get().track(viewModel.screenEvent, "Club ID", viewModel.clubId, "Type",
                                viewModel.getClubType(), "Page", "Preview", "Action", "Request sent");
                    }
                    return preview;
                }
        }
    }

    @Override
    public Object call() {
        // Loads every stored callback item and hands each to the scheduler with the argument 1; an
        // empty store schedules nothing. Returns null as the Callable result.
        final CallbackDispatcher callbackDispatcher = (CallbackDispatcher) target;
        for (CallbackItem item : callbackDispatcher.store.loadAll()) {
            callbackDispatcher.scheduler.schedule(item, 1);
        }
        return null;
    }

    @Override
    public void onAvailable(final TaskResult task) {
        // Runs once the analytics connector is available and wires a new receiver into the holder.
        final AnalyticsListenerHolder listenerHolder = (AnalyticsListenerHolder) target;
        Log.isLoggable("FirebaseCrashlytics", 3);
        final AnalyticsBridge connector = (AnalyticsBridge) task.get();
        final ConnectorEventLogger eventLogger = new ConnectorEventLogger(connector);
        final AnalyticsReceiver receiver = new AnalyticsReceiver();
        // Registration is tried under "clx" first; only if that returns null is "crash" tried with
        // the same receiver.
        Registration registration = connector.register("clx", receiver);
        if (registration == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            registration = connector.register("crash", receiver);
            if (registration != null) {
                // This warning is logged only when the fallback name succeeds after the first name
                // failed.
                Log.w("FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                        null);
            }
        }
        // With either registration in place, a breadcrumb receiver and a blocking event logger are
        // built and linked both into the registered receiver and into the holder.
        if (registration != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            final BreadcrumbReceiver breadcrumbReceiver = new BreadcrumbReceiver();
            final BlockingEventLogger blockingLogger = new BlockingEventLogger(eventLogger, TimeUnit.MILLISECONDS);
            // Holding the holder's lock makes draining pendingHandlers and publishing the new
            // sources one step, so code that adds handlers under the same lock sees either the
            // pending list before the drain or the new source afterwards.
            synchronized (listenerHolder) {
                // Every handler queued before registration is moved to the new breadcrumb
                // receiver; the field is cast to ArrayList, so any other list type fails here.
                for (BreadcrumbHandler handler : (ArrayList<BreadcrumbHandler>) listenerHolder.pendingHandlers) {
                    breadcrumbReceiver.register(handler);
                }
                receiver.breadcrumbReceiver = breadcrumbReceiver;
                receiver.eventReceiver = blockingLogger;
                listenerHolder.breadcrumbSource = breadcrumbReceiver;
                listenerHolder.eventLogger = blockingLogger;
            }
        } else {
            // When both names fail, nothing is wired and the holder keeps its earlier breadcrumb
            // source and event logger.
            Log.w("FirebaseCrashlytics",
                    "Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public void d(final View view) {
        // Takes the text of the tapped row's item text view, stores it as the activity's
        // selectedQuery and puts the same string into the search view.
        final ScannedAtActivity scannedAtActivity = (ScannedAtActivity) target;
        final String query = scannedAtActivity.selectedQuery =
                ((TextView) view.findViewById(R.id.textView_item_text)).getText().toString();
        scannedAtActivity.searchView.setQuery(query);
    }

    @Override
    public void onMapLongClick(final LatLng latLng) {
        // Replaces whatever is on the map with a single marker at the long-pressed point, records
        // its coordinates and moves the camera there.
        final AddPlaceActivity addPlaceActivity = (AddPlaceActivity) target;
        KeyboardUtils.hideKeyboard(addPlaceActivity, addPlaceActivity.nameInput);
        addPlaceActivity.locationSelected = true;
        final MapController mapController = addPlaceActivity.map;
        // clear() can throw RemoteException; it is rethrown unchecked as RemoteCallException,
        // which ends this method before any marker is added or coordinates stored.
        try {
            mapController.delegate.clear();
        } catch (RemoteException ex) {
            throw new RemoteCallException(ex);
        }
        final MarkerOptions markerOptions = new MarkerOptions();
        // The marker gets a fresh copy of the clicked coordinates; the icon is set only when the
        // activity has one, otherwise the marker keeps its default look.
        markerOptions.a = new LatLng(latLng.latitude, latLng.longitude);
        final MarkerIcon markerIcon = addPlaceActivity.markerIcon;
        if (markerIcon != null) {
            markerOptions.d = markerIcon;
        }
        addPlaceActivity.map.addMarker(markerOptions);
        addPlaceActivity.latitude = latLng.latitude;
        addPlaceActivity.longitude = latLng.longitude;
        // Save is enabled only when both name and address hold non-blank text; this method never
        // disables it, so an already enabled button stays enabled.
        if (addPlaceActivity.nameInput.getText().toString().trim().length() > 0
                && addPlaceActivity.addressInput.getText().toString().trim().length() > 0) {
            addPlaceActivity.saveButton.setEnabled(true);
        }
        addPlaceActivity.map.moveCamera(new MapController.CameraUpdate(
                new LatLng(addPlaceActivity.latitude, addPlaceActivity.longitude), 15.0F));
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        // Opens the ranking page for the current country code and returns true so the click counts
        // as handled.
        final MainViewModel mainViewModel = (MainViewModel) target;
        mainViewModel.openUrl("https://www.app.example/ranking?country=" + LocaleUtils.getCountryCode());
        return true;
    }

    public void updateRatingView(final Float rating, final String year, final boolean hidden) {
        // Three cases, checked in order: hidden hides the rate button, hint and rating container;
        // a null rating hands the section back to updateRateSection with the view model's current
        // rating state; otherwise the user's own rating is shown. hidden wins, so hidden with a
        // rating still hides everything.
        final WineDetailsActivity activity = (WineDetailsActivity) target;
        if (hidden) {
            // userRatingShown is true in both the hidden and the rated branch and false only when
            // rating is null.
            activity.userRatingShown = true;
            activity.binding.rateButton.setVisibility(8);
            activity.binding.rateHint.setVisibility(8);
            activity.binding.userRatingContainer.setVisibility(8);
        } else if (rating == null) {
            activity.userRatingShown = false;
            activity.updateRateSection(activity.viewModel.ratingState.getValue());
        } else {
            activity.userRatingShown = true;
            activity.binding.rateButton.setVisibility(8);
            activity.binding.rateHint.setVisibility(8);
            activity.binding.userRatingContainer.setVisibility(0);
            // A null or empty year selects the generic label; otherwise the year is formatted into
            // the edition label.
            final String label = TextUtils.isEmpty(year) ? activity.getString(R.string.you_rated_it_basic)
                    : activity.getString(R.string.you_rated_the_year_edition_basic, year);
            final SpannableString underlined = new SpannableString(label);
            // The underline spans the whole label, from index 0 to its length.
            underlined.setSpan(new UnderlineSpan(), 0, underlined.length(), 0);
            activity.binding.userRatingLabel.setText(underlined);
            activity.binding.userRatingText.setText(com.soltator.views.TextUtils.getRatingString(rating.floatValue()));
            // The avatar comes from the stored logo preference; a missing or empty value shows the
            // round placeholder directly, with no image load.
            final String logoUrl = activity.preferences.getString("pref_key_logo", null);
            if (!TextUtils.isEmpty(logoUrl)) {
                final PicassoRequestCreator request = PicassoInstance.get().load(logoUrl);
                final ImageTransformation profileImageTransformation = PicassoHelper.profileImageTransformation;
                request.data.transform(profileImageTransformation);
                request.deferred = true;
                request.centerCrop();
                // The same placeholder covers loading and error, so a broken logo URL looks the
                // same as having no logo.
                request.placeholder(R.drawable.ic_user_placeholder_round);
                request.error(R.drawable.ic_user_placeholder_round);
                request.into(activity.binding.userAvatar, null);
            } else {
                activity.binding.userAvatar.setImageResource(R.drawable.ic_user_placeholder_round);
            }
            // The icon tint is chosen from the rating value itself.
            activity.binding.userRatingIcon.setImageTintList(ReviewViewHelper.getIconTintForRating(rating));
        }
    }

    public boolean onCommitContent(final InputContentInfoCompat contentInfo, final int flags, Bundle bundle) {
        // Turns an input-method content commit into a receive-content call on the target view and
        // returns true only when the view consumed all of it.
        final View targetView = (View) target;
        final int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // On API 25 and newer with flag bit 1 set, permission is requested first; if that throws,
        // the failure is logged and false is returned without passing the content on.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                contentInfo.requestPermission();
            } catch (Exception ex) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", ex);
                return handled;
            }
            final InputContentInfo inputContentInfo = (InputContentInfo) contentInfo.unwrap();
            // The caller's bundle is copied rather than changed, and a missing one becomes an
            // empty bundle, before the platform InputContentInfo is added under the androidx extra
            // key.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // The clip carries the content description and URI; below API 25 or without the flag,
        // extras stay as the caller passed them, possibly null.
        final ClipData clip = new ClipData(contentInfo.getDescription(),
                new ClipData.Item(contentInfo.getContentUri()));
        final ContentInfoCompat.Builder builder;
        if (sdkInt >= 31) {
            builder = new ContentInfoCompat.Builder(clip, 2);
        } else {
            builder = new ContentInfoCompat.Builder(clip, 2);
        }
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns the part the view did not consume; null means it took
        // everything, which is the only case reported as handled.
        if (androidx.core.view.ViewCompat.performReceiveContent(targetView, builder.build()) == null) {
            handled = true;
        }
        return handled;
    }

    public void onLoaded(final List list) {
        // Splits the loaded list into main and extra adventure cards through the AdventureManager
        // singleton and passes both sets to the profile fragment.
        final ProfileFragment profileFragment2 = (ProfileFragment) target;
        profileFragment2.updateAdventureCards(AdventureManager.getInstance().getCards(list),
                AdventureManager.getInstance().getExtraCards(list));
    }

    @Override
    public void onActivityResult(final Object result) {
        // Tag 0 forwards the result to the Function1 held in a ResultHolder; tags 12 to 15 pass
        // target and result to a static method of the matching payment launcher class, each
        // casting the result to that launcher's result type; any other tag delivers a
        // PaymentResult to a DefaultFlowController.
        switch (tag) {
            case 0:
                {
                    final ResultHolder currentOnResult = (ResultHolder) target;
                    ((kotlin.jvm.functions.Function1) currentOnResult.getValue()).invoke(result);
                    return;
                }
            case 12:
                GooglePayPaymentMethodLauncher.a((GooglePayPaymentMethodLauncher.ResultCallback) target,
                        (GooglePayPaymentMethodLauncher.Result) result);
                return;
            case 13:
                StripeBrowserLauncherActivity.E2((StripeBrowserLauncherActivity) target, (ActivityResult) result);
                return;
            case 14:
                DefaultPaymentSheetLauncher.a((PaymentSheetResultCallback) target, (PaymentSheetResult) result);
                return;
            case 15:
                AddressLauncher.b((AddressLauncherResultCallback) target, (AddressLauncherResult) result);
                return;
            default:
                ((DefaultFlowController) target).onPaymentResult$paymentsheet_release((PaymentResult) result);
                return;
        }
    }

    @Override
    public void onSuccess(final Object finalResult) {
        // Tag 10 may start a topic sync, tag 22 reverse-geocodes a location for the address
        // finder, and every other tag forwards payload.value to an order listener.
        switch (tag) {
            case 10:
                {
                    final FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                    final PendingTask pendingTask = (PendingTask) finalResult;
                    final boolean enabled = firebaseMessaging.isAutoInitEnabled();
                    // A sync is considered only when auto-init is on and the queue has at least
                    // one entry; peek leaves the queue unchanged.
                    if (enabled && pendingTask.queue.peek() != null) {
                        boolean syncing;
                        // The syncing flag is read under the task's own lock; startSync(0L) is
                        // called only when no sync is marked as running.
                        synchronized (pendingTask) {
                            syncing = pendingTask.syncing;
                        }
                        if (!syncing) {
                            pendingTask.startSync(0L);
                        }
                    }
                    return;
                }
            case 22:
                {
                    final AddressLookupListener lookupListener = (AddressLookupListener) target;
                    // Every failure here, whether a null location, no address found or an
                    // exception, ends at the error handling below the try.
                    final AddressFoundListener foundListener = new AddressFoundListener(((AddressHost) lookupListener.host).activity);
                    final Location location = (Location) finalResult;
                    if (location != null) {
                        try {
                            // Asks the geocoder for at most one address for the point and uses
                            // only the first.
                            final List<Address> fromLocation = new Geocoder(((AddressHost) lookupListener.host).activity)
                                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                            if (fromLocation != null && !fromLocation.isEmpty()) {
                                final Address address = fromLocation.get(0);
                                final StringBuilder sb = new StringBuilder(100);
                                // Records which address parts are present, not their values; e.g.
                                // an address with street, locality and country code yields
                                // "street,city,country," before the trailing comma is cut.
                                if (address.getThoroughfare() != null) {
                                    sb.append("street,");
                                }
                                if (address.getSubLocality() != null || address.getLocality() != null) {
                                    sb.append("city,");
                                }
                                if (address.getAdminArea() != null) {
                                    sb.append("state,");
                                }
                                if (address.getPostalCode() != null) {
                                    sb.append("zip code,");
                                }
                                if (address.getCountryCode() != null) {
                                    sb.append("country,");
                                }
                                // drop the trailing comma
                                sb.setLength(sb.length() - 1);
                                // The event carries one "Fields" pair whose value is the bracketed
                                // list, e.g. "[street,city,country]". When no part is present the
                                // builder is empty, setLength(-1) above throws, and the catch
                                // sends the flow to the error path.
                                final Serializable[] array = {"Fields", "[" + sb.toString() + "]"};
                                Analytics.get().track(
                                        Analytics.AnalyticsEvent.CHECKOUT_FLOW_SHIPPING_DETAILS_SCREEN_LOCATION_FOUND,
                                        array);
                                ((AddressHost) lookupListener.host).activity
                                        .runOnUiThread(new DispatchRunnable(21, new AddressLookupTask(foundListener), address));
                                return;
                            }
                        } catch (Exception ex) {}
                    }
                    // Error path: stop the loading state and show the location error message.
                    final AddressFinderActivity activity = ((AddressHost) lookupListener.host).activity;
                    activity.setLoading(false);
                    lookupListener.showError(com.soltator.checkout.R.string.location_error);
                    return;
                }
            default:
                {
                    // Default branch: unwraps the payload and passes only its value to the order
                    // listener.
                    final OrderHelper.OrderListener orderListener = (OrderHelper.OrderListener) target;
                    final ResultPayload payload = (ResultPayload) finalResult;
                    orderListener.onResult(payload.value);
                    return;
                }
        }
    }

    @Override
    public void onRefresh() {
        // Sets the swipe container's descendant focusability to a fixed value, then refreshes only
        // while the container reports it is refreshing, so a call made when it is not refreshing
        // does nothing more.
        final RefreshableFragment refreshableFragment = (RefreshableFragment) target;
        refreshableFragment.swipeContainer.setDescendantFocusability(393216);
        if (refreshableFragment.swipeContainer.isRefreshing()) {
            refreshableFragment.refresh();
        }
    }

    @Override
    public Task then(final Object o) {
        // Continues an auth task: builds a token request from the auth result's token and runs
        // TokenCall on the client's executor, returning that task so the chain waits for the token
        // call.
        final TokenClient tokenClient = (TokenClient) target;
        final AuthResult authResult = (AuthResult) o;
        final TokenRequest request = new TokenRequest(authResult.getToken());
        final ExecutorService executor = tokenClient.executor;
        return Tasks.call(executor, new TokenCall(tokenClient, request));
    }

    @Override
    public Object then(final Task task) {
        // Tag 9 counts the latch down once whatever the task outcome and returns null; every other
        // tag completes config activation and returns whether the task succeeded.
        switch (tag) {
            case 9:
                {
                    final CountDownLatch latch = (CountDownLatch) target;
                    latch.countDown();
                    return null;
                }
            default:
                {
                    final ConfigActivator activator = (ConfigActivator) target;
                    boolean activated;
                    // A failed task returns false and leaves both the fetched cache and its file
                    // untouched.
                    if (task.isSuccessful()) {
                        final ConfigCache fetchedCache = activator.fetchedCache;
                        synchronized (fetchedCache) {
                            // The fetched cache's task is replaced by a completed null task and
                            // its backing file is deleted, each under its own lock, so the
                            // in-memory and stored fetched configs are both cleared.
                            fetchedCache.cachedTask = Tasks.forResult(null);
                        }
                        final ConfigStorage storage = fetchedCache.storage;
                        synchronized (storage) {
                            storage.context.deleteFile(storage.fileName);
                        }
                        // A null result still returns true after the cache is cleared; only the
                        // error log marks it.
                        if (task.getResult() != null) {
                            final JSONArray experiments = ((ConfigContainer) task.getResult()).experiments;
                            // Experiments are replaced only when an A/B testing handle is present;
                            // parse or update failures are logged and do not change the true
                            // return value.
                            if (activator.abTesting != null) {
                                try {
                                    final ArrayList list = ConfigActivator.toExperimentMaps(experiments);
                                    activator.abTesting.replaceAllExperiments(list);
                                } catch (JSONException ex) {
                                    Log.e("FirebaseRemoteConfig",
                                            "Could not parse ABT experiments from the JSON response.", ex);
                                } catch (ExperimentUpdateException ex) {
                                    Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", ex);
                                }
                            }
                        } else {
                            Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                        }
                        activated = true;
                    } else {
                        activated = false;
                    }
                    return activated;
                }
        }
    }

    @Override
    public void onSuccess() {
        // Marks the friend's follower request as no longer pending, queues the worker with the
        // ALLOW action for that friend's id, stores the record with screen 2 via insertOrReplace,
        // and only then asks the listener to refresh its list.
        final FriendController requestItem = (FriendController) target;
        final UsersFbFriends friend = requestItem.friend;
        friend.setIs_following(friend.getIs_following());
        requestItem.friend.setFollower_request_status(Boolean.FALSE);
        SendFriendActionWorker.enqueue(requestItem.friend.getFriend_soltatorId(), SendFriendActionWorker.Action.ALLOW);
        requestItem.friend.setScreen(2);
        AppHolder.usersFbFriendsDao().insertOrReplace(requestItem.friend);
        requestItem.listener.refreshList();
    }

    @Override
    public void onCompleted(final boolean newValue) {
        // Saves the error report named by target only when the callback reports true; false does
        // nothing.
        if (newValue) com.facebook.internal.instrument.errorreport.ErrorReportHandler.save((String) target);
    }
}
