/*
 * Adds a text overlay to the given root as soon as it is constructed. Each step's string form
 * becomes its own line. The overlay is moved to the anchor's vertical position when there is one,
 * and it removes itself from the root when tapped.
 */
package overlay;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/** A tutorial overlay over the screen: the guide's steps pointing at the anchor; a tap closes it. */
public final class GuideOverlay {
    public final TextView view;

    public GuideOverlay(Activity activity, ViewGroup root, View anchor, List<?> steps) {
        view = new TextView(activity);
        StringBuilder text = new StringBuilder();
        for (Object step : steps) {
            // Each step is written with a trailing newline; trim below removes the last one. An
            // empty list gives empty text.
            text.append(step).append('\n');
        }
        view.setText(text.toString().trim());
        // Black with alpha 0xCC, about 80% opaque, so the screen shows faintly through.
        view.setBackgroundColor(0xCC000000);
        view.setTextColor(0xFFFFFFFF);
        if (anchor != null) {
            // Uses the anchor's Y within its own parent, which lines up only when the anchor
            // shares the root's coordinates.
            view.setY(anchor.getY());
        }
        // The overlay removes itself on tap; nothing else in this class removes it.
        view.setOnClickListener(v -> root.removeView(view));
        root.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
