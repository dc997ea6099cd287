/*
 * Reports the outcome of the preview request to its activity. A successful HTTP response sets an
 * OK result and closes the activity with a transition. A network failure or an unsuccessful status
 * shows the same retry message and hides the full-screen progress view.
 */
package app.ui;

import com.soltator.marketsection.R;
import com.soltator.marketsection.activities.IxdaTixManagementPreviewActivity;
import com.soltator.views.databinding.ProgressBarFullscreenBinding;

import app.orders.ui.MessageUtils;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import okhttp3.ResponseBody;

/**
 * Handles the preview request. onFailure receives the Throwable path, and onResponse receives the response.
 */
public final class ManagementPreviewCallback implements Callback<ResponseBody> {
    public final IxdaTixManagementPreviewActivity activity;

    public ManagementPreviewCallback(IxdaTixManagementPreviewActivity ixdaTixManagementPreviewActivity) {
        this.activity = ixdaTixManagementPreviewActivity;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable th2) {
        // The progress view is hidden after the message in both error paths; the success path
        // leaves it alone because the activity finishes.
        MessageUtils.showMessage(this.activity, R.string.something_went_wrong_please_try_again_later);
        ((ProgressBarFullscreenBinding) this.activity.progressHolder.binding).getRoot().setVisibility(8);
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            // -1 is Activity.RESULT_OK. The caller gets it only when response.isSuccessful() holds.
            this.activity.setResult(-1);
            this.activity.supportFinishAfterTransition();
            return;
        }
        // An HTTP error status reaches here rather than onFailure, so this path repeats the
        // failure handling.
        MessageUtils.showMessage(this.activity, R.string.something_went_wrong_please_try_again_later);
        ((ProgressBarFullscreenBinding) this.activity.progressHolder.binding).getRoot().setVisibility(8);
    }
}
