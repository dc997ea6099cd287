/*
 * Drives the two click listeners of a profile page inside a Robolectric activity and checks the
 * intents they start. The nested Page subclass lets each test choose what getObjectType reports.
 * The page helper sets that type and an object id of 12 after setup, so the listeners see those
 * values only when clicked. One test covers the preference search started for a result. The other
 * covers the rating list, whose filter map and blend flag depend on the object type.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.soltator.databasemanager.models.ObjectTypeId;
import com.soltator.databasemanager.models.TypeOf;
import com.soltator.marketsection.activities.TasteProfileSearchUserWinePreferenceActivity;

import filters.FilterKey;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import selection.SelectionOptions;

/** A taste profile page's preference search and its rating list link. */
@RunWith(RobolectricTestRunner.class)
public class TasteProfileListenersTest {
    public static class Page extends ProfileBaseActivity {
        /**
         * Not final, so a test can switch the reported type after the activity is built; GRAPE is
         * what getObjectType returns during setup.
         */
        ObjectTypeId type = ObjectTypeId.GRAPE;

        @Override
        public ObjectTypeId getObjectType() {
            return type;
        }
    }

    private static Page page(ObjectTypeId type) {
        // setup() runs create, start and resume first, and the type and id are assigned
        // afterwards, so lifecycle code sees the GRAPE default rather than the requested type.
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        page.type = type;
        page.objectId = 12L;
        return page;
    }

    @Test
    public void preferenceSearchGetsTheObjectAndThePickedOptionThenForgetsIt() {
        Page page = page(ObjectTypeId.GRAPE);
        page.selectedOption = new SelectionOptions.Option();
        page.selectedOption.typeOf = TypeOf.DECLARED;

        // Index 0 selects the preference search. A null view is passed, so the asserts below hold
        // only if the listener reads the page, not the clicked view.
        new TasteProfileClickListener(page, 0).onClick(null);

        ShadowActivity.IntentForResult started = Shadows.shadowOf(page).getNextStartedActivityForResult();
        assertEquals(9005, started.requestCode);
        assertEquals(TasteProfileSearchUserWinePreferenceActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(ObjectTypeId.GRAPE, started.intent.getSerializableExtra("taste profile search type"));
        assertEquals(12L, started.intent.getLongExtra("taste profile search type id", 0L));
        assertEquals(TypeOf.DECLARED, started.intent.getSerializableExtra("type_of"));
        // The listener clears the page's picked option once its DECLARED kind has gone into the
        // intent.
        assertNull(page.selectedOption);
    }

    @Test
    public void ratingListIsFilteredOnTheObjectAndHidesBlendsOnlyForGrapes() {
        Page grape = page(ObjectTypeId.GRAPE);
        new SearchFilterClickListener(grape, 1).onClick(null);
        Intent intent = Shadows.shadowOf(grape).getNextStartedActivity();
        assertEquals("com.soltator.activities.RatingListActivity", intent.getComponent().getClassName());
        // For a GRAPE page the rating list gets HIDE_BLENDED set to true.
        assertTrue(intent.getBooleanExtra("HIDE_BLENDED", false));
        Map<?, ?> selection = (Map<?, ?>) intent.getSerializableExtra("sort_and_filter_selection");
        // The selection map holds lists of strings: the sort is "0", and the long id 12 becomes
        // "12" under the key matching the object type.
        assertEquals(Collections.singletonList("0"), selection.get(FilterKey.SORT));
        assertEquals(Collections.singletonList("12"), selection.get(FilterKey.GRAPE));

        Page region = page(ObjectTypeId.REGION);
        new SearchFilterClickListener(region, 1).onClick(null);
        Intent regionIntent = Shadows.shadowOf(region).getNextStartedActivity();
        // A region page gets no HIDE_BLENDED extra at all, and its id goes under the REGION key
        // instead.
        assertFalse(regionIntent.hasExtra("HIDE_BLENDED"));
        assertEquals(Collections.singletonList("12"), ((Map<?, ?>) regionIntent.getSerializableExtra("sort_and_filter_selection")).get(FilterKey.REGION));
    }
}
