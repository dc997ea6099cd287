package social;

import androidx.fragment.app.Fragment;

/** Finds the user's Twitter friends on the app. */
public class TwitterFriendsFragment extends Fragment {
    public String lastAction;

    /** Starts the named step of the Twitter friends flow. */
    public void startFlow(String action) {
        lastAction = action;
    }
}
