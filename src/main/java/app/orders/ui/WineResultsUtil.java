package app.orders.ui;

import android.os.Handler;
import android.os.Looper;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.othermodels.PriceAvailabilityType;
import com.soltator.jsonModels.MerchantCheckoutPricesAndAvailability;
import com.soltator.restmanager.jsonModels.MarketBackend;
import com.soltator.restmanager.jsonModels.PriceAvailabilityBackend;
import com.soltator.restmanager.jsonModels.PriceAvailabilityResponse;

import com.soltator.restmanager.models.ExploreResult;
import com.soltator.restmanager.models.MatchBackend;
import com.soltator.restmanager.models.VintageBackend;

import java.io.IOException;
import java.util.ArrayList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Response;
import locale.LocaleUtils;

/** Prices and availability of vintages in the user's country: fetched, kept, and handed to listeners. */
public final class WineResultsUtil {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Handler mainHandler = handler;
    public static final Handler HANDLER = handler;
    /** The last known availability of each vintage, and the market it was priced in. */
    public static final Map<Long, PriceAvailabilityBackend> availabilities = new HashMap<>();
    public static final Map<Long, MarketBackend> markets = new HashMap<>();
    static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private WineResultsUtil() {
    }

    public interface PriceListener {
        void onPriceAvailability(PriceAvailabilityResponse response);
    }

    /** Gets the prices of a list fetched by TaskRunnable 24. */
    public interface Callback extends PriceListener {
    }

    /** Gets the merchant prices of one vintage (SwitchRunnable2 8). */
    public interface PricesCallback {
    }

    public static MerchantCheckoutPricesAndAvailability fetchPrices(long vintageId) throws IOException {
        Response<MerchantCheckoutPricesAndAvailability> response = LocaleUtils.getApi().getMerchantCheckoutPricesAndAvailability(vintageId,
                CoreApplication.instance.getPreferences().getString("pref_key_country", null),
                CoreApplication.instance.getPreferences().getString("pref_key_state", null)).execute();
        return response.isSuccessful() ? response.body() : null;
    }

    /** The availability of each vintage id of the list that the server prices; failed lookups are left out. */
    public static PriceAvailabilityResponse fetchPrices(List<?> vintageIds) {
        PriceAvailabilityResponse result = new PriceAvailabilityResponse();
        result.vintages = new HashMap<>();
        for (Object id : vintageIds) {
            long vintageId = ((Number) id).longValue();
            try {
                MerchantCheckoutPricesAndAvailability prices = fetchPrices(vintageId);
                if (prices != null && prices.availability != null) {
                    savePriceAvailability(vintageId, prices.availability, prices.market);
                    result.vintages.put(vintageId, prices.availability);
                }
            } catch (IOException e) {
                // the vintage stays without a price
            }
        }
        return result;
    }

    public static synchronized void savePriceAvailability(long vintageId, PriceAvailabilityBackend availability, MarketBackend market) {
        availabilities.put(vintageId, availability);
        markets.put(vintageId, market);
    }

    /** Fetches the prices of the vintages in the background and keeps them. */
    public static void loadPrices(List<Long> vintageIds) {
        executor.execute(() -> fetchPrices(vintageIds));
    }

    /** Gets the prices of a list of vintages once fetched, on the UI thread. */
    public interface PriceCallback {
        void onPricesLoaded(PriceAvailabilityResponse response);
    }

    /** The price types a price view shows. */
    public static final java.util.Set<PriceAvailabilityType> priceTypes = java.util.EnumSet.allOf(PriceAvailabilityType.class);

    /** The vintages' prices fetched in the background, then handed to the callback on the UI thread. */
    public static void fetchVintages(List<Long> vintageIds, PriceCallback callback) {
        executor.execute(() -> {
            PriceAvailabilityResponse response = fetchPrices(vintageIds);
            handler.post(() -> callback.onPricesLoaded(response));
        });
    }

    public static void loadPrices(List<Long> vintageIds, PriceCallback callback) {
        fetchVintages(vintageIds, callback);
    }

    public static float getPriceAmount(com.soltator.databasemanager.models.PriceAvailability availability) {
        return core.PriceUtils.getPrice(availability);
    }

    /** An explore page: its vintages, and the prices known for them. */
    public static final class ResultsBundle {
        public final List<com.soltator.restmanager.models.VintageBackend> items = new java.util.ArrayList<>();
        public final prices.PriceMap<PriceAvailabilityResponse.Price> prices = new prices.PriceMap<>();
    }

    /** The page's vintages with their prices (the match's, else the one fetched); the result is kept (replacing the last one when asked). */
    public static synchronized ResultsBundle toResults(ExploreResult result, boolean replace) {
        cacheResult(result, replace);
        ResultsBundle bundle = new ResultsBundle();
        if (result.matches != null) {
            for (com.soltator.restmanager.models.MatchBackend match : result.matches) {
                bundle.items.add(match.vintage);
                PriceAvailabilityBackend availability = availabilities.get(match.vintage.getId());
                if (match.price != null) {
                    bundle.prices.put(match.vintage.getId(), match.price);
                } else if (availability != null && availability.price != null) {
                    bundle.prices.put(match.vintage.getId(), availability.price);
                }
            }
        }
        return bundle;
    }

    /** The vintages of an explore page. */
    public static final class ResultsPage {
        public final List<VintageBackend> vintages = new ArrayList<>();
    }

    /** The page's vintages; with prices, their prices are fetched in the background. */
    public static ResultsPage toResultsPage(ExploreResult result, boolean withPrices) {
        ResultsPage page = new ResultsPage();
        List<Long> ids = new ArrayList<>();
        for (MatchBackend match : result.matches) {
            page.vintages.add(match.vintage);
            ids.add(match.vintage.getId());
        }
        if (withPrices) {
            loadPrices(ids);
        }
        return page;
    }

    /** The price's amount; 0 without a price. */
    public static float getPrice(PriceAvailabilityBackend availability) {
        return availability.price == null ? 0 : availability.price.amount;
    }

    /** The last explore result, kept for the explore screen to show again; a newer one replaces it. */
    public static ExploreResult cachedResult;

    public static synchronized void cacheResult(ExploreResult result, boolean replace) {
        if (replace || cachedResult == null) {
            cachedResult = result;
        }
    }
}
