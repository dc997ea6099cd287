package listeners;

import android.content.Intent;
import android.view.View;

import adapters.PreferenceAdapter;

import com.soltator.databasemanager.models.ObjectTypeId;
import com.soltator.marketsection.R;
import com.soltator.marketsection.activities.GrapeBrowserActivity;
import com.soltator.marketsection.activities.RegionBrowserActivity;
import com.soltator.marketsection.activities.StyleBrowserActivity;
import com.soltator.marketsection.activities.UserPreferenceActivity;

/** R8-merged click listener of the taste profile, picked by kind: 0 opens the browser to add to the shown kind, 1 shows the styles tab. */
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
            case 0: {
                // The add button opens the browser of the shown kind; its result (request 10) reloads the tab.
                Intent intent;
                switch (((PreferenceAdapter) activity.binding.pager.getAdapter()).type) {
                    case REGION:
                        intent = new Intent(activity, RegionBrowserActivity.class);
                        break;
                    case GRAPE:
                        intent = new Intent(activity, GrapeBrowserActivity.class).putExtra("object_type", ObjectTypeId.GRAPE);
                        break;
                    default:
                        intent = new Intent(activity, StyleBrowserActivity.class).putExtra("object_type", ObjectTypeId.STYLE);
                        break;
                }
                Long objectId = ((PreferenceAdapter) activity.binding.pager.getAdapter()).getObjectId(activity.binding.pager.getCurrentItem());
                if (objectId != null) {
                    intent.putExtra("object_id", objectId.longValue());
                }
                activity.startActivityForResult(intent, 10);
                return;
            }
            case 1:
                activity.setPagerAdapter(activity.stylesAdapter);
                UserPreferenceActivity.trackTabSwitch(R.id.styles);
                return;
            default:
                throw new IllegalStateException("no click listener " + kind);
        }
    }
}
