package support;

import java.util.HashMap;

public final class SupportFormHelper {
    /** Told the filled-in fields of a support request. */
    public interface FormListener {
        void sendSupportRequest(HashMap fields);
    }
}
