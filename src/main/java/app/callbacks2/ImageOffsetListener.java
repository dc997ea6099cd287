package app.callbacks2;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

/** R8-merged app bar offset listener; kind 1: the header image (the referral screen's) fades as the bar collapses. */
public final class ImageOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final View view;
    public final int kind;

    public ImageOffsetListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        if (range > 0) {
            view.setAlpha(1f - Math.abs(verticalOffset) / (float) range);
        }
    }
}
