/*
 * Runnable that performs one of two UI steps on a wine-details activity, chosen by kind.
 */
package app.callbacks2;

import com.soltator.activities.BaseWineDetailsActivity;

import helpers.BottleImageUtils;

public final class DetailsActivityRunnable implements Runnable {
   public final int kind;
   public final BaseWineDetailsActivity activity;

   public DetailsActivityRunnable(BaseWineDetailsActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void run() {
      BaseWineDetailsActivity host;
      switch(this.kind) {
         // Kind 0 makes the bottle view visible and loads the bottle image URI; any other kind
         // reveals the animation container and starts the same animation on both animated views.
         case 0:
            host = this.activity;
            host.binding.bottleView.setVisibility(0);
            host.binding.bottleView.loadBottleUri(BottleImageUtils.getBottleUri(host.bottleImage));
            break;
         default:
            host = this.activity;
            host.binding.animationContainer.setVisibility(0);
            host.binding.firstAnimatedView.startAnimation(host.viewAnimation);
            host.binding.secondAnimatedView.startAnimation(host.viewAnimation);
      }

   }
}
