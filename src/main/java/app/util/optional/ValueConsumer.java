package app.util.optional;

/**
 * Callback that receives one value, used by the ifPresent methods of MaybeValue and WeakValue.
 */
public interface ValueConsumer<T> {
    void accept(T value);
}
