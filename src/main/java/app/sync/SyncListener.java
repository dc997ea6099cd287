package app.sync;

/** The end of a background fill: whether there is something to show. */
public interface SyncListener {
    void onError();

    void onSuccess();
}
