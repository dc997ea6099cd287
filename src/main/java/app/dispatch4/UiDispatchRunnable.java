package app.dispatch4;

import com.soltator.marketsection.activities.StylePageDetailActivity;

import java.util.List;

/** R8-merged runnable of the app, run on the UI thread; {@code kind} picks the work: 23 shows a style's top lists. */
public final class UiDispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public UiDispatchRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 23:
                ((StylePageDetailActivity.TopListsCallback) target).owner.showTopLists((List) value);
                return;
            default:
                throw new IllegalStateException("no runnable " + kind);
        }
    }
}
