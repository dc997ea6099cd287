package app.orders.ui;

/** Tells the Google sign-in's listener that no access token could be had. */
public final class StatusRunnable implements Runnable {
    public final GoogleSignInHelper helper;
    public final int status;

    public StatusRunnable(GoogleSignInHelper helper, int status) {
        this.helper = helper;
        this.status = status;
    }

    @Override
    public void run() {
        if (helper.listener != null) {
            helper.listener.onGmailAuthFailed();
        }
    }
}
