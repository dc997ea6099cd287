package h9;

import com.google.android.gms.tasks.Task;

/** Play services' Task under its obfuscated name: r isSuccessful, n getResult, o getResult (rethrowing that type), m getException. */
public final class l_2<T> {
    public final Task<T> task;

    public l_2(Task<T> task) {
        this.task = task;
    }

    public boolean r() {
        return task.isSuccessful();
    }

    public T n() {
        return task.getResult();
    }

    public <X extends Throwable> T o(Class<X> type) throws X {
        return task.getResult(type);
    }

    public Exception m() {
        return task.getException();
    }
}
