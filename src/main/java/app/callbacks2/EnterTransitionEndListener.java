/*
 * Transition listener for a top-lists details activity that removes itself from the window's enter
 * transition when that transition ends, so it gets no further callbacks from it.
 */
package app.callbacks2;

import android.transition.Transition;

import com.soltator.activities.TopListsDetailsActivity;

import transitions.SimpleTransitionListener;

public final class EnterTransitionEndListener extends SimpleTransitionListener {
   public final TopListsDetailsActivity activity;

   public EnterTransitionEndListener(TopListsDetailsActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onTransitionEnd(Transition transition) {
      this.activity.getWindow().getEnterTransition().removeListener(this);
   }
}
