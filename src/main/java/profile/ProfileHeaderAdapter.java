package profile;

import android.net.Uri;

/** Converts a Uri to the text stored in the database and back; null stays null. */
public final class ProfileHeaderAdapter {
    public static Uri toUri(String value) {
        return value == null ? null : Uri.parse(value);
    }

    public static String toDatabaseValue(Uri uri) {
        return uri == null ? null : uri.toString();
    }
}
