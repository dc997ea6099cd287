package ol;

import com.squareup.picasso.Transformation;

/** Picasso's Transformation under its obfuscated name. */
public interface e0 extends Transformation {
}
