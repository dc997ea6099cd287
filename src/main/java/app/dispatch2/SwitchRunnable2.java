/*
 * Runs one of sixteen unrelated tasks chosen by the kind value given at construction, casting the
 * untyped target, arg and extra fields to whatever that branch expects. Kinds 0 to 14 each have
 * their own branch, and any other value falls to the default, which shows a notification through
 * FcmListenerService. Branches 10, 11 and 14 make blocking Retrofit execute() calls, then hand
 * results to the UI thread through runOnUiThread or a View post. The two constructors take the
 * same four values in different orders, so callers must follow the order of the one they call.
 */
package app.dispatch2;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.availability.VintageAvailabilityHelper;
import app.callbacks2.PricesListener;
import app.categories.SearchCategory;
import app.checkout.state.CheckoutForm;
import app.corrections.SortOptionAdapter;
import database.AppHolder;
import app.dispatch3.DispatchRunnable;
import locale.LocaleUtils;
import app.orders.ui.CartFilter;
import app.orders.ui.CheckoutPriceHelper;
import app.orders.ui.GoogleSignInHelper;
import app.orders.ui.PendingCartItems;
import app.orders.ui.SearchResultMapper;
import app.orders.ui.StatusRunnable;
import app.orders.ui.WineResultsUtil;
import app.profile.SearchAllSoltatorFragment;
import app.runnables.CaseRunnable;
import app.search.SearchResultsAdapter2;
import app.ui.CartActivity;
import app.ui.ReferralController;
import app.ui.listeners.BillingAddressMapper;
import app.utils.ReviewUtil;
import app.utils.VintageFormatter;
import app.vintages.VintageRefresher;

import com.facebook.internal.FetchedAppSettingsManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.soltator.CoreApplication;
import com.soltator.databasemanager.othermodels.PriceAvailabilityType;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.databasemanager.models.VintageDao;
import com.soltator.databasemanager.models.Wine;
import com.soltator.firebase.FcmListenerService;
import com.soltator.fragments.takeover.WinePromoFragment;
import com.soltator.jsonModels.CountryManager;
import com.soltator.jsonModels.MerchantCheckoutPricesAndAvailability;
import com.soltator.jsonModels.MerchantWithCheckoutPrices;
import com.soltator.jsonModels.PurchaseOrderBody;
import com.soltator.jsonModels.Referral;
import com.soltator.jsonModels.IxdaTixPayment;
import com.soltator.jsonModels.address.AddressFormat;
import com.soltator.jsonModels.address.FieldListEntry;
import com.soltator.jsonModels.address.Prefill;
import com.soltator.jsonModels.address.PrefillBase;
import com.soltator.jsonModels.address.ValidShippingLocations;
import com.soltator.marketsection.activities.ReferralCodeActivity;
import com.soltator.marketsection.activities.IxdaTixManageActivity;
import com.soltator.models.OneVintage;
import com.soltator.restmanager.jsonModels.PriceAvailabilityBackend;
import com.soltator.restmanager.jsonModels.PriceAvailabilityResponse;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.restmanager.models.CheckoutPriceBackend;
import com.soltator.restmanager.models.ReviewBackend;
import com.soltator.restmanager.models.VintageBackend;
import com.soltator.retrofit.TopListInclude;
import com.soltator.usercorrections.activities.ChangeWineActivity;
import com.soltator.viewModels.VintageDetailsViewModel;
import com.soltator.views.AnimationUtils;
import com.soltator.views.SpannableTextView;
import com.soltator.workers.ScheduleNotificationWorker;

import retrofit2.Response;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import soltator.web.app.R;

public final class SwitchRunnable2 implements Runnable {
    /**
     * Selects the branch in run; it is fixed per instance, so one object performs the same task
     * every time it runs.
     */
    public final int kind;
    /**
     * target, arg and extra are stored untyped and cast only when run executes, so a wrong type
     * surfaces then as ClassCastException rather than at construction.
     */
    public final Object target;
    public final Object arg;
    public final Object extra;

