/*
 * Builds a search list row from a found wine. findVintage is tried first, then the wine's first
 * vintage, and whichever is picked supplies the row's id and name. The wine's own fields supply
 * the image, region, country and rating. getPrice fills a missing price from the shared
 * availabilities map, keyed by the row's vintage id.
 */
package winesearch;

import android.net.Uri;

import com.soltator.databasemanager.models.Vintage;
import com.soltator.databasemanager.models.Wine;
import com.soltator.restmanager.jsonModels.PriceAvailabilityBackend;
import com.soltator.restmanager.jsonModels.PriceAvailabilityResponse;

import app.orders.ui.WineResultsUtil;

import searchlist.SearchListItem;

/** A wine found by the text search as a result row: its vintage named in the query, else its first. */
public final class SearchResultWrapper extends SearchListItem {
    public final WineSearchLoader.SearchResultItem item;

    public SearchResultWrapper(WineSearchLoader.SearchResultItem item, String query, WineSearchLoader.VintageSelectionListener listener) {
        this.item = item;
        this.listener = listener;
        WineSearchLoader.SearchWine found = item.wine;
        Vintage vintage = WineSearchLoader.findVintage(query, found.vintages);
        if (vintage == null && found.vintages != null && !found.vintages.isEmpty()) {
            vintage = found.vintages.get(0);
        }
        // With no vintage at all the id is 0, so getPrice later looks up key 0.
        id = vintage != null ? vintage.getId() : 0L;
        // The wine's name is used when there is no vintage or the vintage has no name.
        name = vintage != null && vintage.getName() != null ? vintage.getName() : found.name;
        wine = new Wine(found.id, found.name, null, null, null, found.type_id, null, null);
        // A null image string leaves imageUri null rather than parsing it.
        imageUri = found.image == null ? null : Uri.parse(found.image);
        regionName = found.region;
        countryCode = found.country_code;
        rating = found.rating;
        ratingCount = found.ratings_count;
    }

    /** The vintage's price once fetched for the page (PriceAvailabilityCallback2 then redraws the row). */
    @Override
    public PriceAvailabilityResponse.Price getPrice() {
        PriceAvailabilityBackend availability = WineResultsUtil.availabilities.get(id);
        // A price already set on the row wins. If there is none and no availability entry, the
        // result is null; otherwise it is the availability's price.
        return price != null || availability == null ? price : availability.price;
    }
}
