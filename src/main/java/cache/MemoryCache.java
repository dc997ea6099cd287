package cache;

import java.util.LinkedHashMap;
import java.util.Map;

/** Values kept in memory by key; callers clear {@link #entries} under the cache's monitor. */
public final class MemoryCache<K, V> {
    public final Map<K, V> entries = new LinkedHashMap<>();

    public synchronized V get(K key) {
        return entries.get(key);
    }

    public synchronized void put(K key, V value) {
        entries.put(key, value);
    }
}
