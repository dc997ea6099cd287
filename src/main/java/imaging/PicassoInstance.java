package imaging;

import android.net.Uri;

import com.soltator.CoreApplication;
import com.squareup.picasso.Picasso;

import java.io.File;

/** Picasso, the app's image loader, under the name the app's code uses; hands on to it. */
public final class PicassoInstance {
    private static PicassoInstance instance;

    public final Picasso picasso;

    private PicassoInstance(Picasso picasso) {
        this.picasso = picasso;
    }

    /** The app's one Picasso, made on first use for the application's context. */
    public static synchronized PicassoInstance get() {
        if (instance == null) {
            instance = new PicassoInstance(new Picasso.Builder(CoreApplication.getContext()).build());
        }
        return instance;
    }

    public static PicassoInstance getInstance() {
        return get();
    }

    public PicassoRequestCreator load(String path) {
        return new PicassoRequestCreator(picasso.load(path));
    }

    public PicassoRequestCreator load(Uri uri) {
        return new PicassoRequestCreator(picasso.load(uri));
    }

    public PicassoRequestCreator loadUri(Uri uri) {
        return load(uri);
    }

    public PicassoRequestCreator loadFile(File file) {
        return new PicassoRequestCreator(picasso.load(file));
    }

    /** Loads the image into the cache only. */
    public void prefetch(String path) {
        load(path).fetch(null);
    }
}
