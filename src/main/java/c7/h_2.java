package c7;

import android.os.Handler;
import android.os.Message;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

/** R8-merged lambdas of the app, picked by id. */
public final class h_2 implements Action1<Object> {
    public final int id;
    public final Object a;
    public final Object b;

    public h_2(int id, Object a, Object b) {
        this.id = id;
        this.a = a;
        this.b = b;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void call(Object value) {
        switch (id) {
            case 9: // the loaded notifications go to the caller's function, then to its handler as a message
                if (a != null) {
                    ((Function1<Object, Object>) a).invoke(value);
                }
                if (b != null) {
                    ((Handler.Callback) b).handleMessage(Message.obtain(null, 0, value));
                }
                return;
            default:
                throw new IllegalStateException("no lambda " + id);
        }
    }
}
