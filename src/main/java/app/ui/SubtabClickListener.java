/*
 * A single View.OnClickListener serves two taste profile actions, chosen by the kind given at
 * construction. The target is cast to UserPreferenceActivity on every click.
 */
package app.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import adapters.PreferenceAdapter;

import com.soltator.marketsection.R;
import com.soltator.marketsection.activities.UserPreferenceActivity;

/** R8-merged click listener of the taste profile, picked by kind: 0 goes to the tried page, 1 shows the grapes tab. */
public final class SubtabClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SubtabClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        UserPreferenceActivity activity = (UserPreferenceActivity) target;
        switch (kind) {
            case 0: {
                ViewPager2 pager = activity.binding.pager;
                // The tried page's index comes from the pager's adapter rather than a fixed
                // number, and the pager scrolls there smoothly; the cast expects the pager to hold
                // a PreferenceAdapter.
                pager.setCurrentItem(((PreferenceAdapter) pager.getAdapter()).getPositionFor(PreferenceAdapter.PreferenceValue.TRIED), true);
                return;
            }
            case 1:
                // Puts the grapes adapter into the pager, then records the switch under the grapes
                // tab id.
                activity.setPagerAdapter(activity.grapesAdapter);
                UserPreferenceActivity.trackTabSwitch(R.id.grapes);
                return;
            default:
                // Any other kind fails on click; e.g. kind 2 throws "no click listener 2".
                throw new IllegalStateException("no click listener " + kind);
        }
    }
}
