package ay;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

/** kotlinx.serialization's serializer lookups under their obfuscated names. */
public final class h_2 {
    private h_2() {
    }

    /** The module's serializer for the type. */
    public static KSerializer<Object> Z(SerializersModule module, KType type) {
        return SerializersKt.serializer(module, type);
    }

    /** The class's own serializer, or null. */
    public static <T> KSerializer<T> a0(KClass<T> kClass) {
        return SerializersKt.serializerOrNull(kClass);
    }
}
