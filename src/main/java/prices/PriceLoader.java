/*
 * Fetches merchant prices one vintage at a time on a single background thread. Each availability
 * found is posted into the adapter's prices map on the main thread, and the whole list is
 * refreshed each time. A vintage whose call throws or comes back without availability is skipped,
 * and the loop goes on to the next.
 */
package prices;

import android.os.Handler;
import android.os.Looper;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.jsonModels.MerchantCheckoutPricesAndAvailability;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callbacks2.BaseVintageAdapter;
import locale.LocaleUtils;
import retrofit2.Response;

/** Fetches the prices of a list's vintages in the user's country and shows them in the list. */
public final class PriceLoader {
    static final ExecutorService executor = Executors.newSingleThreadExecutor();
    static final Handler handler = new Handler(Looper.getMainLooper());

    private PriceLoader() {
    }

    public static void loadPrices(BaseVintageAdapter adapter, List<Vintage> vintages) {
        // The list is copied, so later changes to the caller's list do not reach the loop running
        // in the background.
        final List<Vintage> list = new ArrayList<>(vintages);
        executor.execute(() -> {
            for (Vintage vintage : list) {
                try {
                    // execute() blocks, which is fine because this runs on the executor's thread;
                    // country and state are read from preferences again for each vintage.
                    Response<MerchantCheckoutPricesAndAvailability> response = LocaleUtils.getApi().getMerchantCheckoutPricesAndAvailability(vintage.getId(),
                            CoreApplication.instance.getPreferences().getString("pref_key_country", null),
                            CoreApplication.instance.getPreferences().getString("pref_key_state", null)).execute();
                    if (response.isSuccessful() && response.body() != null && response.body().availability != null) {
                        // The adapter and its map are changed only on the main thread, through the
                        // main-looper handler.
                        handler.post(() -> {
                            adapter.prices.put(vintage.getId(), response.body().availability);
                            adapter.notifyDataSetChanged();
                        });
                    }
                } catch (Exception e) {
                    // the wine stays without a price
                }
            }
        });
    }
}
