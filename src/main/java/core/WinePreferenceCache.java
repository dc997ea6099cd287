package core;

import androidx.lifecycle.MutableLiveData;

import com.soltator.restmanager.models.WinePreferenceProfileBackend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The users' wine preference profiles last fetched, by user id. */
public final class WinePreferenceCache {
    public static final Map<Long, WinePreferenceProfileBackend> profiles = new ConcurrentHashMap<>();
    /** The profile stored last, for the screens that show it. */
    public static final MutableLiveData<WinePreferenceProfileBackend> latest = new MutableLiveData<>();

    private WinePreferenceCache() {
    }

    public static void store(long userId, WinePreferenceProfileBackend profile) {
        profiles.put(userId, profile);
        latest.postValue(profile);
    }
}
