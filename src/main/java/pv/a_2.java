package pv;

import android.content.Context;
import android.view.ViewGroup;

import jp.wasabeef.blurry.Blurry;

/** Blurry under its obfuscated name; its Composer (b_2) takes the settings as fields and hands them on. */
public final class a_2 {
    public static int a;

    private a_2() {
    }

    public static final class b_2 {
        final Context context;
        public final qv.b_2 c = new qv.b_2();
        /** Fade the blurred view in. */
        public boolean d;
        /** Blur off the main thread. */
        public boolean e;

        public b_2(Context context) {
            this.context = context;
        }

        /** Puts a blurred copy of the group's content over it. */
        public void b(ViewGroup group) {
            Blurry.Composer composer = Blurry.with(context).radius(c.c).sampling(c.d);
            if (e) {
                composer.async();
            }
            if (d) {
                composer.animate();
            }
            composer.onto(group);
        }
    }
}
