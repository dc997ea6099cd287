package app.orders.ui;

/** The app's services, reached before a screen uses them: the REST gateway and the database session. */
public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    public static ServiceLocator getInstance() {
        locale.LocaleUtils.getInstance();
        database.AppHolder.getInstance();
        return INSTANCE;
    }
}
