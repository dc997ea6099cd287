package app.ui;

import android.util.Log;

import com.soltator.restmanager.models.WinePreferenceProfileBackend;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The answer to a submitted wine preference: the profile the server made of it is kept. */
public final class WinePreferenceCallback implements Callback<WinePreferenceProfileBackend> {
    public static WinePreferenceProfileBackend lastProfile;

    @Override
    public void onResponse(Call<WinePreferenceProfileBackend> call, Response<WinePreferenceProfileBackend> response) {
        if (response.isSuccessful()) {
            lastProfile = response.body();
        } else {
            Log.w("WinePreferenceCallback", "wine preference refused: " + response.code());
        }
    }

    @Override
    public void onFailure(Call<WinePreferenceProfileBackend> call, Throwable t) {
        Log.w("WinePreferenceCallback", "wine preference not sent", t);
    }
}
