// Stand-in for androidx.viewbinding.ViewBindings (the view binding runtime, served only from Google's
// repository): finds a view by id among a root's descendants, as generated bindings do.
package androidx.viewbinding;

import android.view.View;

public final class ViewBindings {
    private ViewBindings() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return (T) fd.ViewFinder.findChildViewById(id, rootView);
    }
}
