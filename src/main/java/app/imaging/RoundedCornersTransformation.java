/*
 * Builds one Picasso transformation from a RoundedCornersBuilder and forwards both the bitmap
 * transform and the cache key to it.
 */
package app.imaging;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/** The rounded-corner transformation a RoundedCornersBuilder describes. */
public final class RoundedCornersTransformation implements Transformation {
    private final Transformation transformation;

    public RoundedCornersTransformation(RoundedCornersBuilder config) {
        // The border width is read only here, when this object is made, and is written into the
        // builder that config shares.
        transformation = config.builder.borderWidth(config.borderWidth).build();
    }

    @Override
    public Bitmap transform(Bitmap source) {
        return transformation.transform(source);
    }

    @Override
    public String key() {
        return transformation.key();
    }
}
