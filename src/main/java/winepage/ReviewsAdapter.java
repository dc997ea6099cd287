package winepage;

import android.app.Activity;

import com.soltator.databasemanager.models.User;

/**
 * The reviews of a wine page or of a user's profile: a review opens its comments for the host's
 * result, or the reviewer's wine.
 */
public class ReviewsAdapter {
    public final Activity host;
    public final Activity activity;
    /** The user whose reviews these are, on a profile; null on a wine page. */
    public final User user;

    public ReviewsAdapter(Activity host, User user) {
        this.host = host;
        this.activity = host;
        this.user = user;
    }
}
