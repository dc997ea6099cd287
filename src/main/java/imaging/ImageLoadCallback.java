package imaging;

import com.squareup.picasso.Callback;

/** Picasso's load Callback under the name the app's code uses. */
public interface ImageLoadCallback extends Callback {
}
