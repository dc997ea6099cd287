package app.orders.ui;

/** The app's one service locator, made on first use. */
public final class ServiceLocator {
    private static ServiceLocator instance;

    private ServiceLocator() {
    }

    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }
}
