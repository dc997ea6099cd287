/*
 * Runs one of many unrelated small jobs, chosen by an integer kind, so that a single Runnable type
 * can be handed to executors, handlers or UI-thread queues. The constructor stores the kind, a
 * target and a payload. run() switches on the kind, casts the target and payload to the types that
 * branch expects, and calls the matching SDK callback, activity, fragment or service. Callers must
 * pair each kind with the right argument types, because a mismatch only shows up as a
 * ClassCastException when run() executes. Some kinds block on network I/O and then pass results to
 * the main thread through another runnable, while others change views directly.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import auth.TokenRetry;

import authevents.AuthFailureEvent;

import bindings.ChipGroupBinding;

import app.ui.CartActivity;
import cart.MarketActivity;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import soltator.web.app.R;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.codeless.CodelessLoggingEventListener;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.perf.util.Timer;
import com.soltator.CoreApplication;
import com.soltator.activities.BaseWineListActivity;
import com.soltator.activities.CreateNewAccountActivity;
import com.soltator.activities.EditorNoteActivity;
import com.soltator.activities.PostUserStoryActivity;
import com.soltator.activities.SearchWineActivity;
import com.soltator.activities.SendgridActivity;
import com.soltator.activities.UnmatchedPreviewActivity;
import com.soltator.checkout.activities.AddressFinderActivity;
import com.soltator.checkout.activities.IxdaTixOrderSummaryActivity;
import com.soltator.databasemanager.othermodels.Address;
import com.soltator.databasemanager.models.User;
import com.soltator.fragments.takeover.WinePromoFragment;
import com.soltator.jsonModels.CountryManager;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;
import com.soltator.marketsection.ShoppingCartEmptyFragment;
import com.soltator.marketsection.ShoppingCartsOverviewFragment;
import com.soltator.marketsection.activities.IxdaTixManageActivity;
import com.soltator.restmanager.jsonModels.EmailValidityCheckModel;
import com.soltator.restmanager.jsonModels.OAuth;
import com.soltator.restmanager.jsonModels.PriceAvailabilityResponse;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.views.PicassoHelper;
import com.soltator.views.SpannableTextView;
import com.soltator.views.ViewUtils;

import org.greenrobot.eventbus.EventBus;

import flags.FeatureFlags;

import gauges.CpuSampler;

import retrofit2.Response;

import imaging.ImageTransformation;
import imaging.PicassoInstance;
import imaging.PicassoRequestCreator;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import metrics.CpuReading;

import app.orders.ui.AppConfig;
import app.orders.ui.FeatureFlag;
import app.orders.ui.PendingCartItems;
import app.orders.ui.WineResultsUtil;

import pager.SearchPagerAdapter;

import perflog.ChannelKey;

import app.dispatch3.DispatchRunnable;

import app.profile.SearchAllSoltatorFragment;
import profile.WineSearchController;

import locale.LocaleUtils;

import app.dispatch2.SwitchRunnable2;

import screens.ItemListFragment;
import screens.TranslationActivity;

import app.search.SearchResultsAdapter2;

import session.UiDispatcher;

import uithread.CallbackRunnable;


/**
 * Runs one of several small tasks, selected by {@code kind}, on a target and a payload.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own cases, and every other value,
     * negative ones included, falls to the token-refresh default.
     */
    public final int kind;
    /**
     * Object the selected branch acts on, such as a callback, activity, fragment, list or string.
     * Its expected type depends on kind.
     */
    public final Object target;
    /**
     * Argument handed to the selected branch. Kind 28 explicitly handles a null payload.
     */
    public final Object payload;

    /**
     * Stores the three values without checking them, so a wrong type for a kind is only detected
     * when run() casts it.
     */
    public TaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Each case ends in a return, so no case falls through into the next even though none uses
        // break.
        switch (this.kind) {
            // Delivers an already loaded Typeface to the font callback that requested it.
            case 0:
                androidx.core.content.res.ResourcesCompat.FontCallback typefaceCallback = (androidx.core.content.res.ResourcesCompat.FontCallback) this.target;
                Typeface typeface = (Typeface) this.payload;
                typefaceCallback.onFontRetrieved(typeface);
                return;
            // The target is a Context and the payload a string, both passed straight to the SDK's
            // asynchronous install publish.
            case 1:
                FacebookSdk.publishInstallAsync((Context) this.target, (String) this.payload);
                return;
            // The target holds pairs of request callback and response. Each request callback fires
            // first, in list order, and only then are the batch callbacks told that the whole
            // batch completed.
            case 2:
                ArrayList requests = (ArrayList) this.target;
                GraphRequestBatch graphRequestBatch = (GraphRequestBatch) this.payload;
                for (Object pair : requests) {
                    ((GraphRequest.Callback) ((kotlin.Pair) pair).getFirst()).onCompleted((com.facebook.GraphResponse) ((kotlin.Pair) pair).getSecond());
                }
                for (GraphRequestBatch.Callback batchCallback : graphRequestBatch.getCallbacks()) {
                    batchCallback.onBatchCompleted(graphRequestBatch);
                }
                return;
            // Initialises the app events logger library for the given Context with the SDK's
            // current application id. The payload is not read.
            case 3:
                AppEventsLoggerImpl.Companion.initializeLib((Context) this.target, FacebookSdk.getApplicationId());
                return;
            // Logs the named event with the payload Bundle as parameters, through a logger built
            // on the SDK's application context rather than on the target.
            case 4:
                String eventName = (String) this.target;
                com.facebook.appevents.AppEventsLogger.newLogger(FacebookSdk.getApplicationContext()).logEvent(eventName, (Bundle) this.payload);
                return;
            // The target string goes into an app indexing request built with the current access
            // token and application id, and it is passed again alongside that request to the
            // indexer.
            case 5:
                String tree = (String) this.target;
                ((ViewIndexer) this.payload).processRequest(ViewIndexer.buildAppIndexingRequest(tree, com.facebook.AccessToken.getCurrentAccessToken(), FacebookSdk.getApplicationId(), "app_indexing"), tree);
                return;
            // Reports fetched app settings to a waiting callback.
            case 6:
                ((FetchedAppSettingsManager.FetchedAppSettingsCallback) this.target).onSuccess((FetchedAppSettings) this.payload);
                return;
            // Passing false to jobFinished tells the JobScheduler that the finished job need not
            // be rescheduled.
            case 7:
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.payload;
                jobService.jobFinished(jobParameters, false);
                return;
            // Takes one CPU sample against the timer and keeps it. A null reading leaves the
            // readings list unchanged.
            case 8:
                CpuSampler cpuSampler = (CpuSampler) this.target;
                Timer timer = (Timer) this.payload;
                ChannelKey channelKey = CpuSampler.channelKey;
                CpuReading reading = cpuSampler.sample(timer);
                if (reading != null) {
                    cpuSampler.readings.add(reading);
                    return;
                }
                return;
            // Stores the query on both the activity and its controller before filtering, so both
            // hold the same query the adapter filters by.
            case 9:
                BaseWineListActivity baseWineListActivity = (BaseWineListActivity) this.target;
                String query = (String) this.payload;
                baseWineListActivity.currentQuery = query;
                WineSearchController controller = baseWineListActivity.searchController;
                controller.query = query;
                controller.host.wineAdapter.filter(query);
                return;
            // Shows the suggestion message from the email check, then re-enables the create
            // account button.
            case 10:
                CreateNewAccountActivity createNewAccountActivity = (CreateNewAccountActivity) this.target;
                EmailValidityCheckModel emailValidityCheckModel = (EmailValidityCheckModel) this.payload;
                int accountRequestCode = CreateNewAccountActivity.REQUEST_CODE;
                createNewAccountActivity.showEmailSuggestion(emailValidityCheckModel.suggestionModel.message);
                createNewAccountActivity.createAccountButton.setEnabled(true);
                return;
            // Removes the toolbar's elevation and makes the editor screen's status bar
            // transparent.
            case 11:
                ChipGroupBinding binding = (ChipGroupBinding) this.target;
                EditorNoteActivity editorNoteActivity = (EditorNoteActivity) this.payload;
                int editorRequestCode = EditorNoteActivity.REQUEST_CODE;
                Toolbar toolbar = (Toolbar) binding.toolbar;
                androidx.core.view.ViewCompat.setElevation(toolbar, 0.0f);
                int color = androidx.core.content.ContextCompat.getColor(editorNoteActivity, android.R.color.transparent);
                editorNoteActivity.getWindow().setStatusBarColor(color);
                return;
            // Expands the bottom sheet (3 is BottomSheetBehavior.STATE_EXPANDED) only when the
            // review note runs past two lines. With one or two lines, the sheet keeps its current
            // state.
            case 12:
                PostUserStoryActivity postUserStoryActivity = (PostUserStoryActivity) this.target;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.payload;
                if (postUserStoryActivity.getBinderView().reviewNote.getLineCount() > 2) {
                    bottomSheetBehavior.setState(3);
                    return;
                }
                return;
            // Re-enables paging and the search view, then forwards the query to the page currently
            // shown. With no pager adapter yet, only the re-enabling happens.
            case 13:
                SearchWineActivity searchWineActivity = (SearchWineActivity) this.target;
                String searchQuery = (String) this.payload;
                searchWineActivity.viewPager.setPagingEnabled(true);
                searchWineActivity.searchView.setEnabled(true);
                SearchPagerAdapter pagerAdapter = searchWineActivity.pagerAdapter;
                if (pagerAdapter != null) {
                    pagerAdapter.getPage(searchWineActivity.viewPager.getCurrentItem()).onQueryTextChange(searchQuery);
                    return;
                }
                return;
            // Points the adapter at the fragment's item list and redraws. The adapter holds the
            // same list object, not a separate list.
            case 14:
                ItemListFragment listFragment = (ItemListFragment) this.target;
                ItemListFragment.ItemsAdapter itemsAdapter = (ItemListFragment.ItemsAdapter) this.payload;
                itemsAdapter.items = listFragment.items;
                itemsAdapter.notifyDataSetChanged();
                return;
            // Resolves one redirect by hand. The intent's link is requested with redirects turned
            // off, and the Location header of the reply becomes a VIEW intent restricted to this
            // app's own package.
            case 15:
                SendgridActivity sendgridActivity = (SendgridActivity) this.target;
                Intent intent = (Intent) this.payload;
                int sendgridRequestCode = SendgridActivity.REQUEST_CODE;
                HttpURLConnection httpURLConnection = null;
                try {
                    URL url = new URL(intent.getDataString());
                    httpURLConnection = (HttpURLConnection) url.openConnection();
                    // With redirects followed automatically, the headers read would belong to the
                    // final reply instead of the one carrying Location.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    // Reading the header opens the connection. A missing Location header gives new
                    // URL(null), which throws and lands in the catch.
                    Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(new URL(httpURLConnection.getHeaderField("Location")).toString()));
                    viewIntent.setPackage(sendgridActivity.getPackageName());
                    sendgridActivity.startActivity(viewIntent);
                    sendgridActivity.finish();
                    return;
                } catch (Exception e) {
                    sendgridActivity.finish();
                    return;
                } finally {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            // Hides the progress bar (8 is View.GONE), shows the translated text and names the
            // source language.
            case 16:
                TranslationActivity translationActivity = (TranslationActivity) this.target;
                String translation = (String) this.payload;
                int translationRequestCode = TranslationActivity.REQUEST_CODE;
                translationActivity.findViewById(R.id.progress_bar).setVisibility(8);
                translationActivity.translatedText.setText(translation);
                String stringExtra = translationActivity.getIntent().getStringExtra("BUNDLE_KEY_FROM");
                // TextUtils.isEmpty covers both a missing and an empty extra, and either one falls
                // back to the English language code.
                if (TextUtils.isEmpty(stringExtra)) {
                    stringExtra = Locale.ENGLISH.getLanguage();
                }
                // The language name is rendered in the device's default locale, so the source code
                // "fr" shows as "French" on an English device.
                translationActivity.translatedByLabel.setText(String.format(translationActivity.getResources().getString(soltator.web.app.R.string.translated_from_language_by), new Locale(stringExtra).getDisplayLanguage()));
                return;
            case 17:
                // Loads the payload image with a corner-radius transformation into the preview
                // view. The outcome goes to a callback that holds both the activity and the Uri.
                UnmatchedPreviewActivity unmatchedPreviewActivity = (UnmatchedPreviewActivity) this.target;
                Uri uri = (Uri) this.payload;
                int previewRequestCode = UnmatchedPreviewActivity.REQUEST_CODE;
                PicassoRequestCreator requestCreator = PicassoInstance.getInstance().load(uri);
                ImageTransformation transformationCornerRadiusFive = PicassoHelper.transformationCornerRadiusFive;
                requestCreator.requestData.addTransformation(transformationCornerRadiusFive);
                requestCreator.into(unmatchedPreviewActivity.previewImage, new UnmatchedPreviewActivity.PreviewLoadCallback(unmatchedPreviewActivity, uri));
                return;
            // Posts the result to the dispatcher's activity UI thread while holding the
            // dispatcher's lock, so the post cannot interleave with other code synchronized on the
            // same dispatcher.
            case 18:
                UiDispatcher dispatcher = (UiDispatcher) this.target;
                UiDispatcher.Result result = (UiDispatcher.Result) this.payload;
                int dispatcherRequestCode = UiDispatcher.REQUEST_CODE;
                synchronized (dispatcher) {
                    dispatcher.activity.runOnUiThread(new CallbackRunnable(16, dispatcher, result));
                }
                return;
            case 19:
                // Displays the payload map of addresses in the finder activity.
                AddressFinderActivity addressFinderActivity = (AddressFinderActivity) this.target;
                Map map = (Map) this.payload;
                int addressRequestCode = AddressFinderActivity.REQUEST_CODE;
                addressFinderActivity.showAddresses(map, true);
                return;
            case 20:
                // Handles a failed payment. The loading indicator is hidden first, then the error
                // is logged and its message shown to the user.
                IxdaTixOrderSummaryActivity.PaymentResultCallback paymentCallback = (IxdaTixOrderSummaryActivity.PaymentResultCallback) this.target;
                Exception error = (Exception) this.payload;
                paymentCallback.activity.hideLoading();
                int summaryRequestCode = IxdaTixOrderSummaryActivity.REQUEST_CODE;
                Log.e("IxdaTixOrderSummaryActivity", "onError", error);
                CoreApplication.getCurrentUserId();
                CoreApplication.showMessage(error.getMessage());
                return;
            case 21:
                // Applies the new presentation type under the adapter's lock. A fragment with no
                // adapter yet ignores the change.
                SearchAllSoltatorFragment searchAllSoltatorFragment = (SearchAllSoltatorFragment) this.target;
                SearchResultsAdapter2.PresentationType presentationType = (SearchResultsAdapter2.PresentationType) this.payload;
                SearchResultsAdapter2 resultsAdapter = searchAllSoltatorFragment.adapter;
                if (resultsAdapter != null) {
                    synchronized (resultsAdapter) {
                        resultsAdapter.setPresentationType(presentationType, false);
                    }
                    return;
                }
                return;
            case 22:
                // execute() blocks the calling thread on the network, so this branch belongs off
                // the main thread. The UI update is posted to the activity only when every check
                // passes.
                WinePromoFragment winePromoFragment = (WinePromoFragment) this.target;
                SpannableTextView spannableTextView = (SpannableTextView) this.payload;
                int promoRequestCode = WinePromoFragment.REQUEST_CODE;
                String country = CoreApplication.instance.getPreferences().getString("pref_key_country", "");
                String stateCode = Address.getStateCode(CoreApplication.instance.getPreferences().getString("pref_key_state", null), winePromoFragment.getResources());
                // With no saved country there is nothing to request, so the network call is
                // skipped.
                if (TextUtils.isEmpty(country)) {
                    return;
                }
                try {
                    LocaleUtils.getInstance();
                    Response countryResponse = LocaleUtils.getService().getCountryManager(country, country, stateCode).execute();
                    CountryManager countryManager;
                    // A null response, an HTTP error or a null body all end without any UI change.
                    // The assignment inside the condition reads the body only after success is
                    // known.
                    if (countryResponse == null || !countryResponse.isSuccessful() || (countryManager = (CountryManager) countryResponse.body()) == null) {
                        return;
                    }
                    User user = countryManager.user;
                    // The isAdded check covers the fragment being detached while the request ran,
                    // since getActivity would then return null.
                    if (user == null || user.getAlias() == null || !winePromoFragment.isAdded()) {
                        return;
                    }
                    winePromoFragment.getActivity().runOnUiThread(new SwitchRunnable2(6, winePromoFragment, spannableTextView, countryManager));
                    return;
                } catch (IOException e) {
                    return;
                }
            case 23:
                // Copies each feature flag whose group passes FeatureFlags.matches(1, ...) into
                // the config store, then attaches the signed-in user id.
                AppConfig appConfig = (AppConfig) this.target;
                Context context = (Context) this.payload;
                AppConfig configInstance = AppConfig.instance;
                System.currentTimeMillis();
                for (FeatureFlag featureFlag : FeatureFlag.values()) {
                    if (FeatureFlags.matches(1, featureFlag.group)) {
                        // For example, a flag whose toString is FOO is stored under the key
                        // "Firebase: FOO", with the remote string value looked up by that same
                        // name.
                        appConfig.configStore.setProperty("Firebase: " + featureFlag, appConfig.getStringValue(featureFlag.toString()));
                    }
                }
                long userId = CoreApplication.getCurrentUserId();
                // Ids of zero or below count as no signed-in user and leave the store's user
                // unset.
                if (userId > 0) {
                    appConfig.configStore.setUserId(appConfig.preferences, context, userId);
                }
                System.currentTimeMillis();
                return;
            case 24:
                // Fetches prices for the wine list on the calling thread, then posts the response
                // to the main handler so the callback runs there.
                List wines = (List) this.target;
                WineResultsUtil.Callback priceCallback = (WineResultsUtil.Callback) this.payload;
                PriceAvailabilityResponse prices = WineResultsUtil.fetchPrices(wines);
                WineResultsUtil.mainHandler.post(new DispatchRunnable(22, priceCallback, prices));
                return;
            case 25:
                // Reports a failed user update to the listener, with a fixed message and the
                // payload as the reason.
                PendingCartItems.Listener listener = (PendingCartItems.Listener) this.target;
                String failureReason = (String) this.payload;
                ArrayList<CartBackend> pendingCarts = PendingCartItems.carts;
                listener.onFailure("update user failed", failureReason);
                return;
            case 26:
                // Starts the payload intent from the market activity.
                MarketActivity marketActivity = (MarketActivity) this.target;
                Intent launchIntent = (Intent) this.payload;
                int marketRequestCode = MarketActivity.REQUEST_CODE;
                marketActivity.startActivity(launchIntent);
                return;
            case 27:
                // Chooses the cart screen by how many carts came back, then sets the title if an
                // action bar exists.
                CartActivity.CartsCallback cartsCallback = (CartActivity.CartsCallback) this.target;
                ArrayList carts = (ArrayList) this.payload;
                cartsCallback.activity.setLoading(false);
                String title;
                // With exactly one cart, its id is looked up in PendingCartItems and that cart is
                // shown directly under the singular title.
                if (carts.size() == 1) {
                    CartBackend backend = PendingCartItems.findCart(((CartBackend) carts.get(0)).id);
                    title = cartsCallback.activity.getString(R.string.shopping_cart);
                    cartsCallback.activity.showCart(backend, false);
                } else if (carts.size() > 1) {
                    ActionBar overviewActionBar = cartsCallback.activity.actionBar;
                    if (overviewActionBar != null) {
                        overviewActionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
                    }
                    title = cartsCallback.activity.getString(R.string.shopping_carts);
                    FragmentManager overviewManager = cartsCallback.activity.getSupportFragmentManager();
                    androidx.fragment.app.a_2 overviewTransaction = android.support.v4.media.c_2.f(overviewManager, overviewManager);
                    overviewTransaction.g(R.id.fragment_container, new ShoppingCartsOverviewFragment(), null);
                    overviewTransaction.l();
                    CartActivity cartActivity = cartsCallback.activity;
                    cartActivity.cartObserver.register(cartActivity);
                } else {
                    ActionBar emptyActionBar = cartsCallback.activity.actionBar;
                    if (emptyActionBar != null) {
                        emptyActionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
                    }
                    title = cartsCallback.activity.getString(R.string.shopping_carts);
                    FragmentManager emptyManager = cartsCallback.activity.getSupportFragmentManager();
                    androidx.fragment.app.a_2 emptyTransaction = android.support.v4.media.c_2.f(emptyManager, emptyManager);
                    emptyTransaction.g(R.id.fragment_container, new ShoppingCartEmptyFragment(), null);
                    emptyTransaction.l();
                }
                // For example, one cart gives R.string.shopping_cart, while three carts or none
                // give R.string.shopping_carts. Without an action bar, neither the title nor the
                // typeface is applied.
                ActionBar titleActionBar = cartsCallback.activity.actionBar;
                if (titleActionBar != null) {
                    titleActionBar.setTitle(title);
                    ViewUtils.setActionBarTypeface(cartsCallback.activity);
                    return;
                }
                return;
            case 28:
                // A null subscription finishes the screen with its exit transition. Otherwise the
                // info is stored on the activity and bound to the adapter.
                IxdaTixManageActivity ixdaTixManageActivity = (IxdaTixManageActivity) this.target;
                IxdaTixSubscriptionInfo ixdaTixSubscriptionInfo = (IxdaTixSubscriptionInfo) this.payload;
                if (ixdaTixSubscriptionInfo == null) {
                    int manageRequestCode = IxdaTixManageActivity.REQUEST_CODE;
                    ixdaTixManageActivity.supportFinishAfterTransition();
                    return;
                }
                ixdaTixManageActivity.subscriptionInfo = ixdaTixSubscriptionInfo;
                ixdaTixManageActivity.adapter.bind(ixdaTixSubscriptionInfo);
                return;
            default:
                // Any kind outside 0 to 28 retries a request after refreshing the access token.
                // The refresh blocks on the network, so this branch belongs off the main thread.
                String path = (String) this.target;
                String body = (String) this.payload;
                int retryRequestCode = TokenRetry.REQUEST_CODE;
                try {
                    Response<OAuth> tokenResponse = LocaleUtils.refreshAccessToken(LocaleUtils.accessTokens.getRefreshToken());
                    // A rejected refresh is posted on the default EventBus together with its
                    // response, so subscribers can react to the auth failure.
                    if (!tokenResponse.isSuccessful()) {
                        EventBus.getDefault().post(new AuthFailureEvent(tokenResponse));
                        return;
                    } else {
                        // Retries the original path and body with the new access token.
                        TokenRetry.retryWithToken(path, body, tokenResponse.body().getAccessToken());
                        return;
                    }
                } catch (IOException e) {
                    EventBus.getDefault().post(new AuthFailureEvent(null));
                    return;
                }
        }
    }
}
