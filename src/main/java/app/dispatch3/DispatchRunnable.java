/*
 * Bundles many unrelated small callbacks into one Runnable: the constructor stores an integer kind
 * plus a target and an argument, and run() switches on kind, casts both objects to the types that
 * branch expects, and performs that single action. Callers must pair each kind with matching
 * target and argument types, because a mismatch only surfaces as a ClassCastException when run()
 * executes. Some branches do blocking work and hand their results to the UI thread by posting
 * another runnable: kind 27 posts a new instance of kind 28, and kind 24 posts a
 * UiDispatchRunnable. No state is kept between runs beyond the three final fields.
 */
package app.dispatch3;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.location.Address;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.b1_2;

import app.ui.WinePreferenceCallback;

import com.facebook.appevents.aam.MetadataViewObserver;
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper;
import com.google.firebase.perf.util.Timer;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.soltator.CoreApplication;
import com.soltator.activities.BuyingOptionsActivity;
import com.soltator.activities.CreateNewAccountActivity;
import com.soltator.activities.FindFriendsActivity;
import com.soltator.activities.SearchWineActivity;
import com.soltator.activities.SensorActivity;
import com.soltator.checkout.activities.AddressFinderActivity;
import com.soltator.checkout.activities.IxdaTixOrderSummaryActivity;
import com.soltator.checkout.activities.IxdaTixSubscriptionSuccessActivity;
import com.soltator.databasemanager.othermodels.RankingItem;
import com.soltator.databasemanager.models.TopListDao;
import com.soltator.jsonModels.CountryManager;
import com.soltator.jsonModels.IxdaTixPayment;
import com.soltator.jsonModels.WinePreferenceForm;
import com.soltator.marketsection.activities.StylePageDetailActivity;
import com.soltator.marketsection.activities.TasteProfileQuestionnaireActivity;
import com.soltator.marketsection.activities.IxdaTixManageActivity;
import com.soltator.restmanager.jsonModels.EmailValidityCheckModel;
import com.soltator.restmanager.jsonModels.PriceAvailabilityResponse;
import com.soltator.restmanager.models.TopListBackend;
import com.soltator.restmanager.models.UserWinePreferenceBasicBackend;
import com.soltator.restmanager.models.WineImageBackend;
import com.soltator.views.AnimationUtils;
import com.soltator.views.CustomHorizontalScroll;
import com.soltator.views.PicassoHelper;
import com.soltator.views.WineRankingStatsCard;

import retrofit2.Response;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import viewtypes.ItemViewType;

import tasteprofile.WineColor;

import com.squareup.picasso.RequestCreator;

import app.orders.ui.MessageDialogBuilder;
import app.orders.ui.PendingCartItems;
import app.orders.ui.ResponseValidator;
import app.orders.ui.SearchResultMapper;
import app.orders.ui.WineResultsUtil;

import app.callbacks2.ProfileImageThread;

import app.dispatch4.UiDispatchRunnable;

import wb.v_2;

import database.AppHolder;

import locale.LocaleUtils;

import winedetails.LazySection;
import winedetails.RankingSection;

import users.UserDetails;

import subscriptions.SubscriptionResult;

import lists.ListPresenter;

import geocoding.AddressLookupTask;

import addressfinder.AddressFoundListener;

import addresssearch.AddressFinderViewModel;
import addresssearch.FetchMerchantCountryTask;

import explore.CountryHeaderLoader;
import explore.ExploreFeedLoader;

