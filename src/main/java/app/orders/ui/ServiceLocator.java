package app.orders.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** The app's services, reached before a screen uses them: the REST gateway and the database session. */
public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    public static ServiceLocator getInstance() {
        locale.LocaleUtils.getInstance();
        database.AppHolder.getInstance();
        return INSTANCE;
    }

    /** The activity's view model of the class (made by the activity's factory on first use). */
    public <T extends ViewModel> T get(FragmentActivity activity, Class<T> type) {
        return new ViewModelProvider(activity).get(type);
    }
}
