/*
 * Routes many callback interfaces into one class whose behavior depends on the object passed as
 * target and, for several methods, on the integer kind. Each method casts target to the one type
 * it expects and then calls into that object, reading or writing its fields directly, so a target
 * of the wrong type makes that method throw ClassCastException. onActivityResult, onFailure,
 * onSuccess and onRefresh switch on kind, while every other method ignores it. No state is kept
 * besides the two final fields set in the constructor.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.stripe.android.link.LinkActivityResult;
import com.stripe.android.payments.PaymentFlowResult;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity;
import com.stripe.android.paymentsheet.DefaultPaymentSheetLauncher;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.PaymentSheetResultCallback;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;
import com.soltator.activities.BaseResultActivity;
import com.soltator.activities.BaseWineListActivity;
import com.soltator.activities.CapturePostPhotoActivity;
import com.soltator.activities.CommentFeedActivity;
import com.soltator.activities.EventBusActivity;
import com.soltator.activities.NotificationsActivityImpl;
import com.soltator.checkout.activities.DeliveryIntermediateActivity;
import com.soltator.checkout.activities.OrderSummaryBaseActivity;
import com.soltator.checkout.activities.IxdaTixOrderSummaryActivity;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.databasemanager.models.WineSearchHistory;
import com.soltator.fragments.DecimalReviewFragment;
import com.soltator.fragments.FragmentCallbacks;
import com.soltator.marketsection.activities.IxdaTixPreviewBaseActivity;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.restmanager.models.Location;
import com.soltator.retrofit.TopListInclude;
import com.soltator.search.SoltatorSearchView2;
import com.soltator.views.AnimationUtils;
import com.soltator.views.PaginatedRecyclerView;
import com.soltator.views.PagingScrollHelper;

import adapters.RegionPageAdapter;
import analytics.Analytics;
import app.chat.api.SessionInfo;
import app.orders.ui.AsyncHelper;
import app.orders.ui.OrderLoader;
import util.CommentTextFactory;
import com.soltator.fragments.FindFriendsFragment;
import com.soltator.fragments.ProfileFragment;
import app.profile.ProfileListFragment;
import app.profile.SearchAllSoltatorFragment;
import app.profile.VintageDetailsCallback;
import app.ui.listeners.ActionNotifier;
import app.ui.listeners.PaymentHelper;
import app.ui.listeners.ResultNotifier;
import app.ui.listeners.IxdaTixHelper;
import app.ui2.SurveyAnswersAdapter;

import bindings.ChipGroupBinding;

import app.callbacks.m_2;

import cache.MemoryCache;

import caseui.CaseClient;
import caseui.CaseSession;

import ordersummary.CheckoutReviewOrderActivity;

import config.ServerConfig;

import database.AppHolder;

import delegates.LifecycleDelegateHolder;

import events.RefreshEvent;

import forms.FormFieldsProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import lifecycle.StateSaver;

import loaders.DataLoader;

import locale.LocaleUtils;

import location.LocationPickerFragment;

import maps.MapController;

import okhttp3.Request;
import okhttp3.HttpUrl;

import org.json.JSONException;

import paging.PageResultListener;

import searchlist.SearchListItem;

import sockets.RequestFactory;

import support.SupportCallbacks;
import support.SupportFormHelper;

import tasks.TaskRunner;

import util.ValueHolder;

import soltator.web.app.R;

import winesearch.WineSearchLoader;

/**
 * One instance serves the interface whose methods match its target; the same class can be handed
 * to any of these listener slots.
 */
