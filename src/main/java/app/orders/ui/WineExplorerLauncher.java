/*
 * Collects explore filters in public fields, which callers set before calling launch. launch packs
 * them as extras into an intent for the explore results activity, addresses that activity by class
 * name, and starts it from the given activity. Each unset list or boxed field is still put as a
 * null extra. The rating, the two price bounds and the currency are skipped when null.
 */
package app.orders.ui;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.soltator.databasemanager.models.WineExplorerSearch;
import com.soltator.databasemanager.othermodels.WineType;

import java.util.ArrayList;

/** Opens the wine explorer's results with the given filters. */
public final class WineExplorerLauncher {
    private final FragmentActivity activity;
    public ArrayList<Long> wineStyleIds;
    public ArrayList<WineType> wineTypes;
    public ArrayList<String> countryCodes;
    public ArrayList<Long> grapeIds;
    public ArrayList<Long> foodPairingIds;
    public ArrayList<Long> regionIds;
    public ArrayList<Long> bottleSizeIds;
    public Float averageRating;
    public ArrayList<Integer> wineYears;
    public Boolean wsa;
    public Integer wsaYear;
    public Boolean natural;
    public Long merchantId;
    public long selectedMerchantId;
    public Float priceRangeMinimum;
    public Float priceRangeMaximum;
    public WineExplorerSearch search;
    public String currency;
    public int intentFlags;

    public WineExplorerLauncher(FragmentActivity activity) {
        this.activity = activity;
    }

    public void launch() {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.soltator.activities.ExploreResultsActivity");
        // intentFlags defaults to 0, which adds no flags.
        intent.addFlags(intentFlags);
        // The names app.callbacks2.ExploreResultsRunnable 0 reads; a bound or rating not given is left out.
        intent.putExtra("styles", wineStyleIds);
        intent.putExtra("types", wineTypes);
        intent.putExtra("countries", countryCodes);
        intent.putExtra("grapes", grapeIds);
        intent.putExtra("foods", foodPairingIds);
        intent.putExtra("regions", regionIds);
        intent.putExtra("bottle_size_ids", bottleSizeIds);
        if (averageRating != null) {
            // Unboxing makes the extra a plain float. For example, 4.0f is read back with
            // getFloatExtra.
            intent.putExtra("min_rating", averageRating.floatValue());
        }
        intent.putExtra("wine_years", wineYears);
        intent.putExtra("wsa", wsa);
        intent.putExtra("wsa_year", wsaYear);
        intent.putExtra("natural", natural);
        intent.putExtra("merchant_id", merchantId);
        // This field is a primitive long, so 0 is sent when it was never set.
        intent.putExtra("selected_merchant_id", selectedMerchantId);
        if (priceRangeMinimum != null) {
            intent.putExtra("price_min", priceRangeMinimum.floatValue());
        }
        if (priceRangeMaximum != null) {
            intent.putExtra("price_max", priceRangeMaximum.floatValue());
        }
        if (currency != null) {
            // The stored code is turned into a Currency. An unknown code makes getInstance throw
            // IllegalArgumentException before the activity starts.
            intent.putExtra("currency", java.util.Currency.getInstance(currency));
        }
        activity.startActivity(intent);
    }
}
