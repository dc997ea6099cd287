/*
 * Applies one deferred UI change to a target passed in as Object: kind picks the target type and
 * flag picks the outcome. Kind 1 swaps two onboarding pager views, kind 0 updates a mentions list,
 * and every other kind acts on a merchandizing activity. The target must match the kind, or the
 * cast in run throws.
 */
package app.profile;

import android.view.View;

import com.soltator.fragments.MentionsFragment;
import com.soltator.fragments.ProfileOnboardingPagerFragment;
import com.soltator.wine_adventure.activities.MerchandizingFlurpActivity;

import app.ui2.UserDiffCallback;
import app.ui2.UserListAdapter;

public final class UiUpdateRunnable implements Runnable
{
    public final Object target;

    public final boolean flag;

    public final int kind;

    public UiUpdateRunnable(int kind, Object target, boolean flag)
    {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 1:
                ProfileOnboardingPagerFragment info = (ProfileOnboardingPagerFragment) target;
                boolean mIsFinished = flag;
                // When flag is true, the first view is hidden and the second shown; when false,
                // the reverse.
                info.firstView.setVisibility(mIsFinished ? View.GONE : View.VISIBLE);
                info.secondView.setVisibility(mIsFinished ? View.VISIBLE : View.GONE);
                break;
            // This branch sits before case 0 but ends in break, so no branch falls into another.
            default:
                MerchandizingFlurpActivity info2 = (MerchandizingFlurpActivity) target;
                boolean mIsFinished2 = flag;
                // When true, the activity finishes after its exit transition. When false, the app
                // bar is set to the activity's stored expanded state.
                if (mIsFinished2) {
                    MerchandizingFlurpActivity activity = (MerchandizingFlurpActivity) info2;
                    activity.supportFinishAfterTransition();
                } else {
                    info2.binding.appBar.setExpanded(((MerchandizingFlurpActivity) info2).expanded);
                }
                break;
            case 0:
                MentionsFragment info3 = (MentionsFragment) target;
                boolean mIsFinished3 = flag;
                UserListAdapter adapter = info3.adapter;
                // The diff runs only when showingResults actually changes. With a null adapter,
                // nothing is updated.
                if (adapter != null && adapter.showingResults != mIsFinished3) {
                    adapter.showingResults = mIsFinished3;
                    androidx.recyclerview.widget.DiffUtil.calculateDiff(new UserDiffCallback(adapter, mIsFinished3)).dispatchUpdatesTo(adapter);
                }

                // When false, both views are left as they are.
                if (mIsFinished3) {
                    info3.binding.mentionsRecyclerView.setVisibility(View.VISIBLE);
                    info3.binding.noUsersFound.setVisibility(View.GONE);
                }
        }
    }
}
