/*
 * Passes a successful Facebook share on to a ReviewViewModel completion listener. Cancellation and
 * errors are received but do nothing, so the listener is only ever called on success.
 */
package app.profile;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.soltator.viewModels.ReviewViewModel;

public final class FacebookShareCallback implements FacebookCallback<Sharer.Result> {

    public final ReviewViewModel.CompletionListener callback;

    public FacebookShareCallback(ReviewViewModel.CompletionListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Sharer.Result result) {
        callback.onComplete();
    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onError(FacebookException error) {

    }

}
