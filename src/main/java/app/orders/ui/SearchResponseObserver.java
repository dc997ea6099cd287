/*
 * Feeds search results from a WebSocketClient into SearchResultsController: each response is
 * handed to showResults on the activity's UI thread, and an error stops the controller's loading
 * state.
 */
package app.orders.ui;

import android.os.Handler;

import com.soltator.jsonModels.WebSocketSearchResponse;

import socket.WebSocketClient;

public final class SearchResponseObserver implements WebSocketClient.Listener {
    public final SearchResultsController owner;

    public SearchResponseObserver(SearchResultsController owner) {
        this.owner = owner;
    }

    @Override
    public final void onNext(Object response_) {
        // A payload of any other type fails this cast with a ClassCastException.
        WebSocketSearchResponse response = (WebSocketSearchResponse) response_;
        Handler handler = SearchResultsController.handler;
        owner.activity.runOnUiThread(() -> owner.showResults(response));
    }

    @Override
    public final void onComplete() {
        Handler handler = SearchResultsController.handler;
    }

    @Override
    public final void onError(Throwable e) {
        Handler handler = SearchResultsController.handler;
        owner.stopLoading();
    }
}
