package bindings;

import android.view.View;

/** A layout's view binding (what a generated binding class is): the root of the bound views. */
public interface LayoutBinding {
    View getRoot();
}
