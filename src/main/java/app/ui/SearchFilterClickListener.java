/*
 * One click listener class serves two controls of the profile screen, chosen by type: 0 ends
 * editing mode, and any other value opens the rating list. The rating list intent carries the
 * screen's sort and filter selection with the sort forced to "0", plus a hide-blended flag for
 * grape profiles.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.soltator.databasemanager.models.ObjectTypeId;

import filters.FilterKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class SearchFilterClickListener implements View.OnClickListener {
    public final int type;
    public final ProfileBaseActivity owner;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                owner.setEditing(false);
                return;
            default:
                ProfileBaseActivity tasteProfileFragment = this.owner;
                tasteProfileFragment.getClass();
                Intent intent = new Intent();
                // The target is given by class name, so a renamed or moved RatingListActivity
                // fails only when startActivity runs, with ActivityNotFoundException.
                intent.setClassName(tasteProfileFragment, "com.soltator.activities.RatingListActivity");
                HashMap sortFilterSelection = tasteProfileFragment.getSortFilterSelection();
                // put replaces any existing sort entry in the map returned by
                // getSortFilterSelection.
                sortFilterSelection.put(FilterKey.SORT, new ArrayList(Collections.singletonList(String.valueOf(0))));
                if (ObjectTypeId.GRAPE.equals(tasteProfileFragment.getObjectType())) {
                    intent.putExtra("HIDE_BLENDED", true);
                }
                intent.putExtra("sort_and_filter_selection", sortFilterSelection);
                tasteProfileFragment.startActivity(intent);
                return;
        }
    }

    public SearchFilterClickListener(ProfileBaseActivity tasteProfileFragment, int i) {
        this.type = i;
        this.owner = tasteProfileFragment;
    }
}
