package app.orders.ui;

import android.app.Activity;
import android.content.Intent;

import com.soltator.databasemanager.models.WineStyle;

/** What the dialog-like screens hand back. */
public final class ActivityDialogHelper {
    private ActivityDialogHelper() {
    }

    /** The value-for-money popup's content. */
    public static final class ValueForMoneyInfo {
        public WineStyle wineStyle;
        public float rating;
        public String price;
        public String usualPrice;
    }

    /** An option of a dialog screen. */
    public static final class Option {
        public final String key;

        public Option(String key) {
            this.key = key;
        }
    }

    /** The picked option is the screen's result. */
    public static void onOptionClick(Activity activity, Option option) {
        Intent data = new Intent();
        data.putExtra("ARG_SELECTED_KEY", option.key);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
