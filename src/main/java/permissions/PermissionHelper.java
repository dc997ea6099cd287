/*
 * Checks one runtime permission through ContextCompat, which answers
 * PackageManager.PERMISSION_GRANTED or PackageManager.PERMISSION_DENIED.
 */
package permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Runtime permission checks. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
