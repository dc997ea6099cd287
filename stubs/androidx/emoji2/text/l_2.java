// Stand-in for emoji2's font-request metadata loader under its obfuscated name (emoji2 is not on the
// class path): b_2.c() runs the pending load once.
package androidx.emoji2.text;

public final class l_2 {
    public static final class b_2 {
        private Runnable load;

        public b_2(Runnable load) {
            this.load = load;
        }

        public void c() {
            Runnable pending;
            synchronized (this) {
                pending = load;
                load = null;
            }
            if (pending != null) {
                pending.run();
            }
        }
    }
}
