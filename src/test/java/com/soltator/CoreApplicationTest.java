/*
 * Checks the application's dependency graph and session state under Robolectric. The generated
 * ApplicationComponent must hand out the very preferences, analytics and localizer objects that
 * the application and a created BaseActivity hold. The signed-in user id and the session id are
 * read from and kept in those same SharedPreferences. The last test records an add-to-cart event
 * and reads it back from the Analytics events list.
 */
package com.soltator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import analytics.Analytics;
import app.analytics.PreferencesEntryPoint;
import app.orders.ui.Localizer;
import com.soltator.activities.BaseActivity;
import session.UserSession;

import dagger.hilt.android.EntryPointAccessors;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreApplicationTest {
    @Test
    public void theApplicationMakesItsComponentAndIsInjectedFromIt() {
        CoreApplication app = (CoreApplication) RuntimeEnvironment.getApplication();
        assertSame(app, CoreApplication.instance);
        ApplicationComponent component = (ApplicationComponent) app.generatedComponent();
        // assertSame, not equals: the provider must return the one instance the application holds,
        // so preferences written through either are seen by both.
        assertSame(component.preferencesProvider.get(), app.getPreferences());
        assertSame(Analytics.getInstance(), app.analytics);
        assertSame(app.getPreferences(), EntryPointAccessors.fromApplication(app, PreferencesEntryPoint.class).preferences());
    }

    @Test
    public void aScreenGetsItsFieldsFromTheComponentWhenItIsCreated() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).create().get();
        ApplicationComponent component = (ApplicationComponent) CoreApplication.instance.generatedComponent();
        assertSame(CoreApplication.instance.getPreferences(), activity.preferences);
        assertSame(Analytics.getInstance(), activity.analytics);
        // The activity's analysis field is expected to be the very object that the component's
        // localizer provider returns.
        assertSame(component.localizerProvider.get(), activity.analysis);
        assertTrue(activity.generatedComponent() instanceof ActivityComponent.ActivityCImpl);
    }

    @Test
    public void theSignedInUserAndTheSessionIdAreKeptInThePreferences() {
        SharedPreferences prefs = CoreApplication.instance.getPreferences();
        assertFalse(UserSession.isLoggedIn());
        assertFalse(UserSession.isCurrentUser(0));
        // Before this write no user id is stored, so no one is logged in and not even user 0
        // counts as current. commit() writes synchronously, so the reads below see user 42 at
        // once.
        prefs.edit().putLong("userId", 42L).commit();
        assertEquals(42L, CoreApplication.getCurrentUserId());
        assertTrue(UserSession.isLoggedIn());
        assertTrue(UserSession.isCurrentUser(42L));
        assertFalse(UserSession.isCurrentUser(7L));
        assertTrue(CoreApplication.session.isActive());

        String sessionId = UserSession.getSessionId();
        assertNotNull(sessionId);
        // A second call gives the same id, and that id sits under KEY_SESSION_ID, so it is made
        // once and then kept in the preferences.
        assertEquals(sessionId, UserSession.getSessionId());
        assertEquals(sessionId, prefs.getString(UserSession.KEY_SESSION_ID, null));
    }

    @Test
    public void anAttributionEventIsRecordedWithItsCodeAndTheUser() {
        CoreApplication app = CoreApplication.instance;
        app.getPreferences().edit().putLong("userId", 5L).commit();
        app.analytics.setUserId(CoreApplication.getCurrentUserId());
        app.analytics.setProperty("Source", "test");
        // The event is expected to carry user 5 and the Source property set just above, with
        // "Bottle count" taken from the second argument, 2.
        app.onItemAddedToCart(11L, 2, 3L);
        List<Analytics.Recorded> events = app.analytics.events;
        Analytics.Recorded last = events.get(events.size() - 1);
        assertEquals("2y1phn", last.name);
        assertEquals(5L, last.userId);
        assertEquals(2, last.properties.get("Bottle count"));
        assertEquals("test", last.properties.get("Source"));
    }
}
