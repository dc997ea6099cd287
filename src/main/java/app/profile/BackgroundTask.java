/*
 * Runs one of two jobs, chosen by mode and fed by six untyped slots that each branch casts to its
 * own types. When mode is nonzero it re-sends a cart's shipping details: it fetches the
 * destination's address format, builds a PutCartBody, calls updateCart, stores the returned cart,
 * and passes the outcome to the activity's UI thread through DispatchTask or CartResultRunnable.
 * When mode is zero it copies a search fragment's lookup data into the adapter's SuggestionState,
 * forces the suggestion band open, empties the results list and sends range notifications. Both
 * Retrofit calls use execute(), so the cart branch blocks its thread until both requests finish.
 */
package app.profile;

import android.app.Activity;

import com.soltator.databasemanager.othermodels.Coupon;
import com.soltator.databasemanager.models.Country;
import com.soltator.databasemanager.models.Grape;
import com.soltator.databasemanager.models.Merchant;
import com.soltator.databasemanager.models.WineStyle;
import com.soltator.jsonModels.ErrorResponse;
import com.soltator.jsonModels.address.AddressFormat;
import com.soltator.requestbodies.PutCartBody;
import com.soltator.restmanager.jsonModels.GrapeDeepdive;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.views.R;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;
import locale.LocaleUtils;
import app.dispatch4.DispatchTask;
import network.NetworkUtils;
import app.orders.ui.CartResultRunnable;
import app.orders.ui.PendingCartItems;
import app.orders.ui.ShippingDestinationHelper;
import app.search.SearchResultsAdapter2;
import app.search.SuggestionState;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run(): 0 runs the search suggestion update, and any other value runs
     * the cart update.
     */
    public final int mode;
    /**
     * Holds a CartBackend in the cart branch and the search fragment in the search branch. value1
     * to value5 are cast the same way, so the caller must fill them in the order that run() reads
     * them.
     */
    public final Object payload;
    public final Object value1;
    public final Object value2;
    public final Object value3;
    public final Object value4;
    public final Object value5;

    @Override
    public void run() {
        if (this.mode != 0) {
            CartBackend cartBackend = (CartBackend) this.payload;
            String shippingCountry = (String) this.value1;
            String shippingState = (String) this.value2;
            String shippingZip = (String) this.value3;
            Activity activity = (Activity) this.value4;
            PendingCartItems.CartCallback cartCallback = (PendingCartItems.CartCallback) this.value5;
            boolean isOnline = NetworkUtils.isOnline();
            // Success flag passed to CartResultRunnable. It stays true only when the cart update
            // returned and passed isSuccessful().
            boolean success = true;
            ErrorResponse errorResponse = null;
            // Stays null on the online path, so CartResultRunnable only gets a message when the
            // device is offline.
            String str = null;
            if (isOnline) {
                retrofit2.Response addressResponse = null;
                try {
                    // The lookup uses cartBackend.shipping_country, not the shippingCountry
                    // argument. An IOException leaves addressResponse null, and the only effect is
                    // that the zip code is left out.
                    addressResponse = LocaleUtils.getInstance().getApi().getAddressFormat(cartBackend.shipping_country).execute();
                } catch (IOException unused) {
                }
                // The zip code is only sent when the destination's address format ships to it
                boolean includeZip = false;
                AddressFormat addressFormat;
                // Example: a successful reply whose ship_to passes hasZipField lets shippingZip
                // through. A failed reply, an empty body or a format without a zip field sends
                // null instead.
                if (addressResponse != null && addressResponse.isSuccessful() && (addressFormat = (AddressFormat) addressResponse.body()) != null && ShippingDestinationHelper.hasZipField(addressFormat.ship_to)) {
                    includeZip = true;
                }
                Coupon coupon = cartBackend.coupon_discount;
                // A cart without coupon_discount sends a null code. The ice_pack flag is copied
                // from the current cart, and the last two arguments are always null.
                PutCartBody putCartBody = new PutCartBody(coupon != null ? coupon.code : null, shippingCountry, shippingState, cartBackend.ice_pack, includeZip ? shippingZip : null, null, null);
                retrofit2.Response cartResponse = null;
                try {
                    // An IOException leaves cartResponse null, and the else branch below turns
                    // that into success false with a null message.
                    cartResponse = LocaleUtils.getInstance().getApi().updateCart(cartBackend.id, putCartBody, null, null).execute();
                } catch (IOException unused) {
                }
                if (cartResponse != null) {
                    // When isSuccessful() is false, the error goes out through DispatchTask and the method
                    // returns, so CartResultRunnable never runs.
                    if (!cartResponse.isSuccessful()) {
                        if (activity != null && !activity.isFinishing()) {
                            if (cartResponse.errorBody() != null) {
                                errorResponse = com.google.android.play.core.appupdate.d_2.I0(cartResponse);
                            }
                            // Falls back to cartResponse.message() when no error message can be read.
                            String message = errorResponse != null && errorResponse.getError() != null
                                    ? errorResponse.getError().getMessage() : cartResponse.message();
                            // DispatchTask carries the callback and the message to the UI thread.
                            // When the activity is gone or finishing, nothing is posted, but the
                            // method still returns here.
                            activity.runOnUiThread(new DispatchTask(cartCallback, message));
                        }
                        return;
                    }
                    // Only a response that passes isSuccessful() replaces the stored cart.
                    PendingCartItems.store((CartBackend) cartResponse.body());
                } else {
                    success = false;
                }
            } else {
                str = activity.getString(R.string.no_internet_connection);
                success = false;
            }
            // The result is posted only while the activity is alive. str is passed for both
            // message arguments.
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(new CartResultRunnable(success, cartCallback, str, str));
            }
        } else {
            // adapter, merchant and queryText are read from the fragment when the task runs, not
            // when it is built, so they reflect the fragment's state at that moment.
            SearchAllSoltatorFragment searchAllSoltatorFragment = (SearchAllSoltatorFragment) this.payload;
            Country country = (Country) this.value1;
            Grape grape = (Grape) this.value2;
            GrapeDeepdive grapeDeepdive = (GrapeDeepdive) this.value3;
            WineStyle wineStyle = (WineStyle) this.value4;
            List grapes = (List) this.value5;
            SearchResultsAdapter2 searchResultsAdapter2 = searchAllSoltatorFragment.adapter;
            Merchant merchant = searchAllSoltatorFragment.merchant;
            String queryText = searchAllSoltatorFragment.queryText;
            SuggestionState suggestionState = searchResultsAdapter2.suggestionState;
            if (suggestionState != null) {
                // Records the expansion state before the update as 0 or 1, so it can be compared
                // after the band is forced open.
                int wasExpanded = suggestionState.expanded ? 1 : 0;
                suggestionState.queryText = queryText;
                suggestionState.country = country;
                suggestionState.grape = grape;
                suggestionState.merchant = merchant;
                suggestionState.grapeDeepdive = grapeDeepdive;
                suggestionState.wineStyle = wineStyle;
                suggestionState.grapes = grapes;
                if (suggestionState != null) {
                    // The band is set to expanded whatever its previous state was, and the show
                    // event is tracked on every run, even when the band was already open.
                    suggestionState.expanded = true;
                    searchResultsAdapter2.analytics.track(Analytics.AnalyticsEvent.SEARCH_WINE_BAND_SHOW);
                    List arrayList = new ArrayList();
                    // Both blocks lock the adapter's own monitor. Java monitors are reentrant, so
                    // the inner block does not deadlock on the outer one.
                    synchronized (searchResultsAdapter2) {
                        searchResultsAdapter2.results.clear();
                        synchronized (searchResultsAdapter2) {
                            searchResultsAdapter2.loadingState.setLoading(false);
                            // arrayList is empty, so the adapter ends up with no results before
                            // refreshResults is called with sortOrder and true.
                            searchResultsAdapter2.results.addAll(arrayList);
                            searchResultsAdapter2.refreshResults(searchResultsAdapter2.sortOrder, true);
                        }
                    }
                }
                // The suggestion band counts as one item while expanded
                suggestionState = searchResultsAdapter2.suggestionState;
                int isExpanded = suggestionState.expanded ? 1 : 0;
                // Example: a band that was collapsed (0) and is now expanded (1) calls
                // notifyRange(0, 1). When both values are 1, nothing is notified here.
                if (wasExpanded != isExpanded) {
                    if (isExpanded != 0) {
                        suggestionState.notifyRange(0, isExpanded);
                    } else {
                        suggestionState.notifier.onCollapsed(suggestionState, isExpanded);
                    }
                }
                suggestionState = searchResultsAdapter2.suggestionState;
                // The state is read again after the notifications. While the band is expanded,
                // onExpanded gets a count of 1, so a band that has just opened gets both
                // notifyRange and onExpanded.
                int expandedCount = suggestionState.expanded ? 1 : 0;
                if (expandedCount != 0) {
                    suggestionState.notifier.onExpanded(suggestionState, expandedCount);
                }
            }
        }
    }

    /**
     * mode comes last. The six objects are stored unchecked and are only cast when run() executes,
     * so a slot of the wrong type fails there with a ClassCastException.
     */
    public BackgroundTask(Object payload, Object value1, Object value2, Object value3, Object value4, Object value5, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
    }
}
