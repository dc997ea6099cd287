package deferred;

/** A component that is available (Firebase's Provider). */
public interface TaskResult {
    Object get();
}
