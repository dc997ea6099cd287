/*
 * Checks how StylesTabAdapter sorts a cached preference profile into its three subtabs. Before
 * each test, AppHolder's static instance is reset by reflection so the database is opened anew.
 * User id 91 is also written to preferences, the same id the profile is cached under. The test
 * caches four preferences, reloads the adapter on a real activity, and reads back each subtab's
 * position, count and title.
 */
package adapters;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.ObjectTypeId;
import com.soltator.databasemanager.models.Source;
import com.soltator.databasemanager.models.TypeOf;
import com.soltator.restmanager.models.UserWinePreferenceBackend;
import com.soltator.restmanager.models.WinePreferenceProfileBackend;

import java.util.ArrayList;
import java.util.Arrays;

import core.WinePreferenceCache;
import database.AppHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The taste profile's styles tab built from the fetched preference profile. */
@RunWith(RobolectricTestRunner.class)
public class TastePreferenceAdapterTest {
    @Before
    public void openTheDatabaseAnew() throws Exception {
        // setAccessible lets the test write the static field regardless of its access, and setting
        // it to null makes the next AppHolder use start over.
        java.lang.reflect.Field instance = AppHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // commit writes synchronously, so the id is in place before the adapter reads it.
        CoreApplication.instance.getPreferences().edit().putLong("userId", 91L).commit();
    }

    private static UserWinePreferenceBackend preference(ObjectTypeId type, long id, float weight, Source source, TypeOf typeOf) {
        UserWinePreferenceBackend preference = new UserWinePreferenceBackend();
        preference.objectTypeId = type;
        preference.objectId = id;
        preference.weight = weight;
        preference.source = source;
        preference.typeOf = typeOf;
        return preference;
    }

    @Test
    public void stylesAreSortedIntoTriedLikedAndDisliked() {
        WinePreferenceProfileBackend profile = new WinePreferenceProfileBackend();
        // Style 32 carries weight 0.8 from ratings, style 37 is declared at -1, style 3 is
        // declared at 1, and a grape is declared at 1.
        profile.interested = new ArrayList<>(Arrays.asList(
                preference(ObjectTypeId.STYLE, 32L, 0.8f, Source.RATINGS, null),
                preference(ObjectTypeId.STYLE, 37L, -1f, null, TypeOf.DECLARED),
                preference(ObjectTypeId.STYLE, 3L, 1f, null, TypeOf.DECLARED),
                preference(ObjectTypeId.GRAPE, 1L, 1f, null, TypeOf.DECLARED)));
        WinePreferenceCache.store(91L, profile);

        StylesTabAdapter adapter = new StylesTabAdapter(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        adapter.reload();

        // There are three subtabs, with Tried at position 0 and Disliked at position 2.
        assertEquals(3, adapter.getItemCount());
        assertEquals(0, adapter.getPositionFor(PreferenceAdapter.PreferenceValue.TRIED));
        // The count wording stays plural even for one: "1 styles".
        assertEquals("1 styles", adapter.getSubtitle(PreferenceAdapter.PreferenceValue.TRIED));
        // a style the local database doesn't hold and a grape are left out
        assertEquals("0 styles", adapter.getSubtitle(PreferenceAdapter.PreferenceValue.LIKE));
        assertEquals("1 styles", adapter.getSubtitle(PreferenceAdapter.PreferenceValue.DISLIKE));
        assertEquals("Disliked", adapter.getSubtabName(2));
    }
}
