package adapters;

import com.soltator.databasemanager.models.ObjectTypeId;
import com.soltator.databasemanager.models.WineStyle;
import android.app.Activity;

import database.AppHolder;

/** The taste profile's styles tab. */
public final class StylesTabAdapter extends TastePreferenceAdapter {
    public StylesTabAdapter(Activity activity) {
        super(activity, Type.STYLE, ObjectTypeId.STYLE, "styles");
    }

    @Override
    protected String nameOf(long objectId) {
        WineStyle item = AppHolder.getDaoSession().getWineStyleDao().load(objectId);
        return item == null ? null : item.getName();
    }

    /**
     * Whether the styles tab leads with an achievements page. No endpoint or local table gives the user's style
     * achievements, so there is no such page.
     */
    public static boolean isAchievementsEnabled() {
        return false;
    }

    @Override
    protected boolean hasAchievementsPage() {
        return isAchievementsEnabled();
    }
}
