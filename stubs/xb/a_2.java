// Stand-in for Crashlytics' deferred analytics proxy under its obfuscated name (Crashlytics is not served): b the breadcrumb
// source (disabled until analytics is there), c the handlers registered meanwhile.
package xb;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public volatile ac.b_2 b = new ac.c_2();
    public final List<ac.a_2> c = new ArrayList<>();
}
