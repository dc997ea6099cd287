package app.callbacks2;

import com.soltator.activities.SplashActivity;

/** R8-merged steps of the splash, by kind: 1 ends a sign-in recovery and goes on with the start. */
public final class SplashStepRunnable implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public SplashStepRunnable(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            activity.oauthRecoveryInProgress = false;
            activity.continueStartup();
        }
    }
}
