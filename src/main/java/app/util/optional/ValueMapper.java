package app.util.optional;

/**
 * Function from one value of type T to a result of type S, with a single apply method.
 */
public interface ValueMapper<T, S> {

    S apply(T value);
}
