/*
 * Starts a sync on the given IxdaTixSync. On success, it posts a b1_2 runnable, built from that
 * task and 27, to the host fragment's UI thread, but only while the fragment's activity exists and
 * is not finishing.
 */
package app.profile;

import com.soltator.fragments.ProfileFragment;
import java.io.IOException;

import app.sync.SyncListener;
import app.ixdatix.ui.IxdaTixSync;

public final class SyncCompleteRunnable implements Runnable {
    public final ProfileFragment host;
    public final IxdaTixSync task;

    public SyncCompleteRunnable(ProfileFragment profileFragment2, IxdaTixSync ixdaTixSync) {
        this.host = profileFragment2;
        this.task = ixdaTixSync;
    }

    @Override
    public synchronized void run() {
        try {
            // Errors reported through onError and any IOException thrown by sync are both dropped
            // without any feedback.
            this.task.sync(new SyncListener() {
                @Override
                public void onError() {
                }

                @Override
                public void onSuccess() {
                    if (SyncCompleteRunnable.this.host.getActivity() != null && !SyncCompleteRunnable.this.host.getActivity().isFinishing()) {
                        SyncCompleteRunnable.this.host.getActivity().runOnUiThread(new androidx.appcompat.widget.b1_2(SyncCompleteRunnable.this.task, 27));
                    }
                }
            });
        } catch (IOException unused) {
        }
    }
}
