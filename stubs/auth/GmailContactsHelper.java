// Stand-in for the Twitter kit's auth client (TwitterAuthClient) under the name the find-friends screen
// uses: there is no Twitter service here, so connecting fails at once through the callback.
package auth;

import android.app.Activity;
import android.content.Intent;

public final class GmailContactsHelper {
    public void connect(Activity activity, im.b_2<?> callback) {
        callback.a(new y8.c_2("Twitter sign-in is not available"));
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
