/*
 * Builds an explicit intent that names activities.ReviewActivity by class name, and starts it from
 * the given activity. Only the ids and the rating that are present become extras, and the
 * forced-new flag is always added.
 */
package reviews;

import android.app.Activity;
import android.content.Intent;

import com.soltator.databasemanager.models.Place;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.Vintage;

/** Opens the review screen for a wine of the user's. */
public final class ReviewEditor {
    private ReviewEditor() {
    }

    public static void open(Activity activity, UserVintage userVintage, Vintage vintage, Float rating, Place place, String text, boolean isNew) {
        activity.startActivity(intent(activity, userVintage, vintage, rating, isNew));
    }

    /** The review screen's intent; without a wine of the user's yet, the vintage alone. */
    public static Intent intent(Activity activity, UserVintage userVintage, Vintage vintage, Float rating, boolean isNew) {
        Intent intent = new Intent();
        intent.setClassName(activity, "activities.ReviewActivity");
        // Each id or rating extra is added only when its source is non-null. For example, a null
        // userVintage with a vintage present sends only VINTAGE_ID, plus the flag.
        if (userVintage != null) {
            intent.putExtra("LOCAL_USER_VINTAGE_ID", userVintage.getLocal_id());
        }
        if (vintage != null) {
            intent.putExtra("VINTAGE_ID", vintage.getId());
        }
        if (rating != null) {
            intent.putExtra("rating", rating.floatValue());
        }
        // This extra is set unconditionally, so the screen always finds it, even when its value is
        // false.
        intent.putExtra("forced_new_rating", isNew);
        return intent;
    }
}
