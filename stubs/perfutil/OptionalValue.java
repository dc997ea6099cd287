// Stand-in for Firebase Performance's optional value (Firebase Performance is not served): a value that may be absent.
package perfutil;

import java.util.NoSuchElementException;

public final class OptionalValue<T> {
    private final T value;

    public OptionalValue(T value) {
        this.value = value;
    }

    public boolean isAvailable() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }
}
