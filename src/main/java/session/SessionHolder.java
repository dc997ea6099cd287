package session;

/** datatransport's BackendRegistry. */
public interface SessionHolder extends com.google.android.datatransport.runtime.backends.BackendRegistry {
}
