/*
 * Immutable holder for a value that may be null; EMPTY is one shared holder for null, and
 * ifPresent calls the consumer only when a value is held.
 */
package app.util.optional;

public final class MaybeValue<T> {

    public static final MaybeValue EMPTY = new MaybeValue<>(null);

    public final T value;

    public MaybeValue(T t) {
        value = t;
    }

    public final void ifPresent(ValueConsumer<? super T> valueConsumer) {
        T t = value;
        if (t != null) {
            valueConsumer.accept(t);
        }
    }

}
