package ol;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.IOException;
import java.util.List;

/**
 * Picasso's RequestCreator under its obfuscated name; hands on to it. Fields: c noFade, d deferred
 * (fit to the target), b the request data (c transform, b resize). Methods: a centerInside,
 * b centerCrop, m/n/p placeholder, d/e error, p(list) transform, o resize (pixels), k memory policy
 * (1 no cache, 2 no store), l onlyScaleDown, i into, g get. The flags take effect when the request
 * is started.
 */
public final class x_2 {
    /** The request data: c adds a transformation, b resizes. */
    public final class Data {
        public Data c(Transformation transformation) {
            creator.transform(transformation);
            return this;
        }

        public Data b(int targetWidth, int targetHeight) {
            creator.resize(targetWidth, targetHeight);
            return this;
        }
    }

    private final RequestCreator creator;
    public final Data b = new Data();
    public boolean c;
    public boolean d;

    x_2(RequestCreator creator) {
        this.creator = creator;
    }

    public x_2 a() {
        creator.centerInside();
        return this;
    }

    public x_2 b() {
        creator.centerCrop();
        return this;
    }

    public x_2 m(int placeholderResId) {
        creator.placeholder(placeholderResId);
        return this;
    }

    public x_2 n(Drawable placeholder) {
        creator.placeholder(placeholder);
        return this;
    }

    public x_2 p(Drawable placeholder) {
        return n(placeholder);
    }

    public x_2 p(List<? extends Transformation> transformations) {
        creator.transform(transformations);
        return this;
    }

    public x_2 d(int errorResId) {
        creator.error(errorResId);
        return this;
    }

    public x_2 e(Drawable error) {
        creator.error(error);
        return this;
    }

    public x_2 o(int targetWidth, int targetHeight) {
        creator.resize(targetWidth, targetHeight);
        return this;
    }

    public x_2 k(int policy) {
        creator.memoryPolicy(MemoryPolicy.values()[policy - 1]);
        return this;
    }

    public x_2 l() {
        creator.onlyScaleDown();
        return this;
    }

    public void i(ImageView target, Callback callback) {
        started().into(target, callback);
    }

    public Bitmap g() throws IOException {
        return started().get();
    }

    private RequestCreator started() {
        if (d) {
            creator.fit();
        }
        if (c) {
            creator.noFade();
        }
        return creator;
    }
}
