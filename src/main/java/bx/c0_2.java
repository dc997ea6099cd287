package bx;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.HashMapSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;

/** kotlinx.serialization's map serializers (internal to the library) under their obfuscated name. */
public final class c0_2 {
    private c0_2() {
    }

    /** Kind 0: HashMap, else LinkedHashMap. */
    public static <K, V> KSerializer<?> a(KSerializer<K> key, KSerializer<V> value, int kind) {
        return kind == 0 ? new HashMapSerializer<>(key, value) : new LinkedHashMapSerializer<>(key, value);
    }
}
