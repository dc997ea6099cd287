package navigation;

import android.content.Context;

/** Opens screens of the user's profile from a context. */
public class ProfileNavigator {
    public final Context context;

    public ProfileNavigator(Context context) {
        this.context = context;
    }
}
