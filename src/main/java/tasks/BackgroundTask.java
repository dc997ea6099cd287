package tasks;

import com.soltator.jsonModels.PurchaseOrder;

import messages.StylesTabAdapter;

import org.greenrobot.eventbus.EventBus;

/** The app's R8-merged background jobs, parked here; {@code kind} picks one. */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public BackgroundTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16:
                // A purchase order was fetched anew: screens showing it refresh.
                EventBus.getDefault().post(new StylesTabAdapter(((PurchaseOrder) first).id));
                return;
            default:
                throw new IllegalStateException("no background task " + kind);
        }
    }
}
