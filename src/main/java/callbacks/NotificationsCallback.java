package callbacks;

import com.soltator.jsonModels.Notification;
import com.soltator.viewModels.SettingsViewModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Posts the user's notification settings to the settings screen's model; a failure leaves them as they were. */
public class NotificationsCallback implements Callback<List<Notification>> {
    private final SettingsViewModel model;

    public NotificationsCallback(SettingsViewModel model) {
        this.model = model;
    }

    @Override
    public void onResponse(Call<List<Notification>> call, Response<List<Notification>> response) {
        if (response.isSuccessful() && response.body() != null) {
            model.notificationsLiveData.postValue(response.body());
        }
    }

    @Override
    public void onFailure(Call<List<Notification>> call, Throwable t) {
    }
}
