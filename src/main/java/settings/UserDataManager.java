package settings;

import androidx.annotation.NonNull;

import com.soltator.restmanager.models.UserBackend;

import locale.LocaleUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The signed-in user's account data kept on the device, reloaded from the backend on refresh. */
public final class UserDataManager {
    private static final UserDataManager INSTANCE = new UserDataManager();

    private UserDataManager() {
    }

    public static UserDataManager getInstance() {
        return INSTANCE;
    }

    /** Loads the signed-in user again and stores it as the current user; a failed load keeps what is stored. */
    public void refresh() {
        LocaleUtils.getApi().getUser(null).enqueue(new Callback<UserBackend>() {
            @Override
            public void onResponse(@NonNull Call<UserBackend> call, @NonNull Response<UserBackend> response) {
                if (response.isSuccessful() && response.body() != null) {
                    LocaleUtils.setCurrentUser(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserBackend> call, @NonNull Throwable t) {
            }
        });
    }
}
