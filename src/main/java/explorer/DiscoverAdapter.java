package explorer;

import adapters.SectionAdapter;
import analytics.Analytics;

/** The wine explorer's discover sections, under the tracker that records what is opened. */
public final class DiscoverAdapter extends SectionAdapter {
    public final Analytics tracker;

    public DiscoverAdapter(Analytics tracker) {
        this.tracker = tracker;
    }
}
