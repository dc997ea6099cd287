package app.runnables;

import app.vintages.VintageRefresher;

/** R8-merged runnable of the app, the work picked by kind: 4 redraws a refreshed vintage list. */
public final class CaseRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public CaseRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((VintageRefresher) target).notifyDataSetChanged();
                return;
            default:
                throw new IllegalStateException("no runnable " + kind);
        }
    }
}
