// Stand-in for Firebase components' Provider under the name the Crashlytics lambda uses.
package deferred;

public interface TaskResult {
    Object get();
}
