package lb;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PlatformKt;

/** kotlinx.serialization helpers under their obfuscated names (g is internal to the library). */
public final class a_2 {
    private a_2() {
    }

    /** The class's serializer made for the type arguments' serializers, or null. */
    @SafeVarargs
    public static <T> KSerializer<T> g(KClass<T> kClass, KSerializer<Object>... typeArgs) {
        return PlatformKt.constructSerializerForGivenTypeArgs(kClass, typeArgs);
    }

    /** The serializer that also takes null. */
    public static <T> KSerializer<T> n(KSerializer<T> serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }
}
