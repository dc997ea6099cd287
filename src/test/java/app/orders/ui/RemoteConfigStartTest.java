package app.orders.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import analytics.Analytics;
import app.config.CommentTask;

import com.soltator.CoreApplication;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The application's start fetches the remote config, activates it and copies the flags to analytics. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigStartTest {
    private static void awaitProperty(String name, Object value) throws InterruptedException {
        Analytics analytics = Analytics.getInstance();
        shop.ShopBackend.await(() -> value.equals(analytics.userProperties.get(name)));
        assertEquals(value, analytics.userProperties.get(name));
    }

    /** The remote config stand-in outlives the test: what this test served and activated is taken back. */
    @After
    public void forgetTheServedValues() {
        CommentTask remoteConfig = CommentTask.getInstance();
        remoteConfig.fetchHandler.served.clear();
        remoteConfig.fetchHandler.e.container = null;
        remoteConfig.getHandler.activeCache = null;
    }

    @Test
    public void theStartFetchesTheServedValuesAndKeepsThemForAnHour() throws Exception {
        CommentTask remoteConfig = CommentTask.getInstance();
        remoteConfig.fetchHandler.e.container = null;
        remoteConfig.fetchHandler.served.put("referral_program", 4);
        CoreApplication app = CoreApplication.instance;
        app.getPreferences().edit().putLong("userId", 42L).commit();
        app.onCreate();

        AppConfig config = AppConfig.getInstance();
        assertEquals(4L, config.getLongValue("referral_program"));
        // The fetch's follow-up job copies each flag to the analytics user properties, and the user id.
        awaitProperty("Firebase: referral_program", "4");
        shop.ShopBackend.await(() -> Analytics.getInstance().userId == 42L);
        assertEquals(42L, Analytics.getInstance().userId);

        // A value that does not parse overrides nothing and is dropped.
        config.localCache.setOverrides(Collections.singletonMap("referral_program", "x"));
        assertEquals(4L, config.getLongValue("referral_program"));
        assertFalse(config.localCache.getOverrides().containsKey("referral_program"));

        // Within the hour a fetch keeps the values it has; they stay active.
        remoteConfig.fetchHandler.served.put("referral_program", 9);
        config.fetchRemoteConfig(app);
        assertEquals(4L, config.getLongValue("referral_program"));
    }
}