    public SwitchRunnable2(int kind, Object target, Object arg, Object extra) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Declared outside the switch; case 7 passes this null Account on when the signed-in
        // account has no email.
        Account account = null;
        // Case 14 leaves this null when no merchant with prices is found and then stores that null
        // in checkoutPrice.
        CheckoutPriceBackend backend = null;
        switch (kind) {
            case 0:
                {
                    ((NoOpCallback) target).getClass();
                    throw null;
                }
            case 1:
                // Ignores all three fields and only starts the Facebook SDK's asynchronous
                // app-settings load.
                FetchedAppSettingsManager.loadAppSettingsAsync();
                return;
            case 2:
                // Passes target, arg and extra, cast to SessionManager, Context and PerfSession,
                // straight into the static SessionManager.d.
                SessionManager.d((SessionManager) target, (Context) arg, (PerfSession) this.extra);
                return;
            case 3:
                {
                    ld.d_2 controller = (ld.d_2) target;
                    nd.g_2 payload = (nd.g_2) arg;
                    nd.d_2 callback = (nd.d_2) this.extra;
                    fd.a_2 channelKey = ld.d_2.H1;
                    controller.getClass();
                    // The steps run in a fixed order: create the builder, call p on it, put the
                    // payload into builder.b, and only then pass the builder with the callback to
                    // controller.d.
                    nd.i_2.a_2 builder = nd.i_2.D();
                    builder.p();
                    nd.i_2.y(builder.b, payload);
                    controller.d(builder, callback);
                    return;
                }
            case 4:
                {
                    j8.b_2 loader = (j8.b_2) target;
                    String query = (String) arg;
                    qd.e_2 callback = (qd.e_2) this.extra;
                    Pattern pattern = qd.g_2.e;
                    // The query string and callback reach the loader unchanged.
                    loader.a(query, callback);
                    return;
                }
            case 5:
                {
                    SearchAllSoltatorFragment fragment = (SearchAllSoltatorFragment) target;
                    List results = (List) this.extra;
                    // Offset 0 is treated as a fresh result set: sections are refreshed, the list
                    // is replaced rather than appended to, and basic suggestions scroll back to
                    // the top.
                    if (fragment.offset == 0L) {
                        SearchCategory category = fragment.searchCategory;
                        SearchCategory basic = SearchCategory.SEARCH_SUGGESTIONS_BASIC;
                        // Basic suggestions skip the section refresh; other categories give the
                        // adapter the query plus the wine, style, grape, country and region
                        // results.
                        if (category != basic) {
                            SearchResultsAdapter2 adapter = fragment.adapter;
                            if (adapter != null) {
                                adapter.update(false, fragment.query, fragment.wineResults, fragment.styleResults, fragment.grapeResults, fragment.countryResults, fragment.regionResults);
                            }
                        }
                        if (results != null) {
                            SearchResultsAdapter2 adapter = fragment.adapter;
                            // The inner synchronized on the same adapter re-enters the monitor
                            // already held, so it does not block; clearing and refilling under the
                            // lock keeps code that also synchronizes on the adapter from seeing a
                            // half-replaced list.
                            synchronized (adapter) {
                                adapter.items.clear();
                                synchronized (adapter) {
                                    // The footer is hidden before the new items are added, and
                                    // applyMode re-runs with the adapter's current mode and true.
                                    adapter.footer.setVisible(false);
                                    adapter.items.addAll(results);
                                    adapter.applyMode(adapter.mode, true);
                                }
                            }
                        }
                        if (fragment.searchCategory == basic) {
                            fragment.recyclerView.smoothScrollToPosition(0);
                        }
                    } else if (results != null) {
                        SearchResultsAdapter2 adapter = fragment.adapter;
                        synchronized (adapter) {
                            adapter.footer.setVisible(false);
                            adapter.items.addAll(results);
                            adapter.applyMode(adapter.mode, true);
                        }
                    }
                    return;
                }
            case 6:
                {
                    Fragment fragment = (WinePromoFragment) target;
                    TextView textView = (SpannableTextView) arg;
                    CountryManager manager = (CountryManager) this.extra;
                    int promoType = WinePromoFragment.promoType;
                    fragment.getClass();
                    try {
                        // A null user or a fragment not attached to a context throws here, and the
                        // catch below reports it instead of letting it propagate.
                        textView.setText(fragment.getString(R.string.takeover_manager_description, manager.user.getAlias()));
                        AnimationUtils.showView(textView);
                    } catch (Exception e) {
                        // A new Throwable, not the caught exception, goes to xb.e_2.a().c, and
                        // showView is skipped when setText has failed.
                        xb.e_2.a().c(new Throwable("Does this still happen ?"));
                    }
                    return;
                }
            case 7:
                {
                    GoogleSignInHelper helper = (GoogleSignInHelper) target;
                    com.google.android.gms.tasks.Task<?> task = (com.google.android.gms.tasks.Task<?>) arg;
                    GoogleSignInAccount googleAccount = (GoogleSignInAccount) this.extra;
                    GoogleSignInHelper instance = GoogleSignInHelper.instance;
                    helper.getClass();
                    try {
                        // getResult rethrows an ApiException when the sign-in task failed; that
                        // and any other exception reach the catch, which posts StatusRunnable with
                        // 1.
                        GoogleSignInAccount signedIn = (GoogleSignInAccount) task.getResult(com.google.android.gms.common.api.ApiException.class);
                        CoreApplication app = CoreApplication.instance;
                        String email = signedIn.getEmail();
                        // With an email, an Android Account of type com.google is built for
                        // k7.b_2.i; without one, the null account declared above is passed.
                        String token = k7.b_2.i(app, email != null ? new Account(email, "com.google") : account);
                        // A null or empty token posts StatusRunnable with 0; otherwise the token
                        // and the account from extra go to the handler in a com.facebook.bolts.f_2
                        // with kind 5.
                        if (TextUtils.isEmpty(token)) {
                            helper.handler.post(new StatusRunnable(helper, 0));
                        } else {
                            helper.handler.post(new com.facebook.bolts.f_2(5, helper, token, googleAccount));
                        }
                    } catch (Exception e) {
                        Log.e("z0", "Exception", e);
                        helper.handler.post(new StatusRunnable(helper, 1));
                    }
                    return;
                }
            case 8:
                {
                    WineResultsUtil.PricesCallback callback = (WineResultsUtil.PricesCallback) target;
                    MerchantCheckoutPricesAndAvailability merchantPrices = (MerchantCheckoutPricesAndAvailability) arg;
                    Long vintageId = (Long) this.extra;
                    Handler mainHandler = WineResultsUtil.handler;
                    ((PricesListener) callback).onPricesLoaded(merchantPrices, vintageId);
                    return;
                }
            case 9:
                {
                    ReferralController controller = (ReferralController) target;
                    Referral referral = (Referral) this.extra;
                    // This branch reads the email from arg and the referral from extra, not the
                    // other way round.
                    String email = (String) arg;
                    ReferralCodeActivity activity = controller.activity;
                    activity.referral = referral;
                    activity.referralLinkInput.getEditText().setText(referral.claim_link);
                    // A null email falls back to LocaleUtils.getEmail() for the coupon text.
                    activity.couponEmailView.setText(activity.getString(R.string.refer_a_friend_banner_coupon_email, email == null ? LocaleUtils.getEmail() : email));
                    // The link step is shown only after the referral, link text and coupon text
                    // are all set.
                    controller.activity.showLinkStep();
                    return;
                }
            case 10:
                {
                    CartActivity controller = (CartActivity) target;
                    List cartItems = (List) this.extra;
                    Runnable callback = (Runnable) arg;
                    int requestCode = CartActivity.requestCode;
                    controller.getClass();
                    // Each cart accepted by CartFilter triggers one blocking shipping-locations
                    // request, so the loop makes one network call per accepted cart.
                    for (CartBackend cart : (List<CartBackend>) cartItems) {
                        if (CartFilter.accepts(cart)) {
                            try {
                                ValidShippingLocations locations = (ValidShippingLocations) controller.api.getValidShippingLocations(cart.merchant_id,
                                        null).execute().body();
                                if (locations != null) {
                                    FieldListEntry country = locations.country;
                                    if (country != null) {
                                        ArrayList<HashMap<String, String>> entries = country.entries;
                                        if (entries != null) {
                                            Iterator<HashMap<String, String>> iterator = entries.iterator();
                                            while (iterator.hasNext()) {
                                                // Only the keys of each entry map are used, appended
                                                // to the cart's list in
                                                // PendingCartItems.shippingCountries. The list is
                                                // created on first use, and keys are not checked for
                                                // duplicates, so two entries sharing a key add it
                                                // twice. Example: entries [{US: …}, {CA: …}] give
                                                // the cart the list [US, CA].
                                                for (String key : (Set<String>) ((Map<String, String>) iterator.next())
                                                        .keySet()) {
                                                    if (!PendingCartItems.shippingCountries.containsKey(cart.id)) {
                                                        PendingCartItems.shippingCountries.put(cart.id, new ArrayList<>());
                                                    }
                                                    ((List) PendingCartItems.shippingCountries.get(cart.id)).add(key);
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (IOException e) {}
                        }
                    }
                    // The callback runs on the UI thread after every cart is processed, including
                    // carts whose request failed with IOException, which are skipped without a
                    // log.
                    controller.runOnUiThread(callback);
                    return;
                }
            case 11:
                {
                    IxdaTixManageActivity activity = (IxdaTixManageActivity) target;
                    Intent intent = (Intent) arg;
                    CheckoutForm form = (CheckoutForm) this.extra;
                    int requestId = IxdaTixManageActivity.requestId;
                    activity.getClass();
                    // The purchase order and card come from the launching intent; whether card is
                    // null decides between the payment path and proceed below.
                    activity.purchaseOrder = (PurchaseOrderBody) intent.getSerializableExtra("PURCHASE_ORDER");
                    PaymentMethodCreateParams.Card card = (PaymentMethodCreateParams.Card) intent.getParcelableExtra("card");
                    try {
                        // Blocking request for the address format of the current locale's country;
                        // an unsuccessful response ends the branch with no further action.
                        Response response = activity.api.getAddressFormat(LocaleUtils.getCountryCode()).execute();
                        if (response.isSuccessful()) {
                            AddressFormat format = (AddressFormat) response.body();
                            if (form != null) {
                                // These three null checks make sure prefill, billing and shipping
                                // exist, so the later getBilling and getShipping calls can assign
                                // fields directly.
                                if (format.prefill == null) {
                                    format.prefill = new Prefill();
                                }
                                if (format.prefill.getBilling() == null) {
                                    format.prefill.setBilling(new PrefillBase());
                                }
                                if (format.prefill.getShipping() == null) {
                                    format.prefill.setShipping(new PrefillBase());
                                }
                                HashMap<String, String> billingAddress = form.billingAddress;
                                // Addresses are copied only when non-empty, so an empty form map
                                // keeps the server's prefill; the customer is copied whenever
                                // billing exists.
                                if (billingAddress != null && !billingAddress.isEmpty()) {
                                    format.prefill.getBilling().address = form.billingAddress;
                                }
                                if (format.prefill.getBilling() != null) {
                                    format.prefill.getBilling().customer = form.customer;
                                }
                                HashMap<String, String> shippingAddress = form.shippingAddress;
                                if (shippingAddress != null && !shippingAddress.isEmpty()) {
                                    format.prefill.getShipping().address = form.shippingAddress;
                                }
                            }
                            // With a card, payment params are built from the card plus billing
                            // details mapped from the format and form, and wine club payments are
                            // fetched before anything is posted.
                            if (card != null) {
                                activity.billingAddressMapper.getClass();
                                PaymentMethodCreateParams params = PaymentMethodCreateParams.create(card,
                                        BillingAddressMapper.toBillingDetails(format, form));
                                Response paymentsResponse = activity.api.getWineClubsPayments().execute();
                                if (paymentsResponse.isSuccessful() && !((List) paymentsResponse.body()).isEmpty()) {
                                    // This takes the first wine club payment. An empty list skips
                                    // this step.
                                    activity.ixdaTixPayment = (IxdaTixPayment) ((List) paymentsResponse.body()).get(0);
                                    // DispatchRunnable kind 26 with the params runs on the UI
                                    // thread, and only after ixdaTixPayment has been set.
                                    activity.runOnUiThread(new DispatchRunnable(26, activity, params));
                                }
                            } else {
                                // Without a card, proceed runs directly on the thread executing
                                // this runnable, not through runOnUiThread.
                                activity.proceed(form);
                            }
                        }
                    } catch (IOException e) {
                        Log.e("IxdaTixSubscriptionManagementActivity", "IOException", e);
                    }
                    return;
                }
            case 12:
                {
                    AppCompatActivity activity = (ChangeWineActivity) target;
                    SortOptionAdapter adapter = (SortOptionAdapter) arg;
                    RecyclerView recyclerView = (RecyclerView) this.extra;
                    int yearBoxId = ChangeWineActivity.yearBoxId;
                    activity.getClass();
                    // When no position is selected, the list is not scrolled.
                    Integer position = adapter.getSelectedPosition();
                    if (position != null) {
                        // Example: a 1080 px wide list and a 200 px year box give an offset of 540
                        // − 100 = 440, so the box starts at 440 and its centre sits at 540.
                        int dimensionPixelSize = activity.getResources().getDimensionPixelSize(R.dimen.year_box_width);
                        // Center the selected year box horizontally.
                        ((LinearLayoutManager) recyclerView.getLayoutManager())
                                .scrollToPositionWithOffset(position,
                                (int) (recyclerView.getMeasuredWidth() / 2.0 - dimensionPixelSize / 2.0));
                    }
                    return;
                }
            case 13:
                {
                    VintageDetailsViewModel viewModel = (VintageDetailsViewModel) target;
                    Resources res = (Resources) arg;
                    Wine wine = (Wine) this.extra;
                    // These Kotlin checks throw a NullPointerException if viewModel or res is
                    // null, before any work is done; wine is not checked here and a null wine
                    // fails at getId.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(res, "$res");
                    long id = wine.getId();
                    try {
                        // postValue may be called from any thread; a Throwable from formatting is
                        // only logged, so no value is posted in that case.
                        viewModel.details.postValue(VintageFormatter.format(res, id));
                    } catch (Throwable e) {
                        Log.e("VintageDetailsViewModel", "Throwable", e);
                    }
                    // The latch is counted down whether formatting succeeded or failed, so threads
                    // waiting on loadLatch are released in both cases.
                    viewModel.loadLatch.countDown();
                    return;
                }
            case 14:
                {
                    VintageRefresher refresher = (VintageRefresher) target;
                    OneVintage oneVintage = (OneVintage) arg;
                    RecyclerView.ViewHolder holder = (VintageRefresher.VintageHolder) this.extra;
                    VintageAvailabilityHelper.AvailabilityState availabilityState = refresher.availabilityState;
                    int flag = VintageAvailabilityHelper.flag;
                    Response response = null;
                    // Blocking details request using the saved state preference; an IOException
                    // leaves response null and the whole network part below is skipped.
                    try {
                        LocaleUtils.getInstance().getClass();
                        response = LocaleUtils.getApi()
                                .getVintageDetails(String.valueOf(oneVintage.vintageId), true, TopListInclude.reference, false,
                                null, null, CoreApplication.instance.getPreferences().getString("pref_key_state", null)).execute();
                    } catch (IOException e) {}
                    // Marked complete right after the first request, whatever its outcome.
                    oneVintage.callComplete = true;
                    if (response != null && response.isSuccessful()) {
                        VintageBackend vintageBackend = (VintageBackend) response.body();
                        // The fetched vintage is saved first so that the DAO load by the backend's
                        // id can return it.
                        SearchResultMapper.saveVintage(vintageBackend, false);
                        Vintage vintage = AppHolder.getVintageDao().load(vintageBackend.getId());
                        Response priceResponse = null;
                        try {
                            LocaleUtils.getInstance().getClass();
                            priceResponse = LocaleUtils.getApi()
                                    .getMerchantCheckoutPricesAndAvailability(oneVintage.vintageId,
                                    CoreApplication.instance.getPreferences().getString("pref_key_country", null),
                                    CoreApplication.instance.getPreferences().getString("pref_key_state", null)).execute();
                        } catch (IOException e) {}
                        if (priceResponse != null && priceResponse.isSuccessful()) {
                            MerchantCheckoutPricesAndAvailability prices = (MerchantCheckoutPricesAndAvailability) priceResponse.body();
                            // Take the first price of the first merchant that has any.
                            lookup: {
                                if (prices != null) {
                                    PriceAvailabilityBackend availability = prices.availability;
                                    if (availability != null) {
                                        PriceAvailabilityResponse.Price price = availability.price;
                                        // The merchant search runs only when the overall price
                                        // type equals PriceAvailabilityType.xdo; any other type
                                        // leaves backend null.
                                        if (price != null && PriceAvailabilityType.xdo.equals(price.type)) {
                                            List<MerchantWithCheckoutPrices> merchantsWithPrices = prices.merchants_with_prices;
                                            if (merchantsWithPrices != null) {
                                                Iterator<MerchantWithCheckoutPrices> iterator = merchantsWithPrices.iterator();
                                                MerchantWithCheckoutPrices merchant;
                                                ArrayList<CheckoutPriceBackend> merchantPrices;
                                                // Merchants with null or empty price lists are
                                                // skipped. With merchants [A with no prices, B with
                                                // p1, p2], the loop stops at B, backend becomes p1
                                                // and B's merchant is saved. If none has prices,
                                                // break lookup leaves backend null.
                                                do {
                                                    if (!iterator.hasNext()) {
                                                        break lookup;
                                                    }
                                                    merchant = iterator.next();
                                                    merchantPrices = merchant.prices;
                                                } while (merchantPrices == null || merchantPrices.isEmpty());
                                                backend = merchant.prices.get(0);
                                                CheckoutPriceHelper.saveMerchant(merchant.merchant);
                                            }
                                        }
                                    }
                                }
                            }
                            // vintage and checkoutPrice are set even when the search found
                            // nothing, so checkoutPrice may be null.
                            oneVintage.vintage = vintage;
                            oneVintage.checkoutPrice = backend;
                            if (prices != null) {
                                WineResultsUtil.savePriceAvailability(oneVintage.vintageId, prices.availability, prices.market);
                                PriceAvailabilityBackend availability = prices.availability;
                                if (availability != null) {
                                    PriceAvailabilityResponse.Price price = availability.price;
                                    if (price != null) {
                                        // If prices, availability or price is null,
                                        // priceAvailabilityType keeps whatever value it already
                                        // had.
                                        oneVintage.priceAvailabilityType = price.type;
                                    }
                                }
                            }
                            // Any type other than xdo, null included, triggers a separate price
                            // load for this single vintage id and an availability update for the
                            // loaded vintage.
                            if (!PriceAvailabilityType.xdo.equals(oneVintage.priceAvailabilityType)) {
                                long vintageId = oneVintage.vintageId;
                                Handler handler = WineResultsUtil.handler;
                                ArrayList<Long> list = new ArrayList<>(1);
                                list.add(Long.valueOf(vintageId));
                                WineResultsUtil.loadPrices(list);
                                VintageAvailabilityHelper.update(vintage, availabilityState);
                            }
                        }
                    }
                    // Runs whether or not the requests succeeded, reading the vintage from the
                    // local DAO by oneVintage.vintageId.
                    QueryBuilder queryBuilder = AppHolder.getVintageDao().queryBuilder();
                    WhereCondition condition = VintageDao.Properties.Id.eq(oneVintage.vintageId);
                    WhereCondition[] conditions = new WhereCondition[0];
                    queryBuilder.where(condition, conditions);
                    Vintage vintage = (Vintage) queryBuilder.unique();
                    if (vintage != null) {
                        // The first review is cached under the refresher's lock; with no reviews,
                        // a review request is made for this vintage instead.
                        List<ReviewBackend> reviews = ReviewUtil.getReviews(vintage, 1);
                        if (reviews != null && !reviews.isEmpty()) {
                            long id = vintage.getId();
                            ReviewBackend review = reviews.get(0);
                            synchronized (refresher) {
                                refresher.reviews.put(id, review);
                            }
                        } else {
                            refresher.requestReview(vintage.getId());
                        }
                    }
                    // Posting to the holder's itemView runs CaseRunnable kind 4 on the UI thread
                    // once all the loading above has finished.
                    holder.itemView.post(new CaseRunnable(refresher, 4));
                    return;
                }
            default:
                {
                    ScheduleNotificationWorker worker = (ScheduleNotificationWorker) target;
                    String tag = (String) arg;
                    Map data = (Map) this.extra;
                    // Only worker and data are null-checked; tag goes to showNotification as
                    // given, along with the worker's appContext.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(worker, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "$data");
                    FcmListenerService.showNotification(worker.appContext, tag, data);
                    return;
                }
        }
    }

    public SwitchRunnable2(Object target, Serializable extra, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.arg = arg;
    }
}
