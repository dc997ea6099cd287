package com.soltator.marketsection.activities;

import android.content.Intent;

import java.util.ArrayList;

/** Edits the wines picked for a mixed case; saving hands the picks back. */
public class EditYourSelectionActivity extends BaseMixedCaseActivity {
    public final ArrayList<Long> selectedVintageIds = new ArrayList<>();

    public void saveSelection() {
        Intent data = new Intent();
        data.putExtra("selected_vintage_ids", selectedVintageIds);
        setResult(RESULT_OK, data);
        supportFinishAfterTransition();
    }
}
