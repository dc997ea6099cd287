package r8;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlinx.serialization.internal.Platform_commonKt;

/** kotlinx.serialization's class-of-a-type (internal to the library) under its obfuscated name. */
public final class b_2 {
    private b_2() {
    }

    public static KClass<Object> B(KType type) {
        return Platform_commonKt.kclass(type);
    }
}
