package rp;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/** The transformation that roundedimageview's builder builds, under its obfuscated name. Hands on to it. */
public final class d_2 implements com.squareup.picasso.Transformation {
    private final Transformation transformation;

    public d_2(e_2 config) {
        transformation = config.builder.borderWidth(config.c).oval(config.b).build();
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
