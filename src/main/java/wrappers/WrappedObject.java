package wrappers;

/** A value wrapped to be handed to the map as a marker's tag. */
public final class WrappedObject {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }
}
