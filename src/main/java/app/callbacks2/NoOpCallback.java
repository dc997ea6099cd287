/*
 * Implements a Retrofit callback for bodiless calls whose success and failure are both
 * deliberately ignored.
 */
package app.callbacks2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NoOpCallback implements Callback<Void> {

    @Override
    public final void onResponse(Call<Void> call, Response<Void> response) {
    }

    @Override
    public final void onFailure(Call<Void> call, Throwable t) {
    }

}
