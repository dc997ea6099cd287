/*
 * Handles the answer to a referral request. The progress view is hidden in every outcome, and an
 * empty body or a failed call shows the generic error toast. A response with a body is passed,
 * together with the email, to a ReferralController through SwitchRunnable2, posted on the main
 * looper.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.soltator.CoreApplication;
import com.soltator.jsonModels.Referral;
import com.soltator.marketsection.activities.ReferralCodeActivity;

import app.dispatch2.SwitchRunnable2;
import retrofit2.Call;
import retrofit2.Response;
import soltator.web.app.R;

/** The created referral fills the referral screen (SwitchRunnable2 9); a failure is shown. */
public final class ReferralCallback implements retrofit2.Callback<Referral> {
    private final ReferralCodeActivity activity;
    private final String email;

    public ReferralCallback(ReferralCodeActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onResponse(@NonNull Call<Referral> call, @NonNull Response<Referral> response) {
        // Hidden before the body check, so an empty answer does not leave the progress view
        // showing.
        activity.progressContainer.setVisibility(View.GONE);
        // Retrofit gives a null body for a non-2xx response, so this branch covers server errors
        // as well as empty answers.
        if (response.body() == null) {
            CoreApplication.showToast(R.string.error);
            return;
        }
        // Posted to the main looper so the screen is filled on the UI thread.
        new Handler(Looper.getMainLooper()).post(new SwitchRunnable2(9, new ReferralController(activity), email, response.body()));
    }

    @Override
    public void onFailure(@NonNull Call<Referral> call, @NonNull Throwable t) {
        activity.progressContainer.setVisibility(View.GONE);
        CoreApplication.showToast(R.string.error);
    }
}
