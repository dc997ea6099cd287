package payload;

/** A call's result value. */
public final class ResultPayload {
    public final Object value;

    public ResultPayload(Object value) {
        this.value = value;
    }
}
