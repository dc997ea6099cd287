/*
 * Weak reference with helpers: ifPresent, isReferent and isAlive each read the referent, which may
 * become null after garbage collection.
 */
package app.util.optional;

import java.lang.ref.WeakReference;

public class WeakValue<T> extends WeakReference<T> {

    public WeakValue(T t) {
        super(t);
    }

    public final void ifPresent(ValueConsumer<? super T> valueConsumer) {
        // Reads the referent once into a local, so a collection between the null check and the
        // call cannot pass null to the consumer.
        T t = super.get();
        if (t != null) {
            valueConsumer.accept(t);
        }
    }

    public final boolean isReferent(T t) {
        // Compares by identity, and isReferent(null) is true once the referent has been cleared.
        return t == super.get();
    }

    public final boolean isAlive() {
        return super.get() != null;
    }

    @Override
    public final T get() {
        return super.get();
    }

}
