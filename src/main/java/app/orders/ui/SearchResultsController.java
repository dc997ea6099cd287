/*
 * Runs one search at a time through the REST API's search call and passes the outcome to a
 * SearchResponseObserver built on this controller. Each send cancels the call under way before it
 * enqueues the new one. Failures of a call that was not canceled are stored in lastError under the
 * controller's lock and then handed to the observer. stopLoading later reads that error and passes
 * it to the listener through the UiThread.
 */
package app.orders.ui;

import android.os.Handler;
import android.os.Looper;

import com.soltator.jsonModels.WebSocketSearchRequest;
import com.soltator.jsonModels.WebSocketSearchResponse;

import java.io.IOException;

import locale.LocaleUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends search requests to the backend's search endpoint and hands each answer, on the UI thread,
 * to its listener through a SearchResponseObserver; a newer request replaces the one under way.
 */
public final class SearchResultsController {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** Runs the answers on the UI thread (an Activity's runOnUiThread, or the main handler's post). */
    public interface UiThread {
        void runOnUiThread(Runnable task);
    }

    public interface Listener {
        void onResults(WebSocketSearchResponse response);

        void onStopped(Throwable error);
    }

    public final UiThread activity;
    public final Listener listener;
    final SearchResponseObserver observer = new SearchResponseObserver(this);
    private Call<WebSocketSearchResponse> pending;
    private Throwable lastError;

    public SearchResultsController(UiThread activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public synchronized void send(WebSocketSearchRequest request) {
        // Canceling first keeps pending pointing at the newest call only. The nested lock is
        // allowed because Java monitors are reentrant.
        cancel();
        pending = LocaleUtils.getApi().search(request);
        pending.enqueue(new Callback<WebSocketSearchResponse>() {
            @Override
            public void onResponse(Call<WebSocketSearchResponse> call, Response<WebSocketSearchResponse> response) {
                // A 2xx answer with a body goes to the observer as one value followed by
                // completion. Anything else, such as HTTP 500, becomes an IOException and takes
                // the failure path below.
                if (response.isSuccessful() && response.body() != null) {
                    observer.onNext(response.body());
                    observer.onComplete();
                } else {
                    onFailure(call, new IOException("search failed: HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<WebSocketSearchResponse> call, Throwable t) {
                // A call dropped by cancel also ends up here, and skipping it keeps a replaced
                // search from reporting an error.
                if (!call.isCanceled()) {
                    // This locks the controller, not the callback, so the write pairs with the
                    // read in stopLoading.
                    synchronized (SearchResultsController.this) {
                        lastError = t;
                    }
                    observer.onError(t);
                }
            }
        });
    }

    public synchronized void cancel() {
        if (pending != null) {
            pending.cancel();
            pending = null;
        }
    }

    public void showResults(WebSocketSearchResponse response) {
        listener.onResults(response);
    }

    public void stopLoading() {
        Throwable error;
        synchronized (this) {
            error = lastError;
        }
        // The error is copied first so the posted task uses the value seen now. It is null until
        // some failure has been recorded.
        activity.runOnUiThread(() -> listener.onStopped(error));
    }
}
