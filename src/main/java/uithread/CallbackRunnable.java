package uithread;

import session.UiDispatcher;

/** Runs on the UI thread: kind 16 hands a dispatcher's result to its receiver. */
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public CallbackRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16:
                UiDispatcher dispatcher = (UiDispatcher) target;
                dispatcher.receiver.onResult((UiDispatcher.Result) value);
                return;
            default:
                throw new IllegalStateException("no runnable " + kind);
        }
    }
}
