/*
 * Fades the toolbar title in and the large title out as the app bar collapses. At offset 0 the
 * large title is opaque and the toolbar title transparent; fully collapsed, it is the reverse.
 */
package app.ui;

import android.graphics.Color;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.soltator.marketsection.activities.PageDetailBaseActivity;

public final class TitleFadeListener implements AppBarLayout.OnOffsetChangedListener {
    public final PageDetailBaseActivity activity;

    public TitleFadeListener(PageDetailBaseActivity pageDetailBaseActivity) {
        this.activity = pageDetailBaseActivity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        PageDetailBaseActivity pageDetailBaseActivity = this.activity;
        int defaultIndex = PageDetailBaseActivity.DEFAULT_INDEX;
        pageDetailBaseActivity.getClass();
        // Map the collapse offset to a toolbar title alpha; the title only fades in near the end of the collapse.
        int round = Math.round(65025.0f / appBarLayout.getTotalScrollRange() / 255.0f * -verticalOffset);
        // 65025 / 255 is 255, so the raw value is 255 times the collapsed fraction. This check
        // forces 255 when fully collapsed, including when the scroll range is zero.
        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            round = 255;
        }
        if (round >= 255) {
            round = 255;
        }
        // Below 128 the toolbar title stays hidden. From 128 to 249 a log curve applies: 191
        // becomes ln(138 / 75) * 255, about 155, and 128 becomes 0.
        if (round < 128) {
            round = 0;
        } else if (round < 250) {
            round -= 53;
            round = (int) (Math.log(round / 75.0f) * 255.0d);
        }
        pageDetailBaseActivity.toolbar.setTitleTextColor(Color.argb(round, 255, 255, 255));
        pageDetailBaseActivity.toolbar.setSubtitleTextColor(Color.argb(round, 255, 255, 255));
        TextView titleView = pageDetailBaseActivity.titleView;
        titleView.setTextColor(Color.argb(255 - round, 255, 255, 255));
        pageDetailBaseActivity.subTitleView.setTextColor(Color.argb(255 - round, 255, 255, 255));
    }
}
