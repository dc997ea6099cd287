// Stand-in for the customer-service SDK's case client (the SDK is not served): one shared client with its session
// configuration; there is no support service here, so starting a case session always fails.
package caseui;

import android.content.Context;

public final class CaseClient {
    public interface CompletionListener {
        void onComplete(boolean started);
    }

    /** What start() gives: told once the session has started or failed to. */
    public static final class Start {
        private final boolean started;

        Start(boolean started) {
            this.started = started;
        }

        public void onComplete(CompletionListener listener) {
            listener.onComplete(started);
        }
    }

    public static CaseClient instance;
    public final Context context;
    public Object config;
    public CaseSession session;

    public CaseClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Start start() {
        return new Start(false);
    }
}
