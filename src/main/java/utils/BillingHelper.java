package utils;

public final class BillingHelper {
    /** Told that the work succeeded. */
    public interface BillingListener {
        void onSuccess();
    }
}