import header.CountryManagerHeader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Runs one of several small actions; {@code kind} picks which, with {@code target} and
 * {@code argument} as its inputs.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own case, and any other value,
     * negative ones included, falls to the default branch, which expects an ExploreFeedLoader
     * target.
     */
    public final int kind;
    /**
     * The main object the chosen branch acts on; its runtime type must match what that branch
     * casts it to.
     */
    public final Object target;
    /**
     * The second input, usually the value being delivered to target. Some branches tolerate null
     * here: kind 8 with a null Context does nothing, and kind 14 with a null view clears every
     * expanded row.
     */
    public final Object argument;

    /**
     * Stores the three values without checking them, so any type mismatch shows up only later, in
     * run().
     */
    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Stamps each view with the current System.nanoTime() under tag id p and clears
                // tag id q. An id of -1 skips that step, so both, one or neither loop may run.
                androidx.constraintlayout.motion.widget.c_2 transition = (androidx.constraintlayout.motion.widget.c_2) this.target;
                View[] views = (View[]) this.argument;
                if (transition.p != -1) {
                    for (View view : views) {
                        view.setTag(transition.p, Long.valueOf(System.nanoTime()));
                    }
                }
                if (transition.q != -1) {
                    for (View view : views) {
                        view.setTag(transition.q, null);
                    }
                    return;
                }
                return;
            case 1:
                ((g4.k_2) this.target).getClass();
                Collections.emptyList();
                throw null;
            case 2:
                ((MetadataViewObserver) this.argument).onGlobalFocusChanged(null, (View) this.target);
                return;
            case 3:
                ((InAppPurchaseBillingClientWrapper) this.target).queryPurchaseHistory("inapp", (Runnable) this.argument);
                return;
            case 4:
                // Reads the stored App Check token type and token from the shared preferences held
                // by appCheck.e, then completes tokenCallback with the parsed token. The result is
                // null when either key is missing, the type maps to neither known value, or
                // parsing the type throws.
                sb.d_2 appCheck = (sb.d_2) this.target;
                com.google.android.gms.tasks.TaskCompletionSource tokenCallback = (com.google.android.gms.tasks.TaskCompletionSource) this.argument;
                sb.i_2 tokenStorage = appCheck.e;
                String tokenType = tokenStorage.a.getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
                String storedToken = tokenStorage.a.getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
                sb.b_2 retrievedToken = null;
                // The labeled block lets each outcome jump straight to setResult, so every path
                // through the block ends at the same completion call.
                retrieve: {
                    if (tokenType != null && storedToken != null) {
                        try {
                            // The type string is turned into an int. Values 0 and 1 select the two
                            // parse methods, and any other value drops through to the error log
                            // with retrievedToken still null.
                            int tokenKind = s.g_2.c(android.support.v4.media.f_2.r(tokenType));
                            if (tokenKind == 0) {
                                retrievedToken = sb.b_2.c(storedToken);
                                break retrieve;
                            }
                            if (tokenKind == 1) {
                                retrievedToken = sb.b_2.b(storedToken);
                                break retrieve;
                            }
                        } catch (IllegalArgumentException parseError) {
                            // A type string that cannot be parsed causes both stored keys to be
                            // removed, so the next retrieval finds no keys and yields null without
                            // logging again.
                            tb.a_2 logger = sb.i_2.b;
                            String logMessage = androidx.activity.result.d_2.m("Failed to parse TokenType of stored token  with type [",
                                    tokenType, "] with exception: ").append(parseError.getMessage()).toString();
                            Log.e(logger.a, logMessage, null);
                            tokenStorage.a.edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                                    .remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
                            break retrieve;
                        }
                        Log.e(sb.i_2.b.a, "Reached unreachable section in #retrieveAppCheckToken()", null);
                    }
                }
                // Reached after each handled path, so the waiting task is completed even when no
                // token was found.
                tokenCallback.setResult(retrievedToken);
                return;
            case 5:
                v_2 provider = (v_2) this.target;
                tc.b_2 providedValue = (tc.b_2) this.argument;
                // The provider accepts a value only while provider.b equals v_2.d. The handler is
                // read and cleared, and the value stored, under the provider's lock, so only one
                // caller takes the pending handler.
                if (provider.b == v_2.d) {
                    tc.a_2.a_3 handler;
                    synchronized (provider) {
                        handler = provider.a;
                        provider.a = null;
                        provider.b = providedValue;
                    }
                    // The handler is invoked outside the lock, after the swap has been made
                    // visible to other threads.
                    handler.c(providedValue);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            case 6:
                ((pc.b_2) ((Map.Entry) this.target).getKey()).a((pc.a_2) this.argument);
                return;
            case 7:
                zc.k_2 receiver = (zc.k_2) this.target;
                receiver.a((Intent) this.argument);
                return;
            case 8:
                dd.v_2 cacheManager = (dd.v_2) this.target;
                Context context = (Context) this.argument;
                // Lazily opens the "FirebasePerfSharedPrefs" preferences in private mode (0). A
                // null context or an already set field leaves it unchanged, so repeated runs have
                // no further effect.
                if (cacheManager.a == null && context != null) {
                    cacheManager.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    return;
                }
                return;
            case 9:
                kd.d_2 gaugeCollector = (kd.d_2) this.target;
                Timer timer = (Timer) this.argument;
                // b(timer) is a method and b a collection field of the same object: one reading is
                // taken for timer and appended, and a null reading is dropped.
                nd.b_2 gaugeReading = gaugeCollector.b(timer);
                if (gaugeReading != null) {
                    gaugeCollector.b.add(gaugeReading);
                }
                return;
            case 10:
                BuyingOptionsActivity buyingOptionsActivity = (BuyingOptionsActivity) this.target;
                // argument is the Integer position in optionsList to scroll to.
                buyingOptionsActivity.optionsList.smoothScrollToPosition(((Integer) this.argument).intValue());
                return;
            case 11:
                CreateNewAccountActivity createAccountActivity = (CreateNewAccountActivity) this.target;
                // Shows the warning from the validity check, then re-enables the create button so
                // the form can be submitted again.
                createAccountActivity.showEmailWarning(((EmailValidityCheckModel) this.argument).warning);
                createAccountActivity.createAccountButton.setEnabled(true);
                return;
            case 12:
                FindFriendsActivity findFriendsActivity = (FindFriendsActivity) this.target;
                // Replays argument through the search listener as though it had been typed into
                // the query.
                findFriendsActivity.searchQueryListener.onQueryTextChange((String) this.argument);
                return;
            case 13:
                ProfileImageThread profileImageThread = (ProfileImageThread) this.target;
                UserDetails userDetails = (UserDetails) this.argument;
                // With no avatar URL nothing changes and the placeholder stays visible. Otherwise
                // the image is fitted, transformed and loaded into avatarImage, and the
                // placeholder is hidden (8 is View.GONE).
                if (!TextUtils.isEmpty(userDetails.avatarUrl)) {
                    RequestCreator avatarRequest = imaging.PicassoInstance.get().picasso.load(userDetails.avatarUrl);
                    avatarRequest.fit();
                    androidx.preference.c_2.n(avatarRequest);
                    avatarRequest.transform(PicassoHelper.profileImageTransformation);
                    avatarRequest.into(profileImageThread.activity.avatarImage, null);
                    profileImageThread.activity.avatarPlaceholder.setVisibility(8);
                }
                return;
            case 14:
                SearchWineActivity searchWineActivity = (SearchWineActivity) this.target;
                View keptView = (View) this.argument;
                // Collapses every remembered expanded row except keptView: each is scrolled fully
                // left (17 is View.FOCUS_LEFT) and disabled. Afterwards expandedRows holds only
                // keptView, or nothing when keptView is null.
                Iterator<View> iterator = searchWineActivity.expandedRows.iterator();
                while (iterator.hasNext()) {
                    View rowView = (View) iterator.next();
                    // Null entries and keptView itself are skipped, so the row being kept stays
                    // open.
                    if (!(rowView == null || rowView == keptView)) {
                        CustomHorizontalScroll customHorizontalScroll = (CustomHorizontalScroll) rowView;
                        customHorizontalScroll.fullScroll(17);
                        customHorizontalScroll.setDisableStatus(true);
                    }
                }
                searchWineActivity.expandedRows.clear();
                if (keptView != null) {
                    searchWineActivity.expandedRows.add(keptView);
                    return;
                }
                return;
            case 15:
                SensorActivity sensorActivity = (SensorActivity) this.target;
                // Registers the activity's listener for the given sensor at delay 3,
                // SensorManager.SENSOR_DELAY_NORMAL.
                sensorActivity.sensorManager.registerListener(sensorActivity.sensorListener, (Sensor) this.argument, 3);
                return;
            case 16:
                RankingSection rankingSection = (RankingSection) this.target;
                RankingSection.ViewHolder rankingHolder = (RankingSection.ViewHolder) this.argument;
                WineRankingStatsCard wineRankingStatsCard = rankingHolder.statsCard;
                // Each rank is written only when present, so a missing world or region ranking
                // leaves that card value as it was.
                RankingItem rankingItem = rankingSection.worldRanking;
                if (rankingItem != null) {
                    wineRankingStatsCard.setValueWorldRank(RankingSection.formatRank(rankingItem));
                }
                RankingItem regionRanking = rankingSection.regionRanking;
                if (regionRanking != null) {
                    wineRankingStatsCard.setValueRegionRank(RankingSection.formatRank(regionRanking));
                    return;
                }
                return;
            case 17:
                LazySection lazySection = (LazySection) this.target;
                LazySection.ViewHolder sectionHolder = (LazySection.ViewHolder) this.argument;
                // The section is marked ready before the post, so the posted work runs later on
                // the container's UI queue and already sees ready as true.
                lazySection.ready = true;
                sectionHolder.binding.container.post(new b1_2(lazySection, 24));
                return;
            case 18:
                IxdaTixOrderSummaryActivity orderSummaryActivity = (IxdaTixOrderSummaryActivity) this.target;
                PaymentMethodCreateParams paymentMethodCreateParams = (PaymentMethodCreateParams) this.argument;
                IxdaTixPayment ixdaTixPayment = orderSummaryActivity.ixdaTixPayment;
                // Without a loaded payment there is no client secret, so confirmation is skipped
                // and nothing is shown.
                if (ixdaTixPayment != null) {
                    orderSummaryActivity.paymentConfirmer.confirmPayment(paymentMethodCreateParams, ixdaTixPayment.clientSecret);
                    return;
                }
                return;
            case 19:
                IxdaTixSubscriptionSuccessActivity successActivity = (IxdaTixSubscriptionSuccessActivity) this.target;
                SubscriptionResult subscriptionResult = (SubscriptionResult) this.argument;
                // Builds and immediately shows a dialog holding the subscription result's message.
                new MessageDialogBuilder().create(successActivity, subscriptionResult.message, false).show();
                return;
            case 20:
                ListPresenter listPresenter = (ListPresenter) this.target;
                listPresenter.adapter.setItems((List) this.argument);
                return;
            case 21:
                AddressLookupTask addressLookupTask = (AddressLookupTask) this.target;
                Address foundAddress = (Address) this.argument;
                // When a cart exists and the found address has a country code that differs,
                // ignoring case, from the cart's shipping country, the merchant's country must be
                // checked before the address is used. Loading is shown, a fetch runs on
                // Dispatchers.IO, and an observer on merchantCountry handles the answer. Otherwise
                // the address is returned at once and loading is cleared. For example, an address
                // code "DE" against a cart country "de" returns directly, and so does a blank code
                // or a missing cart.
                AddressFoundListener addressListener = (AddressFoundListener) addressLookupTask.listener;
                if (addressListener.activity.cart != null && !TextUtils.isEmpty(foundAddress.getCountryCode())
                        && !foundAddress.getCountryCode().equalsIgnoreCase(addressListener.activity.cart.shipping_country)) {
                    addressListener.activity.setLoading(true);
                    AddressFinderActivity finderActivity = addressListener.activity;
                    AddressFinderViewModel finderViewModel = finderActivity.viewModel;
                    long merchantId = finderActivity.cart.merchant_id;
                    String countryCode = foundAddress.getCountryCode();
                    // The fetch receives the merchant id, the new country code, the view model and
                    // the address, and runs off the UI thread.
                    kotlinx.coroutines.BuildersKt.launch(fd.b_2.y(finderViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new FetchMerchantCountryTask(merchantId, countryCode, finderViewModel, foundAddress, null));
                    // The observer is bound to the activity's lifecycle and carries
                    // addressListener and foundAddress to handle merchantCountry updates.
                    finderViewModel.merchantCountry.observe(addressListener.activity,
                            new com.stripe.android.paymentsheet.b_2(3, addressListener, foundAddress));
                } else {
                    AddressFinderActivity.returnAddress(addressListener.activity, foundAddress);
                    ((AddressFoundListener) addressLookupTask.listener).activity.setLoading(false);
                }
                return;
            case 22:
                WineResultsUtil.PriceListener priceListener = (WineResultsUtil.PriceListener) this.target;
                priceListener.onPriceAvailability((PriceAvailabilityResponse) this.argument);
                return;
            case 23:
                PendingCartItems.CartListener cartListener = (PendingCartItems.CartListener) this.target;
                cartListener.onCartUpdated((String) this.argument);
                return;
            case 24:
                StylePageDetailActivity.TopListsCallback topListsCallback = (StylePageDetailActivity.TopListsCallback) this.target;
                List topLists = (List) this.argument;
                // Collects the ids from the top lists in the response and loads the matching
                // locally stored rows with an IN query. The rows are shuffled into random order
                // and handed to the UI thread as kind 23 of UiDispatchRunnable. Any list absent
                // from the local table is simply missing from the result.
                ResponseValidator.validate(topLists);
                ArrayList topListIds = new ArrayList<>();
                Iterator it = topLists.iterator();
                while (it.hasNext()) {
                    topListIds.add(((TopListBackend) it.next()).getId());
                }
                QueryBuilder queryBuilder = AppHolder.getTopListDao().queryBuilder();
                Property idProperty = TopListDao.Properties.Id;
                WhereCondition idCondition = idProperty.in(topListIds.toArray());
                // The empty array means the id condition is the only filter.
                queryBuilder.where(idCondition, new WhereCondition[0]);
                List storedTopLists = queryBuilder.list();
                // The shuffle gives a different display order on each run.
                Collections.shuffle(storedTopLists);
                topListsCallback.owner.runOnUiThread(new UiDispatchRunnable(23, topListsCallback, storedTopLists));
                return;
            case 25:
                TasteProfileQuestionnaireActivity questionnaireActivity = (TasteProfileQuestionnaireActivity) this.target;
                Map map = (Map) this.argument;
                WinePreferenceForm winePreferenceForm = new WinePreferenceForm();
                winePreferenceForm.wineTypes = new ArrayList<>();
                // Each map entry becomes one preference made of the wine color's type number and
                // its Float weight. For example, a color whose type number is 2, mapped to 0.75f,
                // yields a preference of (2, 0.75).
                for (Object next : map.entrySet()) {
                    winePreferenceForm.wineTypes.add(new UserWinePreferenceBasicBackend(((WineColor) ((Map.Entry) next).getKey()).type.number(), ((Float) ((Map.Entry) next).getValue()).floatValue()));
                }
                // The request is sent asynchronously with enqueue, and its outcome goes only to
                // WinePreferenceCallback; nothing here waits for it.
                questionnaireActivity.apiService.createWinePreference(CoreApplication.getCurrentUserId(), winePreferenceForm).enqueue(new WinePreferenceCallback());
                return;
            case 26:
                IxdaTixManageActivity manageActivity = (IxdaTixManageActivity) this.target;
                // Unlike kind 18, the activity's payment is read without a null check, so it must
                // already be loaded when this kind runs.
                manageActivity.paymentConfirmer.confirmPayment((PaymentMethodCreateParams) this.argument, manageActivity.ixdaTixPayment.clientSecret);
                return;
            case 27:
                CountryHeaderLoader headerLoader = (CountryHeaderLoader) this.target;
                CountryManagerHeader managerHeader = (CountryManagerHeader) this.argument;
                // Country and state come from stored preferences, and the state code is resolved
                // using the activity's resources. An empty country ends the branch without any
                // request.
                String string = CoreApplication.instance.getPreferences().getString("pref_key_country", "");
                String stateCode = com.soltator.databasemanager.othermodels.Address.getStateCode(CoreApplication.instance.getPreferences().getString("pref_key_state", (String) null), headerLoader.activity.getResources());
                if (!TextUtils.isEmpty(string)) {
                    try {
                        LocaleUtils.getInstance().getClass();
                        // execute() runs the request synchronously on this thread, so this kind must not
                        // run on the UI thread. An IOException or an unsuccessful response leaves
                        // the header unchanged.
                        Response response = LocaleUtils.getService().getCountryManager(string, string, stateCode).execute();
                        if (response != null && response.isSuccessful()) {
                            CountryManager countryManager = (CountryManager) response.body();
                            // The header is updated only when the body has a user with an alias
                            // and the activity is not finishing. Kind 28 then applies the result
                            // on the UI thread.
                            if (!(countryManager == null || countryManager.user == null || countryManager.user.getAlias() == null || headerLoader.activity.isFinishing())) {
                                headerLoader.activity.runOnUiThread(new DispatchRunnable(28, managerHeader, countryManager));
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (IOException e) {
                        return;
                    }
                } else {
                    return;
                }
            case 28:
                CountryManagerHeader headerView = (CountryManagerHeader) this.target;
                CountryManager countryManager = (CountryManager) this.argument;
                // Runs on the UI thread after kind 27 has checked that the user and alias are
                // non-null.
                headerView.aliasText.setText(countryManager.user.getAlias());
                WineImageBackend wineImageBackend = countryManager.user.image;
                // The avatar is loaded only when an image with a usable URL exists. On load
                // failure the user placeholder is shown, and visibility 0 is View.VISIBLE.
                if (!(wineImageBackend == null || SearchResultMapper.bestImageUrl(wineImageBackend.variations) == null)) {
                    RequestCreator imageRequest = imaging.PicassoInstance.get().picasso.load(SearchResultMapper.bestImageUrl(countryManager.user.image.variations));
                    imageRequest.fit();
                    androidx.preference.c_2.n(imageRequest);
                    imageRequest.transform(PicassoHelper.profileImageTransformation);
                    imageRequest.error(PicassoHelper.getUserPlaceholderImage());
                    imageRequest.into(headerView.avatarImage, null);
                    headerView.avatarImage.setVisibility(0);
                }
                // The card is revealed and both the progress and empty views are hidden (8 is
                // View.GONE), whether or not an avatar was found.
                AnimationUtils.showView(headerView.managerCard);
                headerView.progressView.setVisibility(8);
                headerView.emptyView.setVisibility(8);
                return;
            default:
                // Any kind not listed above lands here. The first element of argument, if any, is
                // inserted at position 0 as a take-over entry, announced to the adapter and
                // scrolled into view; other elements are ignored, and an empty array does nothing.
                ExploreFeedLoader feedLoader = (ExploreFeedLoader) this.target;
                Object[] items = (Object[]) this.argument;
                if (items.length > 0) {
                    feedLoader.adapter.insertItem(0, ItemViewType.TAKE_OVER_EXPLORE, items[0]);
                    feedLoader.adapter.notifyItemInserted(0);
                    feedLoader.adapter.recyclerView.smoothScrollToPosition(0);
                    return;
                }
                return;
        }
    }
}
