package d30;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** Retrofit's Call under its obfuscated name: {@code Q} enqueues, {@code b} executes. */
public interface b_2<T> extends Call<T> {

    default void Q(Callback<T> callback) {
        enqueue(callback);
    }

    default a0_2<T> b() throws IOException {
        return new a0_2<>(execute());
    }

    /** Lets a Retrofit interface return b_2; callbacks run on Retrofit's callback executor, as with Call. */
    CallAdapter.Factory FACTORY = new CallAdapter.Factory() {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != b_2.class) {
                return null;
            }
            Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, b_2<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public b_2<Object> adapt(Call<Object> call) {
                    return new Wrapper<>(call, retrofit.callbackExecutor());
                }
            };
        }
    };

    final class Wrapper<T> implements b_2<T> {
        private final Call<T> call;
        private final Executor executor;

        Wrapper(Call<T> call, Executor executor) {
            this.call = call;
            this.executor = executor;
        }

        @Override
        public Response<T> execute() throws IOException {
            return call.execute();
        }

        @Override
        public void enqueue(Callback<T> callback) {
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> c, Response<T> response) {
                    run(() -> callback.onResponse(Wrapper.this, response));
                }

                @Override
                public void onFailure(Call<T> c, Throwable t) {
                    run(() -> callback.onFailure(Wrapper.this, t));
                }
            });
        }

        private void run(Runnable runnable) {
            if (executor == null) {
                runnable.run();
            } else {
                executor.execute(runnable);
            }
        }

        @Override
        public boolean isExecuted() {
            return call.isExecuted();
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        @Override
        public b_2<T> clone() {
            return new Wrapper<>(call.clone(), executor);
        }

        @Override
        public Request request() {
            return call.request();
        }

        @Override
        public okio.Timeout timeout() {
            return call.timeout();
        }
    }
}
