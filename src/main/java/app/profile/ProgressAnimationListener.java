/*
 * Animation update listener that turns the animator's current value, read as a percent, into the
 * width fraction of the profile fragment's onboarding bar. On each frame it sets
 * matchConstraintPercentWidth to value / 100, so 40 becomes 0.4. It then requests layout so the
 * new width is applied.
 */
package app.profile;

import com.soltator.fragments.ProfileFragment;
import android.animation.ValueAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
   public final ProfileFragment fragment;
   public final ValueAnimator animator;

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      ProfileFragment profileFragment = this.fragment;
      ValueAnimator valueAnimator = this.animator;
      ((ConstraintLayout.LayoutParams)profileFragment.onboardingPercentBar.getLayoutParams()).matchConstraintPercentWidth = ((Float)valueAnimator.getAnimatedValue()).floatValue() / 100.0f;
      profileFragment.onboardingPercentBar.requestLayout();
   }

   public ProgressAnimationListener(ProfileFragment fragment, ValueAnimator animator) {
      this.fragment = fragment;
      this.animator = animator;
   }
}
