/*
 * Checks the order in which Localizer resolves a remote-config key: a TweakStore override wins,
 * then the activated remote value, then the default set on CommentTask. Values served by the fetch
 * handler change nothing until activate() is called. Localizer and TweakStore both come from the
 * application's generated component, so the overrides set here are the ones the localizer reads.
 */
package app.orders.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.config.CommentTask;
import app.fetch.FetchContinuation;

import com.soltator.ApplicationComponent;
import com.soltator.CoreApplication;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteValuesTest {
    @Test
    public void anOverrideWinsOverTheRemoteValueWhichWinsOverTheDefault() throws Exception {
        ApplicationComponent component = (ApplicationComponent) CoreApplication.instance.generatedComponent();
        Localizer localizer = component.localizerProvider.get();
        CommentTask remoteConfig = CommentTask.getInstance();
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("new_app_sisu", "default");
        defaults.put("wine_club_position", 3);
        remoteConfig.setDefaults(defaults);
        // getInt takes its fallback first, so a missing key gives 0 back, while getValue gives
        // null.
        assertEquals("default", localizer.getVariation("new_app_sisu"));
        assertEquals(Integer.valueOf(3), localizer.getInt(0, "wine_club_position"));
        assertNull(localizer.getValue("missing"));
        assertEquals(Integer.valueOf(0), localizer.getInt(0, "missing"));

        remoteConfig.fetchHandler.served.put("new_app_sisu", "with_unverified_users");
        // Running the continuation by hand stores the served value as fetched. The next assertion
        // shows it is not active yet.
        new FetchContinuation(3600, remoteConfig.fetchHandler).then(null);
        assertEquals("default", localizer.getVariation("new_app_sisu"));
        remoteConfig.activate();
        assertEquals("with_unverified_users", localizer.getVariation("new_app_sisu"));
        // new_app_sisu is both a default and a remote value but appears once in the key list.
        assertEquals(java.util.Arrays.asList("new_app_sisu", "wine_club_position"), localizer.getAllKeys());

        TweakStore tweaks = component.tweakStoreProvider.get();
        tweaks.setOverrides(Collections.singletonMap("new_app_sisu", "no_unverified_users"));
        assertEquals("no_unverified_users", localizer.getValue("new_app_sisu"));
        // An override that does not parse as an int gives the fallback 7, not the default 3 under
        // it.
        tweaks.setOverrides(Collections.singletonMap("wine_club_position", "not a number"));
        assertEquals(Integer.valueOf(7), localizer.getInt(7, "wine_club_position"));
    }
}
