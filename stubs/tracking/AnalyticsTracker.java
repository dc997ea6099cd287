// Stand-in for the Twitter kit's auth client (TwitterAuthClient) under the name the review screen uses:
// there is no Twitter service here, so authorizing fails at once through the callback.
package tracking;

import android.app.Activity;

import app.errors.ApiException;
import app.social.SocialLoginCallback;

public class AnalyticsTracker {
    public void authorize(Activity activity, SocialLoginCallback<?> callback) {
        callback.onFailure(new ApiException("Twitter sign-in is not available"));
    }
}
