/*
 * Click listener that passes every tap on its view to the fragment's static scan-button handler,
 * with the fragment given at construction.
 */
package app.profile;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
   public final VintageScanFragment scanFragment;

   public ButtonClickListener(final VintageScanFragment scanFragment) {
      this.scanFragment = scanFragment;
   }

   @Override
   public final void onClick(View view) {
      VintageScanFragment.onScanButtonClick(this.scanFragment);
   }
}
