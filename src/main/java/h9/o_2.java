package h9;

import com.google.android.gms.tasks.Tasks;

/** Play services' Tasks: e is forResult. */
public final class o_2 {
    public static <T> l_2<T> e(T result) {
        return new l_2<>(Tasks.forResult(result));
    }
}
