package app.orders.ui;

import android.net.Uri;

import com.soltator.databasemanager.models.WineImage;
import com.soltator.restmanager.models.ImageVariations;
import com.soltator.restmanager.models.VintageBackend;

import com.soltator.databasemanager.models.Vintage;

import java.util.ArrayList;
import java.util.List;

import database.AppHolder;

/** Maps stored wine records for display. */
public final class SearchResultMapper {
    private SearchResultMapper() {
    }

    /** The image's large variation, else its location; null when it has neither. */
    public static Uri imageUri(WineImage image) {
        if (image.getVariation_large() != null) {
            return image.getVariation_large();
        }
        return image.getLocation() == null ? null : Uri.parse(image.getLocation());
    }

    /** The largest variation of an image; null when there is none. */
    public static Uri bestImageUrl(ImageVariations variations) {
        if (variations == null) {
            return null;
        }
        return variations.large != null ? variations.large : variations.medium_square != null ? variations.medium_square : variations.small_square;
    }

    /** Stores a vintage the backend sent. */
    public static void saveVintage(VintageBackend vintage, boolean withRelations) {
        // The wine (with its winery) and the ratings come with the vintage; they are stored under their own ids.
        VintageBackend.WineBackend wine = vintage.wine;
        if (wine != null && wine.getId() != null) {
            if (wine.winery != null && wine.winery.getId() != null) {
                AppHolder.getDaoSession().getWineryDao().insertOrReplace(wine.winery);
                wine.setWinery_id(wine.winery.getId());
            }
            AppHolder.getDaoSession().getWineDao().insertOrReplace(wine);
            vintage.setWine_id(wine.getId());
        }
        if (vintage.statistics != null) {
            vintage.statistics.setId(vintage.getId());
            AppHolder.getDaoSession().getVintageStatisticsDao().insertOrReplace(vintage.statistics);
        }
        AppHolder.getVintageDao().insertOrReplace(vintage);
    }

    /** Whether a wine page's merchant and checkout prices let the wine be bought. */
    public static boolean isBuyable(android.util.Pair<?, ?> merchantPrices) {
        return merchantPrices != null && merchantPrices.first != null && merchantPrices.second instanceof java.util.Collection
                && !((java.util.Collection<?>) merchantPrices.second).isEmpty();
    }

    /** Stores the vintages of a result page and gives them back as stored. */
    public static ArrayList<Vintage> mapResults(List<VintageBackend> vintages) {
        return toVintages(vintages);
    }

    /** Stores the vintages the backend sent and gives the stored ones, in order. */
    public static ArrayList<Vintage> toVintages(List<? extends VintageBackend> vintages) {
        ArrayList<Vintage> stored = new ArrayList<>();
        for (VintageBackend vintage : vintages) {
            saveVintage(vintage, false);
            stored.add(AppHolder.getVintageDao().load(vintage.getId()));
        }
        return stored;
    }

    /**
     * The name of the vintage's country: the stored records link a country only to its largest region, so a wine from
     * another region gives "".
     */
    public static String countryName(Vintage vintage) {
        Long regionId = vintage.getLocal_wine().getRegion_id();
        if (regionId == null) {
            return "";
        }
        List<com.soltator.databasemanager.models.Country> countries = AppHolder.getCountryDao().queryBuilder()
                .where(com.soltator.databasemanager.models.CountryDao.Properties.Largest_region_id.eq(regionId)).limit(1).list();
        return countries.isEmpty() || countries.get(0).getName() == null ? "" : countries.get(0).getName();
    }

    /** Stores the vintages of purchased items. */
    public static void storeItems(java.util.List<com.soltator.jsonModels.PurchaseItem> items) {
        for (com.soltator.jsonModels.PurchaseItem item : items) {
            if (item.vintage != null) {
                AppHolder.getVintageDao().insertOrReplace(item.vintage);
            }
        }
    }
}
