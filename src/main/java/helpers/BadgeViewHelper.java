/*
 * Writes a count into the badge child of a view, hiding it at zero or below.
 */
package helpers;

import android.view.View;
import android.widget.TextView;

import soltator.web.app.R;

public final class BadgeViewHelper {
    /** Shows the count in the view's badge (hidden at 0), popping it in when animated. */
    public static void showBadge(long count, View view, boolean animate) {
        TextView badge = view.findViewById(R.id.badge);
        if (badge == null) {
            // A view without a badge child is left unchanged.
            return;
        }
        if (count <= 0) {
            badge.setVisibility(View.GONE);
            return;
        }
        // Counts above 99 are capped, so 150 shows as "99+".
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setVisibility(View.VISIBLE);
        if (animate) {
            badge.setScaleX(0f);
            badge.setScaleY(0f);
            badge.animate().scaleX(1f).scaleY(1f);
        }
    }
}
