package utils;

import android.content.Context;
import android.content.Intent;

/** Opens the app's main places. */
public final class Navigator {
    private Navigator() {
    }

    /** The home screen's market (shop) tab. */
    public static void openMarket(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.soltator.activities.MainActivity");
        intent.putExtra("show_tab", 1);
        context.startActivity(intent);
    }
}
