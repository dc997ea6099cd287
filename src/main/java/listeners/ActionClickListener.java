package listeners;

import android.content.Intent;
import android.view.View;

import adapters.PreferenceAdapter;

import com.soltator.databasemanager.models.ObjectTypeId;
import com.soltator.databasemanager.models.WinePreferenceGroup;
import com.soltator.marketsection.R;
import com.soltator.marketsection.activities.UserPreferenceActivity;
import com.soltator.marketsection.activities.UserPreferenceStyleSearchActivity;

/** R8-merged click listener of the taste profile, picked by kind: 0 opens the search that adds a preference of the shown kind, 1 shows the styles tab. */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        UserPreferenceActivity activity = (UserPreferenceActivity) target;
        switch (kind) {
            case 0:
                // The add button opens the search of the shown kind, adding to the interested group; its result
                // (request 10) reloads the tab.
                activity.startActivityForResult(new Intent(activity, UserPreferenceStyleSearchActivity.class)
                        .putExtra("object_type", ObjectTypeId.valueOf(((PreferenceAdapter) activity.binding.pager.getAdapter()).type.name()))
                        .putExtra("wine_preference_group", WinePreferenceGroup.INTERESTED), 10);
                return;
            case 1:
                activity.setPagerAdapter(activity.stylesAdapter);
                UserPreferenceActivity.trackTabSwitch(R.id.styles);
                return;
            default:
                throw new IllegalStateException("no click listener " + kind);
        }
    }
}
