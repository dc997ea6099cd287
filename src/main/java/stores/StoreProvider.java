/*
 * Leaves getTime as the only abstract method, so a clock can be a lambda; a() returns the same
 * reading.
 */
package stores;

/** datatransport's Clock. */
public interface StoreProvider extends com.google.android.datatransport.runtime.time.Clock {
    default long a() {
        return getTime();
    }
}
