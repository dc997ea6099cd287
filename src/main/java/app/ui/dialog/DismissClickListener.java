/*
 * Click listener that dismisses the dialog whichever button or item was pressed, ignoring i2.
 */
package app.ui.dialog;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

        @Override
        public final void onClick(DialogInterface dialogInterface, int i2) {
            dialogInterface.dismiss();
        }
    }
