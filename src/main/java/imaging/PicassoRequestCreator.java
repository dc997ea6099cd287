package imaging;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.IOException;

/**
 * Picasso's RequestCreator under the name the app's code uses. The code sets deferred (fit the
 * image to the target's size) and noFade as fields; they take effect when the request is started.
 */
public final class PicassoRequestCreator {
    /** The request's transformations, as the code reaches them (data, requestData, requestBuilder). */
    public final class RequestData {
        public RequestData transform(Transformation transformation) {
            creator.transform(transformation);
            return this;
        }

        public RequestData addTransformation(Transformation transformation) {
            return transform(transformation);
        }
    }

    private final RequestCreator creator;
    public boolean deferred;
    public boolean noFade;
    public final RequestData data = new RequestData();
    public final RequestData requestData = data;
    public final RequestData requestBuilder = data;

    PicassoRequestCreator(RequestCreator creator) {
        this.creator = creator;
    }

    public PicassoRequestCreator centerCrop() {
        creator.centerCrop();
        return this;
    }

    public PicassoRequestCreator placeholder(int resId) {
        creator.placeholder(resId);
        return this;
    }

    public PicassoRequestCreator error(int resId) {
        creator.error(resId);
        return this;
    }

    public PicassoRequestCreator fit() {
        deferred = true;
        return this;
    }

    /** The memory cache policy: 1 don't read the cache, 2 don't store in it. */
    public PicassoRequestCreator setPolicy(int policy) {
        creator.memoryPolicy(MemoryPolicy.values()[policy - 1]);
        return this;
    }

    /** Only scales the image down to the requested size, never up. */
    public PicassoRequestCreator prepare() {
        creator.onlyScaleDown();
        return this;
    }

    /** Loads the image on the calling (background) thread. */
    public Bitmap getBitmap() throws IOException {
        return started().get();
    }

    public void into(ImageView target, Callback callback) {
        started().into(target, callback);
    }

    public void fetch(Callback callback) {
        started().fetch(callback);
    }

    private RequestCreator started() {
        if (deferred) {
            creator.fit();
        }
        if (noFade) {
            creator.noFade();
        }
        return creator;
    }
}
