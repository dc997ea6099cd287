package utils;

/** The deals subscription's billing; the screen that asked hears when it is ready. */
public class BillingHelper {
    public BillingListener listener;

    /** Told that the work succeeded. */
    public interface BillingListener {
        void onSuccess();
    }
}
