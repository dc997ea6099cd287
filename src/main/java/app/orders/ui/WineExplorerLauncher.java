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
        intent.addFlags(intentFlags);
        intent.putExtra("wine_style_ids", wineStyleIds);
        intent.putExtra("wine_types", wineTypes);
        intent.putExtra("country_codes", countryCodes);
        intent.putExtra("grape_ids", grapeIds);
        intent.putExtra("food_pairing_ids", foodPairingIds);
        intent.putExtra("region_ids", regionIds);
        intent.putExtra("bottle_size_ids", bottleSizeIds);
        intent.putExtra("average_rating", averageRating);
        intent.putExtra("wine_years", wineYears);
        intent.putExtra("wsa", wsa);
        intent.putExtra("wsa_year", wsaYear);
        intent.putExtra("natural", natural);
        intent.putExtra("merchant_id", merchantId);
        intent.putExtra("selected_merchant_id", selectedMerchantId);
        intent.putExtra("price_range_minimum", priceRangeMinimum);
        intent.putExtra("price_range_maximum", priceRangeMaximum);
        intent.putExtra("currency", currency);
        activity.startActivity(intent);
    }
}
