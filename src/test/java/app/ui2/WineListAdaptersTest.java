/*
 * Exercises two list adapters inside a WineListForChangeWine activity by asking getView for rows
 * directly, with a throwaway FrameLayout parent. VintageYearAdapter gets a year list in which 0 is
 * shown as the unknown year, plus the selected year as a string. ChangeWineAdapter gets search
 * results, a wine type and a fallback winery name. The last test loads a real PNG from the cache
 * directory into a row's image view, then reuses that row for a wine without a label.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.activities.WineListForChangeWine;
import com.soltator.databasemanager.othermodels.WineType;
import com.soltator.restmanager.jsonModels.SearchWines;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import soltator.web.app.R;

/** The vintage picker and the change-wine list. */
@RunWith(RobolectricTestRunner.class)
public class WineListAdaptersTest {
    @Test
    public void thePickerOffersAnUnknownVintageAndChecksTheSelectedYear() {
        AppCompatActivity activity = Robolectric.buildActivity(WineListForChangeWine.class).setup().get();
        // The years are ints but the selection is the string "2015"; getItem also returns strings,
        // as the last assert shows.
        VintageYearAdapter adapter = new VintageYearAdapter(activity, Arrays.asList(0, 2015, 2016), "2015");
        FrameLayout parent = new FrameLayout(activity);

        TextView unknown = adapter.getView(0, null, parent).findViewById(R.id.txtVintage);
        TextView selected = adapter.getView(1, null, parent).findViewById(R.id.txtVintage);
        TextView other = adapter.getView(2, null, parent).findViewById(R.id.txtVintage);

        assertEquals(activity.getString(R.string.i_dont_know_the_vintage_year), unknown.getText().toString());
        // Index 2 of getCompoundDrawables is the right-hand drawable. Only the row whose year
        // equals the selection gets one.
        assertNotNull(selected.getCompoundDrawables()[2]);
        assertNull(other.getCompoundDrawables()[2]);
        assertEquals("2016", adapter.getItem(2));
    }

    @Test
    public void aWineWithoutWineryOrTypeShowsTheListDefaults() {
        AppCompatActivity activity = Robolectric.buildActivity(WineListForChangeWine.class).setup().get();
        SearchWines wine = new SearchWines();
        wine.wine_name = "Reserva";
        // The wine has only a name. The winery text falls back to "Quinta", and the type text
        // comes from the type passed here, which the assert finds as the white label.
        ChangeWineAdapter adapter = new ChangeWineAdapter((WineListForChangeWine) activity, Collections.singletonList(wine), WineType.get(2), "Quinta");

        View row = adapter.getView(0, null, new FrameLayout(activity));

        assertEquals("Reserva", ((TextView) row.findViewById(R.id.winename_textView)).getText().toString());
        assertEquals("Quinta", ((TextView) row.findViewById(R.id.wineryname_textView)).getText().toString());
        assertEquals(activity.getString(R.string.wine_type_white), ((TextView) row.findViewById(R.id.txt_red)).getText().toString());
    }

    @Test
    public void aRowReusedForAWineWithoutLabelNoLongerShowsTheEarlierLabel() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(WineListForChangeWine.class).setup().get();
        File file = new File(activity.getCacheDir(), "label.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 12 ARGB bitmap written as PNG gives the image loader a real file to decode.
            Bitmap.createBitmap(8, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SearchWines labelled = new SearchWines();
        labelled.wine_label = Uri.fromFile(file);
        ChangeWineAdapter adapter = new ChangeWineAdapter((WineListForChangeWine) activity, Arrays.asList(labelled, new SearchWines()), WineType.get(2), "Quinta");
        View row = adapter.getView(0, null, new FrameLayout(activity));
        ImageView image = row.findViewById(R.id.wineimage);
        // The drawable shown before loading finishes, kept to detect when the decoded label
        // replaces it.
        Drawable placeholder = image.getDrawable();
        // Picasso decodes on its own threads and hands its result over with a delay on the (simulated) clock.
        for (int i = 0; i < 600 && image.getDrawable() == placeholder; i++) {
            // At most 600 rounds of a 10 ms real sleep plus 50 ms of simulated time, stopping as
            // soon as the drawable changes; if it never changes, the assert below fails.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Drawable label = image.getDrawable();
        assertNotSame(placeholder, label);

        // Passing the old row as convertView makes the adapter rebind the same ImageView for the
        // unlabelled wine.
        adapter.getView(1, row, new FrameLayout(activity));

        // Only that the label is gone is checked, not which drawable replaced it.
        assertNotSame(label, image.getDrawable());
    }
}
