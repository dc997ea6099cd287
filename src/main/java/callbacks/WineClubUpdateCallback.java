/*
 * Handles the reply to updating a subscription from the price picker. Only a successful status
 * copies the picker's chosen options into the subscription info and closes the dialog. An error
 * status or a network failure shows an error toast and leaves the dialog open with the info
 * unchanged.
 */
package callbacks;

import androidx.annotation.NonNull;

import com.soltator.CoreApplication;
import com.soltator.marketsection.fragments.IxdaTixMaximumPricePickerBottomSheetDialogFragment;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import soltator.web.app.R;

/** Closes the price picker once the subscription is updated; a failure is shown. */
public final class WineClubUpdateCallback implements Callback<ResponseBody> {
    private final IxdaTixMaximumPricePickerBottomSheetDialogFragment fragment;

    public WineClubUpdateCallback(IxdaTixMaximumPricePickerBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            fragment.subscriptionInfo.selectedOption = fragment.selectedOptions;
            // This dismissal does not throw if the fragment's state was already saved, at the cost
            // of losing that state.
            fragment.dismissAllowingStateLoss();
        } else {
            CoreApplication.showToast(R.string.error);
        }
    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        CoreApplication.showToast(R.string.error);
    }
}
