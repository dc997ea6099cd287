/*
 * Robolectric tests cover the note screen's character counter and the vintage-year picker. Before
 * each test the database singleton in AppHolder is cleared by reflection and the local backend is
 * fetched, so DAO rows and server records from one test do not reach the next. pickYear opens the
 * picker with an intent and clicks the list row for a year. For a wine known only by local id and
 * type, the result goes back to the caller. For a stored vintage, a new vintage is created on the
 * server; if that call fails, the screen shows an error toast and stays open.
 */
package app.callbacks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.ShopBackend.await;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.soltator.activities.ReportInfoNoteActivity;
import com.soltator.activities.SelectVintageActivity;
import com.soltator.databasemanager.models.Vintage;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.LocalBackend;
import database.AppHolder;

@RunWith(RobolectricTestRunner.class)
public class NoteAndVintageScreensTest {
    @Before
    public void freshDatabase() throws ReflectiveOperationException {
        // The private static field is set to null so that the next AppHolder access builds a new
        // database instead of reusing the previous test's one.
        Field holder = AppHolder.class.getDeclaredField("instance");
        holder.setAccessible(true);
        holder.set(null, null);
        // Fetching the backend here gives every test a backend before its own body runs.
        LocalBackend.get();
    }

    @Test
    public void noteCountsTheCharactersLeft() {
        ReportInfoNoteActivity activity = Robolectric.buildActivity(ReportInfoNoteActivity.class).setup().get();
        assertEquals("250 characters left", activity.charactersLeftText.getText().toString());
        // An array of 249 NUL characters is turned into 249 letters, leaving 250 - 249 = 1 and the
        // singular "character".
        activity.noteInput.setText(new String(new char[249]).replace('\0', 'a'));
        assertEquals("1 character left", activity.charactersLeftText.getText().toString());
        activity.noteInput.setText(new String(new char[250]).replace('\0', 'a'));
        assertEquals("0 characters left", activity.charactersLeftText.getText().toString());
        // Past the limit, and when emptied, the counter starts over.
        activity.noteInput.setText(new String(new char[251]).replace('\0', 'a'));
        assertEquals("250 characters left", activity.charactersLeftText.getText().toString());
    }

    /**
     * Opens the picker and clicks the row for the given year as a real tap would, by fetching the
     * row's view from the adapter before clicking it.
     */
    private static SelectVintageActivity pickYear(Intent intent, int year) {
        SelectVintageActivity activity = Robolectric.buildActivity(SelectVintageActivity.class, intent).setup().get();
        // The picker's list is expected to be the first child of the content frame.
        ListView list = (ListView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Row 0 is taken to be the current year and each following row one year earlier, so the
        // position is the current year minus the year wanted.
        int position = Calendar.getInstance().get(Calendar.YEAR) - year;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return activity;
    }

    @Test
    public void aYearForAnUnknownWineGoesBackToTheCaller() {
        Intent intent = new Intent().putExtra("local_wine_id", 7L).putExtra("wine_type", 2);
        SelectVintageActivity activity = pickYear(intent, 2015);
        ShadowActivity shadow = shadowOf(activity);
        // -1 is the value of Activity.RESULT_OK.
        assertEquals(-1, shadow.getResultCode());
        assertEquals("2015", shadow.getResultIntent().getStringExtra("vintage_year"));
        assertEquals(7L, shadow.getResultIntent().getLongExtra("local_wine_id", 0));
        assertEquals(2, shadow.getResultIntent().getIntExtra("wine_type", 0));
        // Besides the result intent, the chosen year is expected in the activity's preferences
        // under the same key.
        assertEquals("2015", activity.preferences.getString("vintage_year", null));
    }

    @Test
    public void aYearForAKnownWineIsCreatedOnTheServer() throws InterruptedException {
        JsonObject wine = new JsonObject();
        wine.addProperty("name", "Test Red");
        // The backend's put returns the stored record with the id it assigned, and the local
        // vintage below points at that id.
        long wineId = LocalBackend.get().put("wines", wine).get("id").getAsLong();
        AppHolder.getDaoSession().getVintageDao().insert(new Vintage(900L, "Test Red 2010", "2010", wineId, null));
        SelectVintageActivity activity = pickYear(new Intent().putExtra("vintage_id", 900L), 2015);
        // The server call finishes off the main thread, so the test polls until the activity is
        // finishing.
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        long created = result.getLongExtra("vintage_id", 0);
        // The returned id must name a new vintage, so it can be neither the default 0 nor the
        // local vintage's 900.
        assertFalse(created == 0 || created == 900L);
        assertTrue(LocalBackend.get().all("vintages").stream().anyMatch(v -> v.get("id").getAsLong() == created
                && v.get("year").getAsInt() == 2015 && v.getAsJsonObject("wine").get("id").getAsLong() == wineId));
    }

    @Test
    public void aYearTheServerRefusesKeepsThePickerOpen() throws InterruptedException {
        // The vintage's wine is unknown to the server: the create call gets a 404.
        AppHolder.getDaoSession().getVintageDao().insert(new Vintage(901L, "Lost 2010", "2010", 987654L, null));
        SelectVintageActivity activity = pickYear(new Intent().putExtra("vintage_id", 901L), 2015);
        // The toast appears only after the failed server call returns, so the test polls for it
        // before reading its text.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        // A refused year leaves the picker open with no result set.
        assertFalse(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getResultIntent());
    }
}
