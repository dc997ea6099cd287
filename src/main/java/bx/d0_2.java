package bx;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.HashSetSerializer;
import kotlinx.serialization.internal.LinkedHashSetSerializer;

/** kotlinx.serialization's set serializers (internal to the library) under their obfuscated name. */
public final class d0_2 {
    private d0_2() {
    }

    /** Kind 0: HashSet, else LinkedHashSet. */
    public static <E> KSerializer<?> a(KSerializer<E> element, int kind) {
        return kind == 0 ? new HashSetSerializer<>(element) : new LinkedHashSetSerializer<>(element);
    }
}
