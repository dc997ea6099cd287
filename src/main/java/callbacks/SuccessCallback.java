/*
 * Receives a single notice that an operation succeeded, with no result.
 */
package callbacks;

public interface SuccessCallback {
    void onSuccess();
}
