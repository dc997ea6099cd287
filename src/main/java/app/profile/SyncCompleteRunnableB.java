/*
 * Starts a sync on the given IxdaTixSyncB. On success, it posts a b1_2 runnable, built from that
 * task and 27, to the host fragment's UI thread, as long as the activity is present and not
 * finishing.
 */
package app.profile;

import com.soltator.fragments.ProfileFragment;
import java.io.IOException;

import app.sync.SyncListener;
import app.ixdatix.ui.IxdaTixSyncB;

public final class SyncCompleteRunnableB implements Runnable {
    public final ProfileFragment host;
    public final IxdaTixSyncB task;

    public SyncCompleteRunnableB(ProfileFragment profileFragment2, IxdaTixSyncB ixdaTixSyncB) {
        this.host = profileFragment2;
        this.task = ixdaTixSyncB;
    }

    @Override
    public synchronized void run() {
        try {
            // onError does nothing, and the catch below discards an IOException from sync, so a
            // failed sync leaves no trace.
            this.task.sync(new SyncListener() {
                @Override
                public void onError() {
                }

                @Override
                public void onSuccess() {
                    if (SyncCompleteRunnableB.this.host.getActivity() != null && !SyncCompleteRunnableB.this.host.getActivity().isFinishing()) {
                        SyncCompleteRunnableB.this.host.getActivity().runOnUiThread(new androidx.appcompat.widget.b1_2(SyncCompleteRunnableB.this.task, 27));
                    }
                }
            });
        } catch (IOException unused) {
        }
    }
}
