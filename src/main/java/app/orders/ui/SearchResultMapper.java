package app.orders.ui;

import android.net.Uri;

import com.soltator.databasemanager.models.WineImage;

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
}
