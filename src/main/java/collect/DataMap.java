package collect;

import java.util.HashMap;

/** A push message's data: its string extras by key. */
public final class DataMap<K, V> extends HashMap<K, V> {
}
