package app.tasks;

import java.util.ArrayList;
import java.util.List;

import purchase.OrderHelper;

/** Helpers of the app's background tasks. */
public final class Tasks {
    private Tasks() {
    }

    /** A task's result handed on: the orders loaded. */
    public interface Callback extends OrderHelper.OrderCallback {
    }

    public static <T> List<T> copyOf(List<T> list) {
        return new ArrayList<>(list);
    }
}
