/*
 * On a successful response with a body, replaces the service's signal types. Failures and
 * unsuccessful responses leave the list untouched.
 */
package market;

import androidx.annotation.NonNull;

import com.soltator.jsonModels.SignalType;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Keeps the signal types that the backend answered in the signals service. */
public final class SignalTypesCallback implements Callback<List<SignalType>> {
    private final ServiceImpl service;

    public SignalTypesCallback(ServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onResponse(@NonNull Call<List<SignalType>> call, @NonNull Response<List<SignalType>> response) {
        if (response.isSuccessful() && response.body() != null) {
            // Locking on the service uses the same monitor as its synchronized start and reset, so
            // reset cannot run between the clear and the addAll.
            synchronized (service) {
                service.signalTypes.clear();
                service.signalTypes.addAll(response.body());
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<List<SignalType>> call, @NonNull Throwable t) {
    }
}
