package app.profile;

import androidx.fragment.app.Fragment;

import com.soltator.views.PaginatedRecyclerView;

/** A feed list; its scroll listener comes back once a page is in. */
public class FeedListFragment extends Fragment {
    public PaginatedRecyclerView recyclerView;

    public static final class ScrollCallback {
        public final FeedListFragment outer;

        public ScrollCallback(FeedListFragment outer) {
            this.outer = outer;
        }
    }
}
