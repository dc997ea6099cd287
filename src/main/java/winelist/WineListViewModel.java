package winelist;

import java.util.concurrent.atomic.AtomicReference;

/** Crashlytics' deferred proxy of its native component: the component once available. */
public final class WineListViewModel {
    public final AtomicReference<WineListState> current = new AtomicReference<>();
}
