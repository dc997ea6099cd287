/*
 * Handles the reply to one box preview request. A non-null body is cached under the filter value,
 * the option's position and the view model's club id. It is then published to the preview LiveData
 * together with a load state. Using postValue lets these updates run from whatever thread delivers
 * the callback.
 */
package clubs;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.soltator.jsonModels.IxdaTixOptions;
import com.soltator.restmanager.jsonModels.MixedCaseWithCosts;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import state.LoadState;

/** A box preview from the backend: cached under its filter and option, and shown. */
public final class PreviewCallback implements Callback<MixedCaseWithCosts> {
    private final WineClubViewModel viewModel;
    private final MutableLiveData<MixedCaseWithCosts> preview;
    private final IxdaTixOptions options;
    private final String filterValue;

    public PreviewCallback(WineClubViewModel viewModel, MutableLiveData<MixedCaseWithCosts> preview, IxdaTixOptions options, String filterValue) {
        this.viewModel = viewModel;
        this.preview = preview;
        this.options = options;
        this.filterValue = filterValue;
    }

    @Override
    public void onResponse(@NonNull Call<MixedCaseWithCosts> call, @NonNull Response<MixedCaseWithCosts> response) {
        MixedCaseWithCosts body = response.body();
        if (body != null) {
            // Only a non-null body goes into the cache.
            viewModel.cache.put(new WineClubViewModel.PreviewKey(filterValue, options.position, viewModel.clubId), body);
        }
        // An empty body still posts null, which clears any earlier preview, and marks the load as
        // failed.
        preview.postValue(body);
        viewModel.loadState.postValue(body != null ? LoadState.SUCCESSFUL : LoadState.FAILED);
    }

    @Override
    public void onFailure(@NonNull Call<MixedCaseWithCosts> call, @NonNull Throwable t) {
        // A transport failure only marks the load as failed; the preview keeps its last value.
        viewModel.loadState.postValue(LoadState.FAILED);
    }
}
