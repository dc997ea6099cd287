/*
 * Dialog button listener that finishes the preview activity whichever button was pressed, since
 * the button argument is ignored.
 */
package app.camera;

import android.content.DialogInterface;

import com.soltator.camera.ScanPreviewActivity;

public final class ScanPreviewCloseListener implements DialogInterface.OnClickListener {

    public final ScanPreviewActivity activity;

    public ScanPreviewCloseListener(ScanPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}