public final class CallbackDispatcher2 implements e7.b_2.a_2, StateSaver, h9.g_2, ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener, AsyncHelper.ApiListener,
        TaskRunner.Listener, MapController.MapClickListener, ResultNotifier.Listener, ActionNotifier.Listener,
        IxdaTixHelper.PositionCallback, ChipGroup.OnCheckedChangeListener, FragmentCallbacks.Listener, PaginatedRecyclerView.OnLoadMoreListener, PageResultListener, WineSearchLoader.VintageSelectionListener,
        SurveyAnswersAdapter.SurveyAnswerBinder, DataLoader.Listener, RequestFactory, SupportFormHelper.FormListener {
    /**
     * Receiver of every callback; each method casts it to its own expected type, so it must be
     * created with the type that matches the method that will be invoked.
     */
    public final Object target;
    /**
     * Branch selector for the switching methods; for example, kind 14 makes onSuccess open the
     * delivery step, and any value not listed in a switch falls to that switch's default branch.
     */
    public final int kind;

    public CallbackDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object b() {
        ((m_2) target).i.b();
        return null;
    }

    @Override
    public final void sendSupportRequest(HashMap map)
    {
        Activity activity = (Activity) target;

        FormFieldsProvider formFields = new FormFieldsProvider(map);
        // TimeUnit converts one day to 86400 seconds, which is handed to SessionInfo together with
        // the form fields.
        long oneDaySeconds = TimeUnit.DAYS.toSeconds(1L);

        SessionInfo sessionInfo = new SessionInfo("https://help.example/support", "New_App_Form_Case", oneDaySeconds, formFields);
        // The client is a lazily created singleton, built from this activity only when none exists
        // yet.
        if (CaseClient.instance == null) {
            CaseClient.instance = new CaseClient(activity);
        }
        CaseClient client = CaseClient.instance;
        // Replacing config before touching the session means the next start uses this request's
        // fields.
        client.config = new ValueHolder(sessionInfo);
        CaseSession session = client.session;
        // Any session still open from an earlier request is closed and dropped, so start() begins
        // a fresh one.
        if (session != null) {
            session.close();
            client.session = null;
        }
        // Both Exception and Error thrown by start or by registering the completion callback are
        // logged and swallowed, so a failed support request never propagates to the caller.
        try {
            if (CaseClient.instance == null) {
                CaseClient.instance = new CaseClient(activity);
            }
            CaseClient.instance.start().onComplete(new SupportCallbacks(activity, 0));
        } catch (Exception |
                 Error e) {
            Log.e("h", "Exception|Error", e);
        }
    }

    @Override
    public final void openInMaps(LatLng lng) {
        RegionPageAdapter adapter = (RegionPageAdapter) target;
        // Coordinates come from the adapter's winery; nothing happens when there is no winery or
        // when its longitude is null or exactly 0.
        if (adapter.winery != null && adapter.winery.getLongitude() != null && adapter.winery.getLongitude() != 0) {
            // For latitude 45.5, longitude 7.1 and name "Two Oaks" this yields
            // geo:45.5,7.1?q=Two%20Oaks; the name is percent-encoded so spaces and commas cannot
            // break the query.
            Uri geoLocation = Uri.parse(
                    "geo:" + adapter.winery.getLatitude() + "," + adapter.winery.getLongitude() + "?q=" +
                            Uri.encode(adapter.winery.getName()));
            Intent intent = new Intent(Intent.ACTION_VIEW, geoLocation);
            // The intent is pinned to the Google Maps app package, and resolveActivity returns
            // null when that app is absent, in which case nothing is started instead of throwing
            // ActivityNotFoundException.
            intent.setPackage("com.google.android.apps.maps");
            if (intent.resolveActivity(adapter.context.getPackageManager()) != null) {
                adapter.context.startActivity(intent);
            }
        }
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, int i) {
        final DecimalReviewFragment fragment = (DecimalReviewFragment) target;

        // Chip changes can arrive after the fragment is detached, when its child fragment manager
        // cannot be used, so the handler stops early.
        if (!fragment.isAdded()) {
            return;
        }

        // One transaction on the child fragment manager collects every change below and is ended
        // once, by l() at the bottom.
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        androidx.fragment.app.a_2 transaction =
                android.support.v4.media.c_2.f(childFragmentManager, childFragmentManager);

        // ChipGroup reports -1 when no chip is checked; the default tab fragment goes through t in
        // that case and through q whenever some chip is checked.
        if (-1 == group.getCheckedChipId()) {
            transaction.t(fragment.defaultTabFragment);
        } else {
            transaction.q(fragment.defaultTabFragment);
        }

        fragment.refreshLayout();

        // Any chip change collapses the motion layout before the chosen tab is applied.
        fragment.binding.motionLayout.transitionToState(R.id.state_collapsed);

        // The flavours fragment is optional and its chip handling is skipped when it is null,
        // whereas mentionFragment below must be non-null.
        if (fragment.flavoursFragment != null) {
            if (((Chip) ((ChipGroupBinding) fragment.binding.tabBar.chips).flavoursChip).getId() == group.getCheckedChipId()) {
                transaction.t(fragment.flavoursFragment);

                // Selecting flavours hides the soft keyboard from the review input, while any
                // other checked state shows it again.
                if (fragment.getActivity() != null) {
                    InputMethodManager imm =
                            (InputMethodManager) fragment.getActivity().getSystemService(
                                    Activity.INPUT_METHOD_SERVICE);

                    imm.hideSoftInputFromWindow(((EditText) fragment.binding.reviewInput.editText).getWindowToken(), 0);
                }

                Analytics.getInstance()
                        .track(Analytics.AnalyticsEvent.WINE_RATING_ACTION, "Type", "Flavours tab");
            } else {
                transaction.q(fragment.flavoursFragment);

                fragment.showKeyboard();
            }
        }

        // Checking the mention chip marks the mention fragment active and starts a mention in the
        // review text.
        if (((Chip) ((ChipGroupBinding) fragment.binding.tabBar.chips).mentionChip).getId() ==
                group.getCheckedChipId()) {
            fragment.mentionFragment.setActive(true);

            transaction.t(fragment.mentionFragment);

            boolean hasAtSign;

            // Reading the last character throws on empty text (charAt(-1)) or on null; the catch
            // turns that into false, so an empty review still receives an "@".
            try {
                CharSequence etReview = ((EditText) fragment.binding.reviewInput.editText).getText();
                hasAtSign = etReview.charAt(etReview.length() - 1) == '@';
            } catch (Exception ignored) {
                hasAtSign = false;
            }

            // Start a mention unless the text already ends with "@"
            if (!hasAtSign) {
                CommentTextFactory.insertText(
                        ((EditText) fragment.binding.reviewInput.editText),
                        520,
                        "@",
                        false);
            }

            fragment.showKeyboard();

            Analytics.getInstance()
                    .track(Analytics.AnalyticsEvent.WINE_RATING_ACTION, "Type", "Mention someone tab");
        } else {
            transaction.q(fragment.mentionFragment);
        }

        // Ends the shared transaction only after the t and q calls from every branch above are
        // queued.
        transaction.l();
    }

    @Override
    public final void loadVintageDetails(SearchListItem.LoadListener listener, Long vintageId, boolean stateAware) {
        SearchAllSoltatorFragment fragment = (SearchAllSoltatorFragment) target;

        // Search history is stored once per fragment, on the first vintage opened, using the
        // current query; insertOrReplace overwrites a row with the same key rather than failing on
        // a duplicate.
        if (!fragment.historySaved) {
            fragment.historySaved = true;

            WineSearchHistory wineSearchHistory = new WineSearchHistory();
            wineSearchHistory.setText(fragment.query);
            AppHolder.getDaoSession().getWineSearchHistoryDao().insertOrReplace(wineSearchHistory);
        }

        Vintage vintage = AppHolder.getVintageDao().load(vintageId);

        // A locally stored vintage that already has an image id is treated as complete and
        // reported through onLoaded(false) with no network call.
        if (vintage != null && vintage.getImage_id() != null) {
            listener.onLoaded(false);
        } else {
            // Otherwise the progress view is shown and details are fetched; both request variants
            // pass the stored pref_key_state value, the state-aware one adds a trailing true, and
            // VintageDetailsCallback receives the fragment and listener to finish the load.
            AnimationUtils.showView(fragment.host.getProgressView());

            (stateAware
                    ? fragment.api.getVintageDetails(String.valueOf(vintageId), true, TopListInclude.reference,
                            true, null, null,
                            fragment.preferences.getString("pref_key_state", null), true)
                    : fragment.api.getVintageDetails(String.valueOf(vintageId), true, TopListInclude.reference,
                            true, null, null, fragment.preferences.getString("pref_key_state", null)))
                    .enqueue(new VintageDetailsCallback(fragment, listener));
        }
    }

    @Override
    public final void onSearchResults(ArrayList list, Long executionId) {
        d4.g_2.d_2 response = (d4.g_2.d_2) target;

        // Results are delivered only when response.a.a() returns false; otherwise the list is
        // dropped.
        if (!response.a.a()) {
            d4.g_2 container = response.b;
            // Clearing e and recording this executionId as d happen together under the lock on c,
            // so code synchronizing on c never sees one write without the other.
            synchronized (container.c) {
                container.e = null;
                container.d = executionId;
            }

            response.a.b(new d4.h_2<>(0, list));
        }
    }

    @Override
    public final Request buildAutocompleteRequest() {
        // The target here is the country code string placed in the path, so "DE" gives a URL
        // ending in /address_formats/DE/autocomplete.
        String countryCode = (String) target;

        String url = ServerConfig.getBaseUrl() + "/v/9.0.0/ws/address_formats/" + countryCode + "/autocomplete";
        url = url.replaceFirst("^ws", "http");

        HttpUrl.Builder newBuilder = HttpUrl.get(url).newBuilder();

        Request.Builder requestBuilder = new Request.Builder();
        // After parsing, http is swapped back to ws (https to wss); Request.Builder.url accepts
        // those strings and maps them to http and https itself, as OkHttp does for websocket
        // requests.
        requestBuilder.url(newBuilder.build().toString().replaceFirst("^http", "ws"));
        // The current access token is sent as a Bearer Authorization header on each request built
        // here.
        String token = LocaleUtils.accessTokens.getAccessToken();
        requestBuilder.addHeader("Authorization", "Bearer " + token);
        return requestBuilder.build();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        ((LifecycleDelegateHolder) target).delegate.onSaveInstanceState(outState);
    }

    @Override
    public final void onActivityResult(Object data) {
        // kind picks both the target type and how data is cast; kinds 3, 4 and 5 forward the
        // result unchanged to static handlers in the Stripe library classes.
        switch (kind) {
            case 3:
                Stripe3ds2TransactionActivity.E2(
                        (Stripe3ds2TransactionActivity) target,
                        (PaymentFlowResult.Unvalidated) data
                );
                return;
            case 4:
                DefaultPaymentSheetLauncher.c(
                        (PaymentSheetResultCallback) target,
                        (PaymentSheetResult) data
                );
                return;
            case 5:
                DefaultFlowController.a(
                        (DefaultFlowController) target,
                        (LinkActivityResult) data
                );
                return;
            case 7:
                CapturePostPhotoActivity captureActivity = (CapturePostPhotoActivity) target;
                ActivityResult activityResultAvatarPicker = (ActivityResult) data;
                // -1 is Activity.RESULT_OK; a cancelled picker leaves the activity open and
                // unchanged.
                if (activityResultAvatarPicker.getResultCode() == -1) {
                    Intent intent = activityResultAvatarPicker.getData();
                    // A missing intent or data URI still finishes the activity, but without
                    // setting a result, so the caller receives the default result.
                    if (intent != null) {
                        Uri photoUri = intent.getData();
                        if (photoUri != null) {
                            Intent resultIntent = new Intent();
                            resultIntent.setData(photoUri);
                            captureActivity.setResult(-1, resultIntent);
                        }
                    }
                    // supportFinishAfterTransition lets a shared-element return transition run
                    // before the activity closes.
                    captureActivity.supportFinishAfterTransition();
                    return;
                }
                return;
            case 17:
                LocationPickerFragment locationPickerFragment = (LocationPickerFragment) target;
                ActivityResult activityResultLocationAddressSearch = (ActivityResult) data;
                int resultOk = -1;
                // Only RESULT_OK (-1) is handled, and the address extra is expected to be present
                // on the returned intent.
                if (resultOk == activityResultLocationAddressSearch.getResultCode()) {
                    String address = activityResultLocationAddressSearch.getData().getExtras()
                            .getString("address");
                    ((SoltatorSearchView2) locationPickerFragment.binding.searchView)
                            .setQuery(address, true);
                    // The search view shows and submits the address first; geocoding then runs
                    // synchronously on this thread and is skipped for an empty or null address.
                    try {
                        if (!TextUtils.isEmpty(address)) {
                            List<Address> addresses = locationPickerFragment.geocoder
                                    .getFromLocationName(address, 1);

                            // At most one match is requested; no match leaves the map where it is,
                            // and the picked flag is set before moving, so it already holds during
                            // moveToLocation.
                            if (!addresses.isEmpty()) {
                                Address location = addresses.get(0);
                                locationPickerFragment.hasPickedLocation = true;
                                locationPickerFragment.moveToLocation(
                                        new Location(location.getLatitude(), location.getLongitude()));
                            }
                        }
                    } catch (IOException e) {
                        // Geocoder throws IOException when the lookup service is unreachable; the
                        // failure is only logged.
                        Log.e("LocationPickerFragment", "IOException", e);
                    }
                    return;
                }
                return;
            default:
                // Default branch: when an OK result intent reports preferences_updated as true,
                // the preview cache is emptied under its own lock and the preview is reloaded for
                // the current country, with true as the second argument.
                IxdaTixPreviewBaseActivity activity = (IxdaTixPreviewBaseActivity) target;
                ActivityResult activityResult = (ActivityResult) data;
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null && (intent.hasExtra("preferences_updated")
                                                   && intent.getBooleanExtra("preferences_updated", false))) {
                        MemoryCache cache = activity.previewLoader.cache;
                        synchronized (cache) {
                            cache.entries.clear();
                        }

                        activity.previewLoader.load(LocaleUtils.getCountryCode(), true);
                    }
                    return;
                }
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // kind 2 forwards to the Firebase RemoteConfigManager static handler, kind 10 shows a null
        // result, and any other kind passes the exception on to an OrderLoader.Callback target.
        switch (kind) {
            case 2:
                RemoteConfigManager.b(
                        (RemoteConfigManager) target,
                        e
                );
                return;
            case 10:
                BaseResultActivity activity = (BaseResultActivity) target;
                activity.showResult(null);
                return;
            default:
                ((OrderLoader.Callback) target).onFailure(e);
        }
    }

    @Override
    public final void onLoadMore() {
        FindFriendsFragment fragment = (FindFriendsFragment) target;
        // A non-null currentRequest means a page is already loading, so further load-more calls
        // are ignored until it clears.
        if (fragment.currentRequest == null) {
            // With a search query, paging continues the name search; otherwise the loader's
            // default list is extended.
            if (!TextUtils.isEmpty(fragment.getSearchQuery())) {
                fragment.searchUsersByName(fragment.getSearchQuery());
            } else {
                fragment.loader.loadMore();
            }
        }
    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            // kind 8 swaps the loading view for the content view once loading succeeds.
            case 8:
                CommentFeedActivity activity = (CommentFeedActivity) target;
                AnimationUtils.hideView(activity.loadingView);
                AnimationUtils.showView(activity.contentView);
                return;
            case 14:
                CheckoutReviewOrderActivity checkoutReviewOrderActivity = (CheckoutReviewOrderActivity) target;

                // The address chosen in the picker is copied into the form before the form itself
                // is put into the intent.
                checkoutReviewOrderActivity.checkoutForm.selectedAddress =
                        checkoutReviewOrderActivity.addressPicker.getSelectedAddress();

                Intent intent = new Intent(checkoutReviewOrderActivity,
                        DeliveryIntermediateActivity.class);
                intent.putExtra("countryCode",
                        checkoutReviewOrderActivity.getShippingCountry());

                // Currency comes from the cart when it has one and otherwise from the default
                // locale's country; a device set to the United States, for example, yields USD.
                intent.putExtra("CurrencyCode",
                        checkoutReviewOrderActivity.cartBackend != null &&
                        checkoutReviewOrderActivity.cartBackend.currency != null
                        ? checkoutReviewOrderActivity.cartBackend.currency.getCurrencyCode()
                        : Currency.getInstance(Locale.getDefault())
                                .getCurrencyCode());

                // This branch requires cartBackend to be non-null, because its id is read
                // directly.
                intent.putExtra("ARG_SHOPPING_CART_ID",
                        checkoutReviewOrderActivity.cartBackend.id);
                intent.putExtra("ARG_ADDRESS_INTENT_DATA",
                        checkoutReviewOrderActivity.checkoutForm);
                intent.putExtra("ARG_LAUNCHED_FROM",
                        "Review order");

                // Request code 1003 identifies the delivery step's result when it returns to this
                // activity.
                checkoutReviewOrderActivity.startActivityForResult(intent,
                        1003);
                return;
            default:
                OrderSummaryBaseActivity baseActivity = (OrderSummaryBaseActivity) target;

                // The default kind builds payment data from the cart's total, currency and
                // merchant name plus the publishable key from resources, then starts payment; a
                // JSONException while building it is logged and payment is not started.
                try {
                    CartBackend cartBackend = baseActivity.getCart();
                    String stripePublishableKey = baseActivity.getString(com.soltator.checkout.R.string.STRIPE_PUBLISHABLE_KEY);

                    PaymentHelper.startPayment(baseActivity,
                            PaymentHelper.createPaymentData(cartBackend.total_amount,
                                    cartBackend.currency,
                                    cartBackend.merchant.getName(),
                                    stripePublishableKey));
                } catch (JSONException e) {
                    Log.e("OrderSummaryBaseActivity", "JSONException", e);
                }
        }
    }

    @Override
    public final void onRefresh() {
        // kind 6 and the default each post a RefreshEvent on the target's event bus, while kind 9
        // reloads notifications directly.
        switch (kind) {
            case 6:
                EventBusActivity activity = (BaseWineListActivity) target;
                activity.eventBus.post(new RefreshEvent());
                return;
            case 9:
                NotificationsActivityImpl notificationsActivity =
                        (NotificationsActivityImpl) target;
                PagingScrollHelper pagingScrollHelper = notificationsActivity.pagingScrollHelper;
                // The scroll helper is reset before loadNextPage(0L), so its stored paging state
                // does not carry over into the fresh load.
                pagingScrollHelper.reset();
                notificationsActivity.loadNextPage(0L);
                break;
            default:
                ((ProfileListFragment) target).eventBus.post(new RefreshEvent());
        }
    }

    @Override
    public final void onListReady(Object data) {
        // The delivered data is cast to a raw List and passed unchanged to
        // ProfileFragment.showProfileBands.
        ProfileFragment.showProfileBands((ProfileFragment) target, (List) data);
    }

    @Override
    public final void onPositionSelected(int which) {
        ((IxdaTixOrderSummaryActivity) target).selectPosition(which);
    }
}
