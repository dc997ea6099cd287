/*
 * Turns a backend wine image into a stored row keyed by its location. Any row already stored under
 * that location is replaced.
 */
package images;

import com.soltator.databasemanager.models.WineImage;
import com.soltator.restmanager.models.WineImageBackend;

import app.orders.ui.SearchResultMapper;
import database.AppHolder;

/** Stores an image the backend sent, keyed by its location. */
public final class WineImageSaver {
    private WineImageSaver() {
    }

    public static void save(WineImageBackend image) {
        // Without a location there is no key, so nothing is stored.
        if (image.getLocation() == null) {
            return;
        }
        WineImage row = new WineImage(image.getLocation(), SearchResultMapper.bestImageUrl(image.variations),
                image.variations != null ? image.variations.small_square : null);
        AppHolder.wineImageDao().insertOrReplace(row);
    }
}
