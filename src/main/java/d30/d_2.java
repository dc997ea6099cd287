package d30;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Retrofit's Callback under its obfuscated name: {@code e} is onResponse, {@code d} onFailure. */
public interface d_2<T> extends Callback<T> {

    void d(b_2<T> call, Throwable t);

    void e(b_2<T> call, a0_2<T> response);

    @Override
    default void onResponse(Call<T> call, Response<T> response) {
        e((b_2<T>) call, new a0_2<>(response));
    }

    @Override
    default void onFailure(Call<T> call, Throwable t) {
        d((b_2<T>) call, t);
    }
}
