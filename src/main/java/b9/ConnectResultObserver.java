package b9;

import android.util.Log;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Reports a social account link that the backend refused or that did not reach it. */
public final class ConnectResultObserver implements Callback<Void> {
    @Override
    public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
        if (!response.isSuccessful()) {
            Log.w("SocialConnect", "link refused: " + response.code());
        }
    }

    @Override
    public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
        Log.w("SocialConnect", "link failed", t);
    }
}
