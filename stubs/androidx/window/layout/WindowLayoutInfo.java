// Stand-in for androidx.window's WindowLayoutInfo (the library is not on the class path): the display
// features of a window (folds, hinges); none here.
package androidx.window.layout;

import java.util.Collections;
import java.util.List;

public final class WindowLayoutInfo {
    public final List<Object> displayFeatures = Collections.emptyList();
}
