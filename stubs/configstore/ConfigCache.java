// Stand-in for Remote Config's cache of fetched values (not served): the stored file and the last
// read.
package configstore;

import com.google.android.gms.tasks.Task;

public final class ConfigCache {
    public final ConfigStorage storage;
    public Task<?> cachedTask;

    public ConfigCache(ConfigStorage storage) {
        this.storage = storage;
    }
}
