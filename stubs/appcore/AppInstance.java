// Stand-in for Firebase's app instance (Firebase is not served): the application context and the app's options,
// readable until the instance is deleted.
package appcore;

import android.content.Context;

public final class AppInstance {
    public static final class Options {
        public final String applicationId;

        public Options(String applicationId) {
            this.applicationId = applicationId;
        }
    }

    public final Context applicationContext;
    public final Options options;
    public volatile boolean deleted;

    public AppInstance(Context context, Options options) {
        this.applicationContext = context.getApplicationContext();
        this.options = options;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("App instance was deleted");
        }
    }
}
