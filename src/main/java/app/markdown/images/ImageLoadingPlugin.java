/*
 * Installs an AsyncDrawableLoader in Markwon. For each image URL it looks up a scheme handler on a
 * background pool and posts any image it gets back to the main thread. Handlers come from this
 * plugin's builder, which is marked built once Markwon asks for its configuration.
 */
package app.markdown.images;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.markdown.BasePlugin;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.AsyncDrawableLoader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Shows the images of Markdown text through the scheme handlers of its builder. */
public final class ImageLoadingPlugin extends BasePlugin {
    public final ImageLoader.Builder builder = new ImageLoader.Builder();

    @Override
    public void configureConfiguration(@NonNull MarkwonConfiguration.Builder configuration) {
        // Handlers added after this still get used, because the map is read on every load.
        builder.built = true;
        configuration.asyncDrawableLoader(new AsyncDrawableLoader() {
            private final ExecutorService executor = Executors.newCachedThreadPool();
            private final Handler mainHandler = new Handler(Looper.getMainLooper());

            @Override
            public void load(@NonNull AsyncDrawable drawable) {
                String url = drawable.getDestination();
                executor.execute(() -> {
                    // A URL without a scheme gives a null scheme, and HashMap.get(null) then finds
                    // only a handler stored under a null key.
                    ImageLoader.SchemeHandler handler = builder.schemeHandlers.get(Uri.parse(url).getScheme());
                    Drawable image = handler == null ? null : handler.handle(url);
                    // When no handler matches, or the handler returns null, nothing is posted; the
                    // placeholder is null, so no image shows.
                    if (image != null) {
                        // The bounds are set to the image's intrinsic size while still on the
                        // background thread.
                        image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
                        mainHandler.post(() -> {
                            // The drawable may have been detached during the load, for example
                            // when the text was replaced, and its result is then dropped.
                            if (drawable.isAttached()) {
                                drawable.setResult(image);
                            }
                        });
                    }
                });
            }

            @Override
            public void cancel(@NonNull AsyncDrawable drawable) {
            }

            @Override
            public Drawable placeholder(@NonNull AsyncDrawable drawable) {
                return null;
            }
        });
    }
}
