/*
 * Countdown timer that waits out its delay and then settles the scan screen. When it ends, it
 * flips the fragment's view flipper to a preset child. It then shows the completed state or the
 * failed state, depending on the vintage's label scan. onTick is empty, so only the end of the
 * countdown has an effect.
 */
package app.profile;

import android.os.CountDownTimer;

import com.soltator.databasemanager.othermodels.UploadStatus;
import com.soltator.databasemanager.models.LabelScan;
import com.soltator.databasemanager.models.UserVintage;

public final class VintageScanCountdown extends CountDownTimer {
   public final VintageScanFragment scanFragment;
   public final int displayedChild;

   public VintageScanCountdown(final VintageScanFragment scanFragment, final long millisInFuture, final long countDownInterval, final int displayedChild) {
      super(millisInFuture, countDownInterval);
      this.scanFragment = scanFragment;
      this.displayedChild = displayedChild;
   }

   @Override
   public final void onFinish() {
      this.scanFragment.flipper.setDisplayedChild(this.displayedChild);
      final UserVintage vintage = this.scanFragment.vintage;
      LabelScan labelScan;
      if (vintage == null) {
         labelScan = null;
      } else {
         labelScan = vintage.getLabelScan();
      }
      // Success needs a label scan whose upload status is Completed; a missing vintage, a missing
      // scan or any other status shows the failure state.
      if (labelScan != null && UploadStatus.Completed == labelScan.getUpload_status()) {
         this.scanFragment.showCompletedScan();
      } else {
         this.scanFragment.showScanFailed();
      }
   }

   @Override
   public final void onTick(final long millisUntilFinished) {
   }
}
