/*
 * Covers three static helpers of AppUtils. buildVintageYears returns a leading 0, then years from
 * the current one down to 1790, minus any the mask removes. htmlToPlainText turns HTML into plain
 * text. reportUpdateError turns a failed Retrofit response into a sticky ApiErrorEvent on the
 * default EventBus. The error test starts the local backend first so the API calls reach it.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import backend.LocalBackend;

import com.soltator.restmanager.jsonModels.OAuth;
import com.soltator.restmanager.models.UserBackend;

import retrofit2.Response;
import org.greenrobot.eventbus.EventBus;
import events.ApiErrorEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import locale.LocaleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AppUtils' app helpers: the vintage list a wine's mask leaves, HTML to text, API errors to the event bus. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void theVintageMaskRemovesSingleYearsRangesAndBounds() {
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        List<Integer> all = AppUtils.buildVintageYears(null);
        // Years from thisYear down to 1790 inclusive make thisYear - 1790 + 1 entries, plus the
        // leading 0.
        assertEquals(thisYear - 1790 + 2, all.size());
        assertEquals(Arrays.asList(0, thisYear), all.subList(0, 2));
        assertEquals(1790, (int) all.get(all.size() - 1));

        List<Integer> expected = new ArrayList<>(Collections.singletonList(0));
        // Expected result for the mask: from 2010 down to 1800, since ">2010" drops later years
        // and "<1800" earlier ones, both bounds kept, with 2000 and 1990 to 1995 inclusive
        // removed.
        for (int year = 2010; year >= 1800; year--) {
            if (year != 2000 && (year < 1990 || year > 1995)) {
                expected.add(year);
            }
        }
        // A malformed entry is skipped.
        assertEquals(expected, AppUtils.buildVintageYears(
                new ArrayList<>(Arrays.asList("2000", "1990-1995", "<1800", ">2010", "20x0", null))));
        // "N<" drops the last N years; ">0" drops every year, leaving the "don't know" entry.
        assertEquals(thisYear - 3, (int) AppUtils.buildVintageYears(new ArrayList<>(Collections.singletonList("3<"))).get(1));
        assertEquals(Collections.singletonList(0), AppUtils.buildVintageYears(new ArrayList<>(Collections.singletonList(">0"))));
    }

    @Test
    public void htmlBecomesPlainTextKeepingLineBreaks() {
        // Outer spaces are trimmed, the tag is dropped but its text kept, the entity is decoded,
        // and the newline inside the text survives.
        assertEquals("Fruity\nbold & dry", AppUtils.htmlToPlainText(" Fruity\n<b>bold</b> &amp; dry "));
        // null in gives null out rather than an empty string.
        assertNull(AppUtils.htmlToPlainText(null));
    }

    @Test
    public void aFailedCallPostsItsErrorMessage() throws IOException {
        // Starts the local backend, which points the app's server settings at it, before the first
        // API call.
        LocalBackend.get();
        // An unregistered user created with no fields; its email is then used with a wrong
        // password.
        UserBackend user = LocaleUtils.getApi().createUnregisteredUser(new HashMap<>()).execute().body();
        Response<OAuth> refused = LocaleUtils.login(user.email, "not-the-password");
        assertFalse(refused.isSuccessful());

        AppUtils.reportUpdateError(refused);
        // Reads the sticky event, so the post needs no registered subscriber to be seen.
        assertEquals("wrong password", EventBus.getDefault().getStickyEvent(ApiErrorEvent.class).message);
    }
}
