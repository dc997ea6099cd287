package imaging;

import com.squareup.picasso.Transformation;


/** Picasso's Transformation under the name the app's code uses. */
public interface ImageTransformation extends Transformation {
}
