package winelist;

/** Crashlytics' native component, once it is available. */
public final class WineListState {
}
