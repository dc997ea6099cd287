package app.ui2;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** A user's wine list (wish list or ratings) as list rows. */
public class UserVintageAdapter extends adapters.UserListAdapterBase {
    public UserVintageAdapter(Activity activity, Fragment fragment, long userId, String listName) {
        super(activity, fragment, userId, listName);
    }
}
