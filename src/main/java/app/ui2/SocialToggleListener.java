/*
 * Handles the share switches in a review list. When a switch toggles, it finds which share option
 * the row stands for and updates both the adapter's checked state and the hosting review-actions
 * fragment. Toggles made while the adapter has ignoreCheckedChanges set are dropped, so rebinding
 * rows does not start logins or store prompts. Turning Facebook on starts a Facebook login.
 * Twitter and Instagram require their app to be installed, and otherwise the option is reverted
 * and the store page opened. Twitter also starts authorization when no stored session is usable.
 */
package app.ui2;

import android.text.TextUtils;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.CoreApplication;

import app.orders.ui.TwitterSessionHelper;
import com.soltator.fragments.ReviewActionsFragment;
import app.profile.TwitterConnectCallback;
import app.system.AppInstallChecker;

import soltator.web.app.R;

public final class SocialToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ReviewsAdapter adapter;
    public final ReviewsAdapter.ShareViewHolder viewHolder;

    public SocialToggleListener(ReviewsAdapter reviewsAdapter, ReviewsAdapter.ShareViewHolder shareViewHolder) {
        this.adapter = reviewsAdapter;
        this.viewHolder = shareViewHolder;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ReviewsAdapter reviewsAdapter = this.adapter;
        RecyclerView.ViewHolder holder = this.viewHolder;
        if (reviewsAdapter.ignoreCheckedChanges) {
            return;
        }
        // The position is read from the holder at event time, so a recycled holder maps to its
        // current row. A position with no share option leaves everything unchanged.
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        ReviewsAdapter.ShareOption option = reviewsAdapter.getShareOption(bindingAdapterPosition);
        if (option != null) {
            // The adapter's checked state is updated first, for every option, before the fragment
            // reacts.
            reviewsAdapter.setShareChecked(option, z);
            // The adapter's listener must be the review actions fragment for this cast to succeed.
            ReviewActionsFragment reviewActionsFragment2 = (ReviewActionsFragment) reviewsAdapter.listener;
            reviewActionsFragment2.getClass();
            ReviewsAdapter.ShareOption facebook = ReviewsAdapter.ShareOption.FACEBOOK;
            ReviewsAdapter.ShareOption instagram = ReviewsAdapter.ShareOption.INSTAGRAM;
            ReviewsAdapter.ShareOption twitter = ReviewsAdapter.ShareOption.TWITTER;
            switch (option) {
                case FACEBOOK:
                    if (z) {
                        ReviewsAdapter fragmentAdapter = reviewActionsFragment2.adapter;
                        // Turning Facebook on hides the hint and redraws adapter position 2 before
                        // the login starts. The login receives the stored profile_modified flag,
                        // which is false when unset.
                        fragmentAdapter.showFacebookHint = false;
                        fragmentAdapter.notifyItemChanged(2);
                        reviewActionsFragment2.loginWithFacebook(CoreApplication.instance.getPreferences().getBoolean("profile_modified", false));
                        reviewActionsFragment2.setShareOption(facebook, z);
                        return;
                    }
                    reviewActionsFragment2.setShareOption(facebook, z);
                    return;
                case TWITTER:
                    if (!z) {
                        reviewActionsFragment2.setShareOption(twitter, z);
                        return;
                    } else if (!AppInstallChecker.isInstalled(reviewActionsFragment2.getActivity(), "com.twitter.android")) {
                        // With the app missing, the option is recorded as off in both the fragment
                        // and the view model, and the user is sent to the store page.
                        reviewActionsFragment2.setShareOption(twitter, false);
                        CoreApplication.showToast(R.string.app_not_installed);
                        reviewActionsFragment2.openPlayStore("com.twitter.android");
                        reviewActionsFragment2.viewModel.setRatingSelected(twitter, false);
                        return;
                    } else {
                        // Start a Twitter login when no stored user name or valid session exists
                        if (TextUtils.isEmpty(CoreApplication.instance.getPreferences().getString("twitter_user_name", null)) || !TwitterSessionHelper.validateTwitterSession()) {
                            reviewActionsFragment2.analyticsTracker.authorize(reviewActionsFragment2.getActivity(), new TwitterConnectCallback(reviewActionsFragment2));
                        }
                        // The option is set on right away, even when authorization has only just
                        // been started.
                        reviewActionsFragment2.setShareOption(twitter, true);
                        return;
                    }
                case INSTAGRAM:
                    if (z && !AppInstallChecker.isInstalled(reviewActionsFragment2.getActivity(), "com.instagram.android")) {
                        reviewActionsFragment2.setShareOption(instagram, false);
                        CoreApplication.showToast(R.string.app_not_installed);
                        reviewActionsFragment2.openPlayStore("com.instagram.android");
                        reviewActionsFragment2.viewModel.setRatingSelected(instagram, false);
                        return;
                    }
                    // Instagram changes go to the view model only, while Facebook and Twitter go
                    // through setShareOption.
                    reviewActionsFragment2.viewModel.setRatingSelected(instagram, z);
                    return;
                default:
                    return;
            }
        }
    }
}
