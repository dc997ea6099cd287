package errors;

/** A search that failed: the backend could not be reached or refused it. */
public final class SearchError extends Exception {
    public SearchError(String message, Throwable cause) {
        super(message, cause);
    }
}
