package app.imaging;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;

/** roundedimageview's transformation builder under the name the app uses: corner radius (dp), border width (px) and colour. */
public final class RoundedCornersBuilder {
    final RoundedTransformationBuilder builder = new RoundedTransformationBuilder();
    public float borderWidth;

    public void setCornerRadius(float radiusDp) {
        builder.cornerRadiusDp(radiusDp);
    }

    public void setBorderColor(int color) {
        builder.borderColor(color);
    }
}
