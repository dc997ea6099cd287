package rp;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;

/**
 * roundedimageview's RoundedTransformationBuilder under its obfuscated name: a borderColor,
 * b(dp) cornerRadiusDp; fields c the border width in pixels, b oval. Hands on to it.
 */
public final class e_2 {
    final RoundedTransformationBuilder builder = new RoundedTransformationBuilder();
    public float c;
    public boolean b;

    public e_2 a(int color) {
        builder.borderColor(color);
        return this;
    }

    public e_2 b(float radiusDp) {
        builder.cornerRadiusDp(radiusDp);
        return this;
    }
}
