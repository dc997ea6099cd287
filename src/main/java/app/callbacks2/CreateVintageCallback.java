/*
 * Handles the backend's answer to creating a vintage on the year-picking screen. The progress
 * dialog is closed either way. A successful reply with a body returns the new id and the selected
 * year to the calling screen and closes it; anything else shows an error toast.
 */
package app.callbacks2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.soltator.activities.SelectVintageActivity;
import com.soltator.restmanager.models.VintageBackend;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import soltator.web.app.R;

/** The vintage created for the chosen year goes back to the caller ("vintage_id", "vintage_year"). */
public final class CreateVintageCallback implements Callback<VintageBackend> {
    public final SelectVintageActivity activity;
    public final ProgressDialog dialog;

    public CreateVintageCallback(SelectVintageActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<VintageBackend> call, Response<VintageBackend> response) {
        dialog.dismiss();
        // An error status or an empty body goes through onFailure with a null throwable, so the
        // same toast is shown.
        if (!response.isSuccessful() || response.body() == null) {
            onFailure(call, null);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("vintage_id", response.body().getId());
        // The year comes from the adapter's current selection, not from the reply.
        intent.putExtra("vintage_year", activity.vintageAdapter.selectedVintage);
        // -1 is Activity.RESULT_OK, so the caller reads the extras as a successful pick.
        activity.setResult(-1, intent);
        activity.supportFinishAfterTransition();
    }

    @Override
    public void onFailure(Call<VintageBackend> call, Throwable t) {
        dialog.dismiss();
        Toast.makeText(activity, R.string.error, Toast.LENGTH_LONG).show();
    }
}
