package ol;

import android.net.Uri;

import java.io.File;

import imaging.PicassoInstance;

/** Picasso under its obfuscated name: d() get, f/g/h load a Uri, a File, a path. Hands on to it. */
public final class t_2 {
    private static final t_2 INSTANCE = new t_2();

    private t_2() {
    }

    public static t_2 d() {
        return INSTANCE;
    }

    public x_2 f(Uri uri) {
        return new x_2(PicassoInstance.get().picasso.load(uri));
    }

    public x_2 g(File file) {
        return new x_2(PicassoInstance.get().picasso.load(file));
    }

    public x_2 h(String path) {
        return new x_2(PicassoInstance.get().picasso.load(path));
    }
}
