/*
 * Drives the zip-code bottom-sheet screen from start to finish under Robolectric. It starts the
 * activity with a country extra and finds the sheet fragment. It then submits once with the field
 * empty and once with a value, checking the field's error, the stored zip preference and whether
 * the screen finishes. The main looper is idled after setup and after the second submit so that
 * queued work runs before the assertions read state.
 */
package com.soltator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.soltator.CoreApplication;
import com.soltator.fragments.InputZipCodeBottomSheetDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZipCodeSheetTest {
    /** The zip-code screen shows its sheet; an empty zip is refused, a typed one is kept and closes the screen. */
    @Test
    public void theSheetKeepsTheTypedZipCode() {
        // The stored country is set to "fr", unlike the extra's "us", so the check that the sheet
        // holds "us" shows the intent extra is used rather than the preference.
        CoreApplication.instance.getPreferences().edit().putString("pref_key_country", "fr").commit();
        Intent intent = new Intent().putExtra("countryCode", "us");
        InputZipCodeBottomSheetActivity activity = Robolectric.buildActivity(InputZipCodeBottomSheetActivity.class, intent).setup().get();
        // Idling commits the sheet's pending fragment transaction before the fragment list is
        // read; get(0) expects the sheet to be the only fragment.
        shadowOf(Looper.getMainLooper()).idle();
        InputZipCodeBottomSheetDialogFragment sheet = (InputZipCodeBottomSheetDialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("us", sheet.countryCode);

        sheet.getView().findViewById(com.soltator.views.R.id.submit).performClick();
        // An empty submit must set the layout's error to the "required" string and leave the
        // activity open.
        assertEquals(activity.getString(com.soltator.views.R.string.required), sheet.zipInputLayout.getError().toString());
        assertFalse(activity.isFinishing());

        sheet.zipInputLayout.getEditText().setText("10001");
        sheet.getView().findViewById(com.soltator.views.R.id.submit).performClick();
        // Idle again so work posted by the click runs before the preference and finishing state
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10001", CoreApplication.instance.getPreferences().getString("pref_key_zip", null));
        assertTrue(activity.isFinishing());
    }
}
