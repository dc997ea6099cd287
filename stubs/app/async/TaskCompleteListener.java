// Stand-in for Play services' OnCompleteListener under the name the app's code uses.
package app.async;

public interface TaskCompleteListener {
    void onComplete(Task2 task);
}
