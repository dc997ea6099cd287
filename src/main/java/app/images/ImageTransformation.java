package app.images;

import com.squareup.picasso.Transformation;

/** Picasso's bitmap transformation under the name the app uses. */
public interface ImageTransformation extends Transformation {
}
