package bindings;

import android.view.View;

/** The editor's note header: the toolbar whose elevation follows the scroll position. */
public final class ChipGroupBinding {
    public final View root;
    public final View toolbar;

    public ChipGroupBinding(View root, View toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    public View getRoot() {
        return root;
    }
}
