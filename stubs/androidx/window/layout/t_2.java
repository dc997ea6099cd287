// Stand-in for androidx.window's layout callback wrapper under its obfuscated name (the library is not
// on the class path): b_2.c is the app's consumer of window layout changes.
package androidx.window.layout;

import androidx.core.util.Consumer;

public final class t_2 {
    public static final class b_2 {
        public final Consumer<WindowLayoutInfo> c;

        public b_2(Consumer<WindowLayoutInfo> c) {
            this.c = c;
        }
    }
}
