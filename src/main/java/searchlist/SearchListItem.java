package searchlist;

import android.net.Uri;

import com.soltator.databasemanager.models.PriceAvailability;
import com.soltator.databasemanager.models.Wine;
import com.soltator.restmanager.jsonModels.PriceAvailabilityResponse;

import winesearch.WineSearchLoader;

/** A row of the search results: a vintage (by id) of a wine, where it is from, its rating and price. */
public class SearchListItem {
    public long id;
    public String name;
    public Wine wine;
    public Uri imageUri;
    public String regionName;
    public String countryCode;
    public Float rating;
    public int ratingCount;
    public PriceAvailabilityResponse.Price price;
    public PriceAvailability priceAvailability;
    public WineSearchLoader.VintageSelectionListener listener;

    /** Told once the vintage's details are there: fetched first, or already stored. */
    public interface LoadListener {
        void onLoaded(boolean fetched);
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Wine getWine() {
        return wine;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Float getRating() {
        return rating;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public PriceAvailabilityResponse.Price getPrice() {
        return price;
    }

    public PriceAvailability getPriceAvailability() {
        return priceAvailability;
    }

    /** Has the listener make sure the vintage's details are stored; without one they count as there. */
    public void loadDetails(LoadListener loadListener) {
        if (listener == null) {
            loadListener.onLoaded(false);
        } else {
            listener.loadVintageDetails(loadListener, id, true);
        }
    }
}
