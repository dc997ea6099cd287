package f0;

import com.soltator.activities.BaseWineListScanActivity;

/** The app's R8-merged runnables parked in this package; {@code kind} picks one: 15 shows a wine list scan's scaled image. */
public final class n_2 implements Runnable {
    public final Object target;
    public final int kind;

    public n_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15:
                ((BaseWineListScanActivity) target).showScaledImage();
                return;
            default:
                throw new IllegalStateException("no runnable " + kind);
        }
    }
}
