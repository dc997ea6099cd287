/*
 * Posted UI work that either animates the profile onboarding progress or moves the onboarding card
 * pager forward. The mode field picks the branch in run. target must be of the type that branch
 * casts to, or the cast throws ClassCastException.
 */
package app.profile;

import com.soltator.fragments.ProfileFragment;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.UserPreferenceHost;

import com.soltator.marketsection.activities.UserPreferenceActivity;

import soltator.web.app.R;

/**
 * Runnable with two behaviours chosen by mode. Mode 0 treats target as ProfileFragment and index
 * as a percent. Any other mode treats target as UserPreferenceHost and index as the current card
 * position.
 */
public final class UiUpdateRunnable2 implements Runnable {
   public final int index;
   public final int mode;
   public final Object target;

   public UiUpdateRunnable2(int index, int mode, Object target) {
      this.mode = mode;
      this.target = target;
      this.index = index;
   }

   @Override
   public final void run() {
      int currentMode = this.mode;
      // Stays 0 unless the next position is in range, which gives the wrap: with 5 cards, index 4
      // gives 5, which is not below 5, so the pager goes back to card 0.
      int targetItem = 0;
      switch (currentMode) {
         default: {
            UserPreferenceHost userPreferenceActivity = (UserPreferenceHost)this.target;
            final int position = this.index;
            final UserPreferenceActivity activity = userPreferenceActivity.activity;
            final ViewPager2 onboardingCardsView = (ViewPager2)activity.binding.viewPager;
            final int currentItem = position + 1;
            // Advance to the next card, wrapping around to the first one
            if (currentItem < activity.stylesAdapter.getItemCount() ) {
                targetItem = currentItem;
            }
            // Passing true makes the pager scroll smoothly to the card instead of jumping.
            onboardingCardsView.setCurrentItem(targetItem, true);
            break;
         }
         case 0: {
            final ProfileFragment fragment = (ProfileFragment)this.target;
            final int progress = this.index;

            // The percent text is set first, so it updates even when the bar cannot be animated.
            fragment.onboardingPercent.setText(fragment.getString(R.string.profile_onboarding_percent_complete, new Object[] {progress}));
            // ProgressAnimationListener casts the bar's layout params to ConstraintLayout params
            // on every frame, so the animation only starts when that cast holds.
            if (fragment.onboardingPercentBar.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
               final ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[] {progress});
               valueAnimator.setDuration(1000L);
               valueAnimator.setInterpolator(new DecelerateInterpolator());
               valueAnimator.addUpdateListener(new ProgressAnimationListener(fragment, valueAnimator));
               valueAnimator.start();
               // Returns once the animator has started; the break below is reached only when the
               // params are of another type.
               return;
            }
            break;
         }
      }
   }

}
