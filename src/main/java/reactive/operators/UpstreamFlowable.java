package reactive.operators;

import io.reactivex.Flowable;

/**
 * Abstract base class for Flowable operators/transformations of an upstream source Flowable and this
 * very source reference.
 *
 * @param <T> the upstream value type
 * @param <R> the downstream output value type
 */
public abstract class UpstreamFlowable<T, R> extends Flowable<R> {

    /** The upstream source. */
    public final Flowable<T> source;

    /**
     * Constructs an instance wrapping the given non-null (verified) source Flowable.
     *
     * @param source the source Flowable instance
     *
     * @throws NullPointerException if source is null
     */
    public UpstreamFlowable(Flowable<T> source) {
        // Checked here so a null source fails when the operator is built rather than when it is
        // first subscribed.
        if (source == null) {
            throw new NullPointerException("source is null");
        }
        this.source = source;
    }
}
