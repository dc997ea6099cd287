package core;

import androidx.lifecycle.MutableLiveData;

import com.soltator.restmanager.models.WinePreferenceProfileBackend;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The users' wine preference profiles last fetched, by user id. */
public final class WinePreferenceCache {
    public static final Map<Long, WinePreferenceProfileBackend> profiles = new ConcurrentHashMap<>();
    /** The states of the screens showing the profile, each told of the profile stored. */
    public static final Set<MutableLiveData<WinePreferenceProfileBackend>> watchers = ConcurrentHashMap.newKeySet();

    private WinePreferenceCache() {
    }

    public static void store(long userId, WinePreferenceProfileBackend profile) {
        profiles.put(userId, profile);
        for (MutableLiveData<WinePreferenceProfileBackend> watcher : watchers) {
            watcher.postValue(profile);
        }
    }
}
