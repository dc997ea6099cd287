package app.orders.ui;

import com.soltator.CoreApplication;

import network.NetworkUtils;
import soltator.web.app.R;

/** Runs an action that needs the backend only while online; offline the user is told so. */
public final class AsyncHelper {
    private AsyncHelper() {
    }

    public interface ApiListener {
        void onSuccess();
    }

    /** Told that a checkout step's action may go on. */
    public interface OnCheckoutClickListener {
        void onSuccess();
    }

    public static void execute(Object context, ApiListener listener) {
        if (NetworkUtils.isConnected()) {
            listener.onSuccess();
        } else {
            CoreApplication.showToast(R.string.no_internet_connection);
        }
    }

    public static void run(Object context, ApiListener listener) {
        execute(context, listener);
    }
}
