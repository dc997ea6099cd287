package app.callbacks2;

import com.google.android.material.appbar.AppBarLayout;
import com.soltator.marketsection.activities.UserPreferenceActivity;

/** R8-merged app bar offset listener of the app's own code, picked by kind: 1 shrinks the taste profile's sub-tab buttons as its bar collapses. */
public final class OffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    public final Object target;
    public final int kind;

    public OffsetChangedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (kind != 1) {
            throw new IllegalStateException("no offset listener " + kind);
        }
        int range = appBarLayout.getTotalScrollRange();
        ((UserPreferenceActivity) target).scaleControls(range == 0 ? 1f : 1f - Math.abs(verticalOffset) / (float) range);
    }
}
