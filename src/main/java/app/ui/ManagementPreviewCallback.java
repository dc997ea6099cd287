package app.ui;

import com.soltator.marketsection.R;
import com.soltator.marketsection.activities.IxdaTixManagementPreviewActivity;
import com.soltator.views.databinding.ProgressBarFullscreenBinding;

import app.orders.ui.MessageUtils;

import d30.a0_2;
import d30.b_2;
import d30.d_2;

import nx.g0_2;

/**
 * Handles the preview request. d receives the Throwable path, and e receives the response.
 */
public final class ManagementPreviewCallback implements d_2<g0_2> {
    public final IxdaTixManagementPreviewActivity activity;

    public ManagementPreviewCallback(IxdaTixManagementPreviewActivity ixdaTixManagementPreviewActivity) {
        this.activity = ixdaTixManagementPreviewActivity;
    }

    @Override
    public final void d(b_2<g0_2> call, Throwable th2) {
        MessageUtils.showMessage(this.activity, R.string.something_went_wrong_please_try_again_later);
        ((ProgressBarFullscreenBinding) this.activity.progressHolder.binding).getRoot().setVisibility(8);
    }

    @Override
    public final void e(b_2<g0_2> call, a0_2<g0_2> response) {
        if (response.a()) {
            // -1 is Activity.RESULT_OK. The caller gets it only when response.a() holds.
            this.activity.setResult(-1);
            this.activity.supportFinishAfterTransition();
            return;
        }
        // Any other response is treated like a failure: the message is shown and the fullscreen
        // progress view is set to GONE (8).
        MessageUtils.showMessage(this.activity, R.string.something_went_wrong_please_try_again_later);
        ((ProgressBarFullscreenBinding) this.activity.progressHolder.binding).getRoot().setVisibility(8);
    }
}
