/*
 * Provides a clock that reads System.currentTimeMillis, shared as a single instance created on
 * first use of Holder.
 */
package stores;

/** The wall-time clock. */
public final class StoreDefaults implements di.Provider<StoreProvider> {
    public static final class Holder {
        public static final StoreDefaults INSTANCE = new StoreDefaults();
    }

    @Override
    public StoreProvider get() {
        return System::currentTimeMillis;
    }
}
