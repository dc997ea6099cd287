/*
 * Builds a UserVintagesAdapter card on a bare BaseActivity and fills its inner list adapter with
 * two user vintages known only by local id. It shows them in a RecyclerView, taps the second row,
 * and checks the wine details screen that row starts.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.activities.BaseActivity;
import com.soltator.databasemanager.models.UserVintage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The own profile's card of recent scans: a tapped row opens that wine (DispatchingClickListener 3). */
@RunWith(RobolectricTestRunner.class)
public class MyWinesRowTest {
    @Test
    public void aTappedRowOpensItsWine() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // An empty callback goes first and null last; only the card's listAdapter is used here.
        UserVintagesAdapter card = new UserVintagesAdapter(() -> { }, activity, null);
        for (long localId : new long[] {4, 5}) {
            UserVintage userVintage = new UserVintage();
            // Only the local id is set, and it is the value the opened screen receives.
            userVintage.setLocal_id(localId);
            card.listAdapter.items.add(userVintage);
        }
        RecyclerView rows = new RecyclerView(activity);
        rows.setLayoutManager(new LinearLayoutManager(activity));
        rows.setAdapter(card.listAdapter);
        activity.setContentView(rows);
        // Rows exist only after the RecyclerView is attached and laid out, which idling the main
        // looper lets happen; without it getChildAt would find no row.
        ShadowLooper.idleMainLooper();

        rows.getChildAt(1).performClick();

        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.soltator.activities.WineDetailsActivity", opened.getComponent().getClassName());
        // Row 1 holds local id 5, so the extra is 5; the 0 is only the fallback for a missing
        // extra.
        assertEquals(5L, opened.getLongExtra("LOCAL_USER_VINTAGE_ID", 0));
    }
}
