/*
 * Shared image helpers: four ready-made transformations built from one rounding class, each with
 * its own key. There is also the round user placeholder, and a fetch that loads a Uri with no
 * target.
 */
package com.soltator.views;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.soltator.CoreApplication;

import imaging.ImageTransformation;
import imaging.PicassoInstance;

import soltator.web.app.R;

/** The image transformations the app's images use, the user placeholder and a prefetch. */
public final class PicassoHelper {
    /** Crops to a circle. */
    public static final ImageTransformation profileImageTransformation = new Rounded("circle", -1f, 0);
    /** A circle with a white ring. */
    public static final ImageTransformation borderedProfileImageTransformation = new Rounded("bordered", -1f, 4);
    /** Corners rounded by five pixels. */
    public static final ImageTransformation transformationCornerRadiusFive = new Rounded("corners5", 5f, 0);
    /** Wine pictures: corners rounded by four pixels. */
    public static final ImageTransformation wineImageTransformation = new Rounded("wine", 4f, 0);

    private PicassoHelper() {
    }

    public static Drawable getUserPlaceholderImage() {
        return ContextCompat.getDrawable(CoreApplication.getContext(), R.drawable.user_placeholder_round);
    }

    public static void fetch(Uri uri) {
        PicassoInstance.get().load(uri).fetch(null);
    }

    /** Rounds the corners by radius (a circle when negative), drawing a ring of the given width. */
    static final class Rounded implements ImageTransformation {
        private final String key;
        private final float radius;
        private final int ring;

        Rounded(String key, float radius, int ring) {
            this.key = key;
            this.radius = radius;
            this.ring = ring;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            // For a circle, the shorter side sets a square output. Other shapes keep the source
            // size.
            int size = Math.min(source.getWidth(), source.getHeight());
            boolean circle = radius < 0;
            int width = circle ? size : source.getWidth();
            int height = circle ? size : source.getHeight();
            Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The circle case cuts out the centre square: a 300×200 source gives a 200×200 cut
            // starting at x 50, y 0.
            Bitmap cropped = circle ? Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size) : source;
            // CLAMP never shows, since the shader bitmap has exactly the output's size.
            paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // On a square, a radius of half the side turns the rounded rectangle into a full
            // circle.
            float r = circle ? size / 2f : radius;
            canvas.drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
            if (ring > 0) {
                Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                ringPaint.setStyle(Paint.Style.STROKE);
                ringPaint.setStrokeWidth(ring);
                ringPaint.setColor(0xFFFFFFFF);
                // The ring rectangle is inset by half the stroke width so the stroke, centred on
                // the path, stays inside the bitmap. E.g. ring 4 insets by 2.
                canvas.drawRoundRect(new RectF(ring / 2f, ring / 2f, width - ring / 2f, height - ring / 2f), r, r, ringPaint);
            }
            // The cut may be the source itself when createBitmap returns it unchanged, hence the
            // check. A separate cut is recycled after drawing, since the output holds its own
            // pixels.
            if (cropped != source) {
                cropped.recycle();
            }
            // The source is recycled here, so callers must not use it after transform returns.
            source.recycle();
            return out;
        }

        @Override
        public String key() {
            return key;
        }
    }
}
