package h9;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Play services' TaskCompletionSource under its obfuscated name: {@code b} sets the result, {@code a} the failure. */
public final class m_2<T> {
    public final TaskCompletionSource<T> source = new TaskCompletionSource<>();

    public void b(T result) {
        source.setResult(result);
    }

    public void a(Exception error) {
        source.setException(error);
    }
}
