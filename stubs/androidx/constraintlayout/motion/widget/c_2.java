// Stand-in for ConstraintLayout's ViewTransition under its obfuscated name (its tag fields are not public):
// the view tag ids it sets (p) and clears (q), -1 for none.
package androidx.constraintlayout.motion.widget;

public final class c_2 {
    public int p = -1;
    public int q = -1;
}
