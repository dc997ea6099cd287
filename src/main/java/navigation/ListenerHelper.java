/*
 * Starts WineDetailsActivity with the vintage id and the from-scan flag as extras. The vintage
 * must not be null.
 */
package navigation;

import android.content.Context;
import android.content.Intent;

import com.soltator.activities.WineDetailsActivity;
import com.soltator.databasemanager.models.Vintage;

/** Opens a vintage's wine page. */
public final class ListenerHelper {
    /**
     * The private constructor means the class is used only through its static method.
     */
    private ListenerHelper() {
    }

    public static void open(Context context, Vintage vintage, boolean fromScan) {
        Intent intent = new Intent(context, WineDetailsActivity.class);
        intent.putExtra("VINTAGE_ID", vintage.getId());
        intent.putExtra("from_scan", fromScan);
        context.startActivity(intent);
    }
}
