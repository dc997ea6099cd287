package fd;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view for a hand-written view binding (what androidx's ViewBindings.findChildViewById does). */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The view with the id among root's descendants (root itself not included), or null. */
    public static View findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The same lookup under the name some bindings call. */
    public static View findChildView(int id, View root) {
        return findChildViewById(id, root);
    }
}
