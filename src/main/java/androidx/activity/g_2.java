package androidx.activity;

import com.soltator.activities.EditorialArticleActivity;
import com.soltator.checkout.activities.IxdaTixOrderSummaryActivity;
import com.soltator.models.OneVintage;

import database.AppHolder;
import com.soltator.fragments.FindFriendsFragment;
import com.soltator.fragments.ProfileFragment;

import orders.CouponReminderDialog;

/**
 * The app's R8-merged runnables, parked in this package; {@code kind} picks one: 11 loads an editorial article's
 * wines from the database (then shows them), 21 shows the club order
 * summary once its club is found, 24 ends a find-friends
 * name search page (the request count drops, scroll loading resumes), 25 recounts the own profile's
 * onboarding progress, 29 shows the voucher reminder.
 */
public final class g_2 implements Runnable {
    public final Object target;
    public final int kind;

    public g_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                EditorialArticleActivity activity = (EditorialArticleActivity) target;
                for (OneVintage item : activity.contentItems.oneVintages) {
                    item.vintage = AppHolder.getVintageDao().load(item.vintageId);
                    item.callComplete = true;
                }
                activity.runOnUiThread(activity.articleAdapter.callback);
                return;
            }
            case 21:
                ((IxdaTixOrderSummaryActivity) target).showIxdaTix();
                return;
            case 24: {
                FindFriendsFragment fragment = (FindFriendsFragment) target;
                FindFriendsFragment.onRequestFinished(fragment);
                fragment.friendsRecyclerView.enableOnScrollListener();
                return;
            }
            case 25:
                ((ProfileFragment) target).updateOnboardingProgress();
                return;
            case 29:
                // The voucher reminder, shown a moment after the checkout opened.
                ((CouponReminderDialog) target).show();
                return;
            default:
                throw new IllegalStateException("no runnable " + kind);
        }
    }
}
