package app.callbacks2;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.restmanager.models.UserBackend;
import com.soltator.retrofit.SoltatorGoRestInterface;

import analytics.Analytics;
import app.orders.ui.AccountNavigator;
import app.orders.ui.AppConfig;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * The base of the sign-in-by-link screen: what Hilt injects into it (injectMembers, from its activity
 * component), and the user that the link signs in, with their language and whether they have set a
 * password yet.
 */
public abstract class BaseSoltatorActivity extends AppCompatActivity {
    public SharedPreferences prefs;
    public Analytics analytics;
    public SoltatorGoRestInterface apiService;
    public AppConfig remoteConfig;
    public UserBackend user;
    public String locale;
    public boolean isUnverifiedUser;
    private ActivityComponentManager componentManager;

    public Object getActivityComponent() {
        if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    public abstract void injectMembers();

    /** The user keeps the account they are signed in with: on to the home screen. */
    public void onChangeUserCanceled() {
        AccountNavigator.openDefaultScreen(this);
        finish();
    }
}
