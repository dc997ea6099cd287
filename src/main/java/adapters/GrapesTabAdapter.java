/*
 * The grapes tab of the taste-preference pages. The base adapter is set up for grapes, and names
 * come from the stored grape records.
 */
package adapters;

import com.soltator.databasemanager.models.ObjectTypeId;
import com.soltator.databasemanager.models.Grape;
import android.app.Activity;

import database.AppHolder;

/** The taste profile's grapes tab. */
public final class GrapesTabAdapter extends TastePreferenceAdapter {
    public GrapesTabAdapter(Activity activity) {
        super(activity, Type.GRAPE, ObjectTypeId.GRAPE, "grapes");
    }

    @Override
    protected String nameOf(long objectId) {
        // An id with no stored grape gives a null name instead of failing.
        Grape item = AppHolder.getDaoSession().getGrapeDao().load(objectId);
        return item == null ? null : item.getName();
    }
}
