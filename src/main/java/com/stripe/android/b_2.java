package com.stripe.android;

import com.soltator.activities.PostUserStoryActivity;

import androidx.lifecycle.Observer;

import com.soltator.fragments.ProfileFragment;
import com.soltator.fragments.ReviewActionsFragment;
import com.soltator.jsonModels.IxdaTix;

/**
 * R8-merged observer of the app's own code, the reaction picked by kind: 13 enables publishing a story, 19 shows the wine club in the
 * profile header, 20 offers the share toggles only for a new rating.
 */
public final class b_2 implements Observer<Object> {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 13: {
                // the story screen's publish action is enabled while posting is allowed
                android.view.MenuItem publish = ((PostUserStoryActivity) target).binderView.toolbar.getMenu().findItem(soltator.web.app.R.id.action_publish);
                if (publish != null) {
                    publish.setEnabled(Boolean.TRUE.equals(value));
                }
                return;
            }
            case 19: {
                ProfileFragment fragment = (ProfileFragment) target;
                fragment.ixdaTix = (IxdaTix) value;
                fragment.scheduleProfileUpdate();
                return;
            }
            case 20: {
                ReviewActionsFragment fragment = (ReviewActionsFragment) target;
                fragment.adapter.disableSharingOptions = !Boolean.TRUE.equals(value);
                fragment.adapter.notifyDataSetChanged();
                return;
            }
            default:
                throw new IllegalStateException("no observer " + kind);
        }
    }
}
