// Stand-in for the live-agent chat SDK's async result (the SDK is not served): a small future that is
// completed once, with a result or an error, and hands it to each callback added before or after that.
package async;

import java.util.ArrayList;
import java.util.List;

public class Deferred<T> {

    public interface ResultCallback<T> {
        void onSuccess(Deferred<T> task, T result);
    }

    public interface ErrorCallback {
        void onFailure(Throwable exception);
    }

    private final List<ResultCallback<T>> resultCallbacks = new ArrayList<>();
    private final List<ErrorCallback> errorCallbacks = new ArrayList<>();
    private boolean done;
    private T result;
    private Throwable error;

    public Deferred<T> onResult(ResultCallback<T> callback) {
        synchronized (this) {
            if (!done) {
                resultCallbacks.add(callback);
                return this;
            }
        }
        if (error == null) {
            callback.onSuccess(this, result);
        }
        return this;
    }

    public Deferred<T> onError(ErrorCallback callback) {
        synchronized (this) {
            if (!done) {
                errorCallbacks.add(callback);
                return this;
            }
        }
        if (error != null) {
            callback.onFailure(error);
        }
        return this;
    }

    public void setResult(T value) {
        complete(value, null);
    }

    public void setError(Throwable exception) {
        complete(null, exception);
    }

    private void complete(T value, Throwable exception) {
        synchronized (this) {
            if (done) {
                throw new IllegalStateException("already completed");
            }
            done = true;
            result = value;
            error = exception;
        }
        if (exception == null) {
            for (ResultCallback<T> callback : resultCallbacks) {
                callback.onSuccess(this, value);
            }
        } else {
            for (ErrorCallback callback : errorCallbacks) {
                callback.onFailure(exception);
            }
        }
        resultCallbacks.clear();
        errorCallbacks.clear();
    }
}
