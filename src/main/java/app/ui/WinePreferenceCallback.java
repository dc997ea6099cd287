package app.ui;

import android.app.Activity;
import android.util.Log;

import com.soltator.CoreApplication;
import com.soltator.restmanager.models.WinePreferenceProfileBackend;

import core.WinePreferenceCache;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a submitted wine preference: the profile the server made of it is kept for the taste profile's tabs,
 * and the screen that sent it, if any, closes with RESULT_OK.
 */
public final class WinePreferenceCallback implements Callback<WinePreferenceProfileBackend> {
    private final Activity screen;

    public WinePreferenceCallback() {
        this(null);
    }

    public WinePreferenceCallback(Activity screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<WinePreferenceProfileBackend> call, Response<WinePreferenceProfileBackend> response) {
        if (response.isSuccessful()) {
            WinePreferenceCache.store(CoreApplication.getCurrentUserId(), response.body());
            if (screen != null) {
                screen.setResult(Activity.RESULT_OK);
                screen.finish();
            }
        } else {
            Log.w("WinePreferenceCallback", "wine preference refused: " + response.code());
        }
    }

    @Override
    public void onFailure(Call<WinePreferenceProfileBackend> call, Throwable t) {
        Log.w("WinePreferenceCallback", "wine preference not sent", t);
    }
}
