package com.soltator.views;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.soltator.CoreApplication;
import com.squareup.picasso.Picasso;

import imaging.ImageTransformation;

/** The app's Picasso image shapes: round profile pictures (plain or with a border), rounded wine pictures. */
public final class PicassoHelper {
    public static final ImageTransformation profileImageTransformation = new Shape("profile", -1, 0);
    public static final ImageTransformation borderedProfileImageTransformation = new Shape("profile-bordered", -1, 2);
    public static final ImageTransformation transformationCornerRadiusFive = new Shape("corner-5", 5, 0);
    public static final ImageTransformation wineImageTransformation = new Shape("wine", 4, 0);

    private PicassoHelper() {
    }

    public static Drawable getUserPlaceholderImage() {
        return ContextCompat.getDrawable(CoreApplication.appContext, R.drawable.ic_user_placeholder_round);
    }

    /** Loads the image into Picasso's cache, to be shown later. */
    public static void fetch(Uri uri) {
        Picasso.get().load(uri).fetch();
    }

    /** Crops a picture to a circle (radius -1) or rounds its corners (radius in dp), with an optional white border. */
    private static final class Shape implements ImageTransformation {
        private final String key;
        private final float radiusDp;
        private final float borderDp;

        Shape(String key, float radiusDp, float borderDp) {
            this.key = key;
            this.radiusDp = radiusDp;
            this.borderDp = borderDp;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            float density = CoreApplication.appContext.getResources().getDisplayMetrics().density;
            int width = source.getWidth();
            int height = source.getHeight();
            if (radiusDp < 0) {
                width = height = Math.min(source.getWidth(), source.getHeight());
            }
            Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            canvas.translate((width - source.getWidth()) / 2f, (height - source.getHeight()) / 2f);
            RectF bounds = new RectF((source.getWidth() - width) / 2f, (source.getHeight() - height) / 2f,
                    (source.getWidth() + width) / 2f, (source.getHeight() + height) / 2f);
            float radius = radiusDp < 0 ? width / 2f : radiusDp * density;
            canvas.drawRoundRect(bounds, radius, radius, paint);
            if (borderDp > 0) {
                Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
                border.setStyle(Paint.Style.STROKE);
                border.setColor(Color.WHITE);
                border.setStrokeWidth(borderDp * density);
                bounds.inset(borderDp * density / 2, borderDp * density / 2);
                canvas.drawRoundRect(bounds, radius, radius, border);
            }
            if (output != source) {
                source.recycle();
            }
            return output;
        }

        @Override
        public String key() {
            return key;
        }
    }
}
