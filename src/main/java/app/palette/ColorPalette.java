/*
 * Runs androidx Palette over a bitmap and keeps up to two colours: the vibrant swatch under
 * PRIMARY and the muted one under SECONDARY. A target is left out of the map when Palette finds no
 * such swatch, so callers must handle a missing key.
 */
package app.palette;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

import java.util.EnumMap;
import java.util.Map;

/** androidx Palette's colours of a bitmap, by SwatchTarget. */
public final class ColorPalette {
    public final Map<SwatchTarget, Swatch> swatches = new EnumMap<>(SwatchTarget.class);

    /** A colour found in the bitmap. */
    public static final class Swatch {
        public final int rgb;

        Swatch(int rgb) {
            this.rgb = rgb;
        }
    }

    public static final class Builder {
        final Bitmap bitmap;

        public Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public ColorPalette generate() {
            // Palette's generate runs synchronously on the calling thread.
            Palette palette = Palette.from(bitmap).generate();
            ColorPalette result = new ColorPalette();
            if (palette.getVibrantSwatch() != null) {
                result.swatches.put(SwatchTarget.PRIMARY, new Swatch(palette.getVibrantSwatch().getRgb()));
            }
            if (palette.getMutedSwatch() != null) {
                result.swatches.put(SwatchTarget.SECONDARY, new Swatch(palette.getMutedSwatch().getRgb()));
            }
            return result;
        }
    }
}
