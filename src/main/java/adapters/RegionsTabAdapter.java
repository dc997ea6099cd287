/*
 * Lists regions on a taste profile tab, and names each preferred object from the local region
 * table.
 */
package adapters;

import com.soltator.databasemanager.models.ObjectTypeId;
import com.soltator.databasemanager.models.Region;
import android.app.Activity;

import database.AppHolder;

/** The taste profile's regions tab. */
public final class RegionsTabAdapter extends TastePreferenceAdapter {
    public RegionsTabAdapter(Activity activity) {
        super(activity, Type.REGION, ObjectTypeId.REGION, "regions");
    }

    @Override
    protected String nameOf(long objectId) {
        // A region id that the local database lacks yields null, and the base class then leaves
        // that preference off every page.
        Region item = AppHolder.getDaoSession().getRegionDao().load(objectId);
        return item == null ? null : item.getName();
    }
}
