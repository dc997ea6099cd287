/*
 * Builds the intent for the wine details screen from either a user's stored wine or a vintage, and
 * starts it from the application context. The user-wine constructor keeps the local id and vintage
 * id, with no source and fromScan false. The vintage constructor leaves the local id null.
 */
package app.orders.ui;

import android.content.Intent;

import com.soltator.CoreApplication;
import com.soltator.activities.WineDetailsActivity;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.Vintage;

/** Opens a wine's page: the user's own wine, or a vintage. */
public final class VintagePageLauncher {
    private final Long userVintageId;
    private final Long vintageId;
    private final PageSource source;
    private final boolean fromScan;

    public VintagePageLauncher(UserVintage userVintage) {
        userVintageId = userVintage.getLocal_id();
        vintageId = userVintage.getVintage_id();
        source = null;
        fromScan = false;
    }

    public VintagePageLauncher(Vintage vintage, PageSource source, boolean fromScan) {
        userVintageId = null;
        vintageId = vintage.getId();
        this.source = source;
        this.fromScan = fromScan;
    }

    public void launch() {
        Intent intent = new Intent(CoreApplication.instance, WineDetailsActivity.class);
        // Starting an activity from the application context rather than an activity needs the
        // new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Null values are not put, so the details screen sees LOCAL_USER_VINTAGE_ID and source
        // only when they are set.
        if (userVintageId != null) {
            intent.putExtra("LOCAL_USER_VINTAGE_ID", userVintageId);
        }
        intent.putExtra("VINTAGE_ID", vintageId);
        if (source != null) {
            intent.putExtra("source", source.label);
        }
        intent.putExtra("from_scan", fromScan);
        CoreApplication.instance.startActivity(intent);
    }
}
