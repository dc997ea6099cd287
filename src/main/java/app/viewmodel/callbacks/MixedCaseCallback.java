/*
 * Completes the asynchronous preview load started by IxdaTixPreviewViewModel. A 2xx response is
 * cached, posted as the preview and marked SUCCESSFUL; a non-2xx status or a transport failure
 * marks FAILED.
 */
package app.viewmodel.callbacks;

import cache.MixedCaseCache;

import com.soltator.restmanager.jsonModels.MixedCaseWithCosts;

import state.LoadState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MixedCaseCallback implements Callback<MixedCaseWithCosts> {

    public final IxdaTixPreviewViewModel viewModel;

    public MixedCaseCallback(IxdaTixPreviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Call<MixedCaseWithCosts> call, Throwable throwable) {
        viewModel.status.postValue(LoadState.FAILED);
    }

    @Override
    public final void onResponse(Call<MixedCaseWithCosts> call, Response<MixedCaseWithCosts> response) {
        if (response.isSuccessful()) {
            // A 2xx response with no body is still cached, posted and reported as SUCCESSFUL.
            MixedCaseWithCosts preview = response.body();
            MixedCaseCache.store(preview);
            // The preview is posted before the status changes to SUCCESSFUL.
            viewModel.preview.postValue(preview);
            viewModel.status.postValue(LoadState.SUCCESSFUL);
        } else {
            viewModel.status.postValue(LoadState.FAILED);
        }
    }
}
