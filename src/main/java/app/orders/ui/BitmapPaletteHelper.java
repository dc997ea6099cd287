/*
 * Supplies shared image transformations for loaded bitmaps and extracts a palette color from a
 * bitmap. A static initializer builds a rounded-corner transformation and a grey-background
 * transformation. getTransformations lazily puts both into one shared list, grey first.
 * getDominantColor runs a palette over the bitmap and returns the primary or secondary swatch
 * color, falling back to a color the caller supplies.
 */
package app.orders.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.Log;

import app.compat.ContextColors;
import app.images.ImageTransformation;
import app.imaging.RoundedCornersBuilder;
import app.imaging.RoundedCornersTransformation;
import app.palette.ColorPalette;
import app.palette.SwatchTarget;
import com.soltator.CoreApplication;
import com.soltator.views.R;

import java.util.ArrayList;

public final class BitmapPaletteHelper {
    public static ImageTransformation greyBackgroundTransform;
    public static RoundedCornersTransformation defaultOptions;
    public static final ArrayList cachedTransforms;

    /**
     * Fills the list only on first use and returns the shared list itself, so anything a caller
     * adds or removes persists across calls. Because of the insertion order, the grey fill runs
     * before rounding.
     */
    public static ArrayList getTransformations( ) {
        ArrayList transformations = cachedTransforms;
        if (transformations.isEmpty()) {
            transformations.add(greyBackgroundTransform);
            transformations.add(defaultOptions);
        }
        return transformations;
    }

    static {
        // Corners of radius 4 with a transparent border.
        RoundedCornersBuilder filter = new RoundedCornersBuilder();
        filter.setCornerRadius(4f);
        filter.borderWidth = androidx.compose.ui.platform.d2_2.H(0.65F);
        filter.setBorderColor(android.R.color.transparent);
        defaultOptions = new RoundedCornersTransformation(filter);
        greyBackgroundTransform = new ImageTransformation() {
            @Override
            public Bitmap transform(final Bitmap bitmap) {
                // RGB_565 has no alpha channel, so transparent source pixels show the smoke_bright
                // fill instead of staying transparent.
                final Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
                createBitmap.eraseColor(ContextColors.getColor(CoreApplication.instance, R.color.smoke_bright));
                new Canvas(createBitmap).drawBitmap(bitmap, new Matrix(), null);
                // The input bitmap is recycled here, so callers must not use it after the
                // transform.
                bitmap.recycle();
                return createBitmap;
            }

            @Override
            public String key() {
                return "grey_background";
            }
        };
        cachedTransforms = new ArrayList<>();
    }


    /**
     * Mode 1 picks the PRIMARY swatch; every other mode picks SECONDARY. A missing swatch returns
     * defaultColor. Any exception during palette generation also returns defaultColor and is
     * logged under "ViewHelper".
     */
    public static int getDominantColor(final Bitmap bitmap, final int defaultColor, final int mode) {
        try {
            if (mode == 1) {
                final ColorPalette.Swatch primarySwatch = (ColorPalette.Swatch) new ColorPalette.Builder((Bitmap)bitmap).generate().swatches.getOrDefault(SwatchTarget.PRIMARY, null);
                int primaryColor;
                if (primarySwatch != null) {
                    primaryColor = primarySwatch.rgb;
                }
                else {
                    primaryColor = defaultColor;
                }
                return primaryColor;
            }
            final ColorPalette.Swatch secondarySwatch = (ColorPalette.Swatch) new ColorPalette.Builder((Bitmap)bitmap).generate().swatches.getOrDefault(SwatchTarget.SECONDARY, null);
            int secondaryColor;
            if (secondarySwatch != null) {
                secondaryColor = secondarySwatch.rgb;
            }
            else {
                secondaryColor = defaultColor;
            }
            return secondaryColor;
        }
        catch (Exception ex) {
            Log.e("ViewHelper", String.valueOf(ex.getMessage()));
            return defaultColor;
        }
    }
}
