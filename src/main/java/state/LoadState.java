package state;

/** Where a load stands: running, done, or failed. */
public enum LoadState {
    RUNNING,
    SUCCESSFUL,
    FAILED
}
