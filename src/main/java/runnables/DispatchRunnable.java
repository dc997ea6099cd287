package runnables;

import java.util.List;

import pickup.PickupMapFragment;

/** The app's R8-merged posted runnables; {@code kind} picks one: 20 puts the pickup points into the map's pager. */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public DispatchRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 20:
                ((PickupMapFragment) target).locationsAdapter.submitList((List) value);
                return;
            default:
                throw new IllegalStateException("no runnable " + kind);
        }
    }
}
