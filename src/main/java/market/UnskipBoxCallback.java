package market;

import androidx.annotation.NonNull;

import com.soltator.marketsection.activities.IxdaTixManageActivity;

import app.orders.ui.MessageUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import soltator.web.app.R;

/** Once the next box is skipped or no longer skipped, or the subscription cancelled, the subscription is loaded again; a failure is shown. */
public final class UnskipBoxCallback implements Callback<Void> {
    private final IxdaTixManageActivity activity;

    public UnskipBoxCallback(IxdaTixManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
        if (response.isSuccessful()) {
            activity.refresh();
        } else {
            onFailure(call, new IllegalStateException(String.valueOf(response.code())));
        }
    }

    @Override
    public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
        activity.loadingView.setVisibility(android.view.View.GONE);
        MessageUtils.show(activity, R.string.error);
    }
}
