package app.orders.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * A price filter over wines of some types, grapes, styles, regions or countries (at a merchant, from a rating); applying
 * it opens the explore results narrowed to it.
 */
public final class PriceFilterDialog {
    public final Context context;
    public Float minRating;
    public Long merchantId;
    public ArrayList<com.soltator.databasemanager.othermodels.WineType> wineTypes;
    public ArrayList<Long> grapeIds;
    public ArrayList<Long> styleIds;
    public ArrayList<Long> regionIds;
    public ArrayList<String> countryCodes;
    /** Set for a chosen filter row; null otherwise. */
    public Boolean filterSelected;
    /** Set for the "all" row; null otherwise. */
    public Boolean allSelected;
    public Float priceMin;
    public Float priceMax;
    public explore.ListType listType;

    public PriceFilterDialog(Context context) {
        this.context = context;
    }

    public void show() {
        apply();
    }

    public void apply() {
        Intent intent = new Intent();
        intent.setClassName(context, "com.soltator.activities.ExploreResultsActivity");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The names app.callbacks2.ExploreResultsRunnable 0 reads; a filter not given is left out.
        putList(intent, "types", wineTypes);
        putList(intent, "grapes", grapeIds);
        putList(intent, "styles", styleIds);
        putList(intent, "regions", regionIds);
        putList(intent, "countries", countryCodes);
        if (minRating != null) {
            intent.putExtra("min_rating", minRating.floatValue());
        }
        if (merchantId != null) {
            intent.putExtra("merchant_id", merchantId.longValue());
        }
        if (priceMin != null) {
            intent.putExtra("price_min", priceMin.floatValue());
        }
        if (priceMax != null) {
            intent.putExtra("price_max", priceMax.floatValue());
        }
        context.startActivity(intent);
    }

    private static void putList(Intent intent, String name, ArrayList<?> values) {
        if (values != null) {
            intent.putExtra(name, values);
        }
    }
}
