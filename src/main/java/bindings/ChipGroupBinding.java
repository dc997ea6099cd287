package bindings;

import android.view.View;

/**
 * A header with a toolbar and a chip group: the editor's note toolbar whose elevation follows the
 * scroll position, and the review screen's tab chips (flavours, mentions).
 */
public final class ChipGroupBinding {
    public final View root;
    public final View toolbar;
    public View flavoursChip;
    public View mentionChip;
    public View checkBox;

    public ChipGroupBinding(View root, View toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    public View getRoot() {
        return root;
    }
}
