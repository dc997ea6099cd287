package search;

import androidx.fragment.app.Fragment;

import com.soltator.restmanager.models.ReviewBackend;

import java.util.HashMap;
import java.util.Map;

/** Explore results: each vintage shown with its first review, once loaded. */
public class ExploreSearchFragment extends Fragment {
    public final Map<Long, ReviewBackend> reviews = new HashMap<>();
    public Runnable onChanged;

    /** The rows changed (a review arrived): the list is redrawn. */
    public void notifyDataSetChanged() {
        if (onChanged != null) {
            onChanged.run();
        }
    }
}
