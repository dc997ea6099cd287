// Stand-in for androidx.profileinstaller's ProfileInstaller under its obfuscated name (the library is not
// on the class path): b() writes the app's baseline profile; there is none here, so it reports that.
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.Executor;

public final class b_2 {
    /** The diagnostics sink: it gets a result code. */
    public interface Diagnostics {
        void onResultReceived(int code, Object data);
    }

    /** Result code: no profile to write. */
    public static final int RESULT_NOT_WRITTEN = 1;
    public static final Diagnostics a = (code, data) -> { };

    public static void b(Context context, Executor executor, Diagnostics diagnostics, boolean force) {
        executor.execute(() -> diagnostics.onResultReceived(RESULT_NOT_WRITTEN, null));
    }
}
