package adapters;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** A user's reviewed wines; a row opens the review's comments. */
public class ReviewedVintageAdapter extends UserListAdapterBase {
    public ReviewedVintageAdapter(Activity activity, Fragment fragment, long userId, String listName) {
        super(activity, fragment, userId, listName);
    }
}
