package imaging;

import com.squareup.picasso.Transformation;

import ol.e0;

/** Picasso's Transformation under the name the app's code uses. */
public interface ImageTransformation extends Transformation, e0 {
}
