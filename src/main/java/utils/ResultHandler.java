package utils;

public final class ResultHandler {
    /** Told that the work succeeded. */
    public interface ResultListener {
        void onSuccess();
    }
}
