package app.social;

import androidx.fragment.app.Fragment;

/** The friends tab: follow requests and who the user follows. */
public class FriendsFragment extends Fragment {
    public static int requestCode;
}
