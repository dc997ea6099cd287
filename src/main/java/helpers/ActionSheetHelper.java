package helpers;

import android.app.Activity;
import android.app.AlertDialog;

/** Shows an action sheet: a list of labelled choices; picking one runs it. */
public final class ActionSheetHelper {
    private ActionSheetHelper() {
    }

    /** What a sheet offers. */
    public interface Action {
        CharSequence[] labels();

        void onPicked(Activity activity, int which);
    }

    public static void show(Activity activity, Action action) {
        new AlertDialog.Builder(activity).setItems(action.labels(), (dialog, which) -> action.onPicked(activity, which)).show();
    }
}
