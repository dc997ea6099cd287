package discover;

import android.content.Context;

import com.soltator.databasemanager.models.Region;

/** A region's card; tapping it opens the region's page. */
public class RegionCard {
    public final Context context;
    public final Region region;

    public RegionCard(Context context, Region region) {
        this.context = context;
        this.region = region;
    }
}
