package navigation;

import android.content.Context;

/** The friends' stories: "rate" opens the user's wines. */
public class FriendsStoryNavigator extends ProfileNavigator {
    public FriendsStoryNavigator(Context context) {
        super(context);
    }
}
