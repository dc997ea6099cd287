package callbacks;

import androidx.annotation.NonNull;

import com.soltator.CoreApplication;
import com.soltator.marketsection.fragments.IxdaTixMaximumPricePickerBottomSheetDialogFragment;

import nx.g0_2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import soltator.web.app.R;

/** Closes the price picker once the subscription is updated; a failure is shown. */
public final class WineClubUpdateCallback implements Callback<g0_2> {
    private final IxdaTixMaximumPricePickerBottomSheetDialogFragment fragment;

    public WineClubUpdateCallback(IxdaTixMaximumPricePickerBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(@NonNull Call<g0_2> call, @NonNull Response<g0_2> response) {
        if (response.isSuccessful()) {
            fragment.subscriptionInfo.selectedOption = fragment.selectedOptions;
            fragment.dismissAllowingStateLoss();
        } else {
            CoreApplication.showToast(R.string.error);
        }
    }

    @Override
    public void onFailure(@NonNull Call<g0_2> call, @NonNull Throwable t) {
        CoreApplication.showToast(R.string.error);
    }
}
