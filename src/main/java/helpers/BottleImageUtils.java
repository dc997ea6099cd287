package helpers;

import android.net.Uri;

public final class BottleImageUtils {
    /** The bottle image's address; the backend gives addresses without a scheme ("//host/path"). */
    public static Uri getBottleUri(String bottleImage) {
        return Uri.parse(bottleImage != null && bottleImage.startsWith("//") ? "https:" + bottleImage : bottleImage);
    }
}
