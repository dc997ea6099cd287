// Stand-in for Remote Config's file store of fetched values (not served).
package configstore;

import android.content.Context;

public final class ConfigStorage {
    public final Context context;
    public final String fileName;

    public ConfigStorage(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
