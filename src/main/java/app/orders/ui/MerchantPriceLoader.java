/*
 * Loads checkout prices and availability for a merchant, optionally merged with exclusive prices
 * for a wine, and reports the result on WineResultsUtil's handler. run makes blocking Retrofit
 * calls, so it must run off the main thread. It first tries to get the exclusive prices, the
 * merchant and, if it is missing locally, the vintage of the first exclusive price. It then
 * fetches the merchant's prices, saves availability and merchants, prepends the exclusive entry
 * when both parts arrived, and posts the combined result with the exclusive price id.
 */
package app.orders.ui;

import android.content.res.Resources;

import locale.LocaleUtils;
import app.callbacks2.MerchantPricesListener;
import database.AppHolder;
import app.dispatch2.SwitchRunnable2;
import retrofit2.Response;
import com.soltator.CoreApplication;
import com.soltator.databasemanager.othermodels.Address;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.jsonModels.ExclusiveCheckoutPricesAndAvailability;
import com.soltator.jsonModels.MerchantCheckoutPricesAndAvailability;
import com.soltator.jsonModels.MerchantWithCheckoutPrices;
import com.soltator.restmanager.models.CheckoutPriceBackend;
import com.soltator.restmanager.models.MerchantBackend;
import com.soltator.restmanager.models.VintageBackend;
import com.soltator.retrofit.TopListInclude;

import java.io.IOException;
import java.util.ArrayList;

public final class MerchantPriceLoader implements Runnable {
    public final Resources resources;
    /**
     * Receives results only through runnables posted to WineResultsUtil.handler, never directly on
     * the loading thread.
     */
    public final WineResultsUtil.PricesCallback callback;
    public final String marketCode;
    public final Long wineId;
    public final long merchantId;

    @Override
    public final void run() {
        String marketCode = this.marketCode;
        Long wineId = this.wineId;
        long merchantId = this.merchantId;
        Resources resources = this.resources;
        WineResultsUtil.PricesCallback callback = this.callback;
        // Stays null unless an exclusive entry is prepended; it then holds the id of that entry's
        // first price.
        Long exclusivePriceId = null;
        MerchantBackend merchant = null;
        ExclusiveCheckoutPricesAndAvailability exclusive = null;
        // The exclusive step runs only when both a market code and a wine id were given. Its
        // failures never stop the main price request below.
        if (marketCode != null && wineId != null) {
            try {
                LocaleUtils.getInstance();
                Response exclusiveResponse = LocaleUtils.getApi().getExclusiveCheckoutPrices(wineId, marketCode).execute();
                if (exclusiveResponse.isSuccessful()) {
                    exclusive = (ExclusiveCheckoutPricesAndAvailability) exclusiveResponse.body();
                    try {
                        LocaleUtils.getInstance();
                        // Requested only after a successful exclusive response; the wine id is
                        // passed as the lookup argument.
                        Response merchantResponse = LocaleUtils.getApi().getMerchant(wineId.toString()).execute();
                        if (merchantResponse.isSuccessful()) {
                            merchant = (MerchantBackend) merchantResponse.body();
                        }
                        // Only the first exclusive price matters here: its vintage is made
                        // available locally before the result is shown.
                        if (exclusive != null && exclusive.prices != null && !exclusive.prices.isEmpty() && exclusive.prices.get(0) != null) {
                            CheckoutPriceBackend exclusivePrice = exclusive.prices.get(0);
                            Vintage vintage = AppHolder.getVintageDao().load(exclusivePrice.vintage_id);

                            // Vintage not stored locally: fetch its details and save them. Any
                            // failure is ignored and the load continues.
                            if (vintage == null) {
                                try {
                                    LocaleUtils.getInstance();
                                    Response vintageResponse = LocaleUtils.getApi().getVintageDetails(String.valueOf(exclusivePrice.vintage_id), true, TopListInclude.reference,
                                            true, null, null, LocaleUtils.getLanguageCode(), true).execute();
                                    if (vintageResponse.isSuccessful()) {
                                        SearchResultMapper.saveVintage((VintageBackend) vintageResponse.body(), false);
                                    }
                                } catch (IOException e) {

                                }
                            }
                        }
                    } catch (IOException merchantError) {
                        // An IOException here ends only the exclusive step; the main request still
                        // runs.
                        android.support.v4.media.a_2.n("IOException: ", merchantError, "w2");
                    }
                }
            } catch (IOException exclusiveError) {
                android.support.v4.media.a_2.n("IOException: ", exclusiveError, "w2");
            }
        }
        try {
            LocaleUtils.getInstance();
            // The main request is always made. It asks for merchant prices for the country and
            // state stored in preferences, with the state code resolved through Address using the
            // given resources.
            Response pricesResponse = LocaleUtils.getApi().getMerchantCheckoutPricesAndAvailability(merchantId, CoreApplication.instance.getPreferences().getString("pref_key_country", null), Address.getStateCode(CoreApplication.instance.getPreferences().getString("pref_key_state", null), resources)).execute();
            if (pricesResponse.isSuccessful()) {
                MerchantCheckoutPricesAndAvailability merchantCheckoutPricesAndAvailability = (MerchantCheckoutPricesAndAvailability) pricesResponse.body();
                // Availability is saved and each merchant cached before the exclusive merge, so
                // the synthetic exclusive entry is not written through these calls.
                WineResultsUtil.savePriceAvailability(merchantId, merchantCheckoutPricesAndAvailability.availability, merchantCheckoutPricesAndAvailability.market);
                if (merchantCheckoutPricesAndAvailability.merchants_with_prices != null) {
                    for (MerchantWithCheckoutPrices merchantWithCheckoutPrices : merchantCheckoutPricesAndAvailability.merchants_with_prices) {
                        MerchantCache.put(merchantWithCheckoutPrices.merchant);
                    }
                }
                // The merge happens only when both the merchant and a non-empty exclusive price
                // list arrived. Example: two merchants returned plus an exclusive result gives
                // three entries, with the exclusive one at index 0.
                if (!(merchant == null || exclusive == null || exclusive.prices == null || exclusive.prices.isEmpty())) {
                    MerchantWithCheckoutPrices merchantsWithPrices = new MerchantWithCheckoutPrices();
                    merchantsWithPrices.merchant = merchant;
                    merchantsWithPrices.prices = exclusive.prices;
                    if (merchantCheckoutPricesAndAvailability.merchants_with_prices == null) {
                        merchantCheckoutPricesAndAvailability.merchants_with_prices = new ArrayList();
                    }
                    merchantCheckoutPricesAndAvailability.merchants_with_prices.add(0, merchantsWithPrices);
                    exclusivePriceId = merchantsWithPrices.prices.get(0).id;
                }
                // Posted only on a successful response. An unsuccessful response posts nothing, so
                // the callback is never called.
                WineResultsUtil.handler.post(new SwitchRunnable2(8, callback, merchantCheckoutPricesAndAvailability, exclusivePriceId));
            }
        } catch (IOException e2) {
            android.support.v4.media.a_2.n("IOException: ", e2, "w2");
            // A network failure of the main request posts a separate runnable to the callback on
            // the same handler.
            WineResultsUtil.handler.post(new androidx.activity.b_2(callback, 25));
        }
    }

    public MerchantPriceLoader(long merchantId, Resources resources, MerchantPricesListener callback, Long wineId, String marketCode) {
        this.marketCode = marketCode;
        this.wineId = wineId;
        this.merchantId = merchantId;
        this.resources = resources;
        this.callback = callback;
    }
}
