package com.stripe.android;

import android.view.View;

import com.soltator.activities.PostUserStoryActivity;

import androidx.lifecycle.Observer;

import com.soltator.jsonModels.IxdaTix;
import com.soltator.marketsection.activities.IxdaTixPresentationActivity;
import com.soltator.marketsection.activities.IxdaTixPreviewActivity;
import com.soltator.marketsection.activities.UserPreferenceActivity;
import com.soltator.views.databinding.ShipToWhiteBinding;

import com.soltator.databasemanager.models.User;
import com.soltator.fragments.ProfileFragment;
import com.soltator.fragments.ReviewActionsFragment;

import app.profile.UserCallback;

/**
 * R8-merged observer of the app's own code, the reaction picked by kind: 12 shows the story image, 18 re-applies the profile
 * after a profile action, 19 takes the refreshed signed-in user into the profile header, 20 redraws the
 * review's place row when the offline places arrive, 23 reloads the taste tabs (and the shown page's count) when a fetched or changed taste profile arrives, 25 shows the club as the backend has it now on its
 * presentation, 26 shows the shipping state on a club's signup preview.
 */
public final class a_2 implements Observer<Object> {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 12:
                // the story screen's image request: the image is shown
                ((com.squareup.picasso.RequestCreator) value).into(((PostUserStoryActivity) target).binderView.storyImage, null);
                return;
            case 18:
                ((ProfileFragment) target).onChanged(null);
                return;
            case 19: {
                ProfileFragment fragment = ((UserCallback) target).host;
                fragment.user = (User) value;
                fragment.scheduleProfileUpdate();
                return;
            }
            case 20:
                ((ReviewActionsFragment) target).adapter.notifyItemChanged(0);
                return;
            case 23: {
                UserPreferenceActivity activity = (UserPreferenceActivity) target;
                activity.stylesAdapter.reload();
                activity.grapesAdapter.reload();
                activity.regionsAdapter.reload();
                // the shown page's count, which its selection wrote
                adapters.PreferenceAdapter shown = (adapters.PreferenceAdapter) activity.binding.pager.getAdapter();
                activity.binding.subHeader.setText(shown.getSubtitle((adapters.PreferenceAdapter.PreferenceValue) shown.pages.get(activity.binding.pager.getCurrentItem())));
                return;
            }
            case 25:
                ((IxdaTixPresentationActivity) target).adapter.setClub((IxdaTix) value);
                return;
            case 26: {
                ShipToWhiteBinding shipTo = ((IxdaTixPreviewActivity) target).binding.shipTo;
                if (value != null && !((String) value).isEmpty()) {
                    shipTo.shipTo.setText((String) value);
                    shipTo.getRoot().setVisibility(View.VISIBLE);
                }
                return;
            }
            default:
                throw new IllegalStateException("no observer " + kind);
        }
    }
}
