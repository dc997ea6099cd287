package adapters;

import android.content.Context;

import com.soltator.databasemanager.models.Winery;

/** A region or winery page: a region row opens its detail page, the winery's map pin opens Maps. */
public class RegionPageAdapter {
    public final Context context;
    /** The winery whose location the map shows, or null on a region page. */
    public Winery winery;

    public RegionPageAdapter(Context context) {
        this.context = context;
    }
}
