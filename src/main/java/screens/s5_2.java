package screens;

import com.soltator.activities.BaseWineListScanActivity;

/** The app's R8-merged runnables parked in this package; {@code kind} picks one: 1 shows a wine list scan's image after scaling failed. */
public final class s5_2 implements Runnable {
    public final Object target;
    public final int kind;

    public s5_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((BaseWineListScanActivity) target).showScaledImage();
                return;
            default:
                throw new IllegalStateException("no runnable " + kind);
        }
    }
}
