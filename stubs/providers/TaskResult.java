// Stand-in for Firebase components' Provider under the name the app's code uses (Firebase is not served): hands out
// a value when asked.
package providers;

public interface TaskResult<T> {
    T get();
}
