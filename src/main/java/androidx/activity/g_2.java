package androidx.activity;

import orders.CouponReminderDialog;

/** The app's R8-merged runnables, parked in this package; {@code kind} picks one. */
public final class g_2 implements Runnable {
    public final Object target;
    public final int kind;

    public g_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 29:
                // The voucher reminder, shown a moment after the checkout opened.
                ((CouponReminderDialog) target).show();
                return;
            default:
                throw new IllegalStateException("no runnable " + kind);
        }
    }
}
