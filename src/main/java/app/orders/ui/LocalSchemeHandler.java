/*
 * Loads images for Markdown text from device URLs: it opens the URL through the content resolver,
 * decodes the stream into a bitmap drawable, and reports any failure as null.
 */
package app.orders.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.InputStream;

import app.markdown.images.ImageLoader;

/** Images of Markdown text stored on the device: files, content and app resources. */
public final class LocalSchemeHandler implements ImageLoader.SchemeHandler {
    public final Context context;

    public LocalSchemeHandler(Context context) {
        this.context = context;
    }

    @Override
    public Drawable handle(String url) {
        // try-with-resources closes the stream once decoding ends; openInputStream may return
        // null, which is checked.
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(url))) {
            return in == null ? null : new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            // Parse, permission, missing-file and I/O errors all yield null instead of
            // propagating.
            return null;
        }
    }

    @Override
    public String[] supportedSchemes() {
        return new String[] {"file", "content", "android.resource"};
    }
}
