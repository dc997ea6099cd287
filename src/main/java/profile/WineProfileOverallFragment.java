package profile;

import androidx.fragment.app.Fragment;

/** A profile's pages of wines, loaded once the profile is synced (androidx.activity.b_2 20 sets ready and loads page 0). */
public class WineProfileOverallFragment extends Fragment {
    public boolean ready;
    public int loadedPage = -1;

    /** Loads the page, once ready. */
    public void loadPage(int page) {
        if (ready) {
            loadedPage = page;
        }
    }
}
