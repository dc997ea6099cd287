package filters;

import java.util.List;

/** The profile's adventures once loaded. */
public final class FilterManager {
    private FilterManager() {
    }

    public interface FilterListener {
        void onLoaded(List list);
    }
}
