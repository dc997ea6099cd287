package callbacks;

import com.soltator.activities.EditorialArticleActivity;

/** The app's R8-merged callbacks; {@code kind} picks one: 2 shows an article's items again once their data arrived. */
public final class IndexedCallback implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public IndexedCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((EditorialArticleActivity) target).articleAdapter.notifyDataSetChanged();
                return;
            default:
                throw new IllegalStateException("no callback " + kind);
        }
    }
}
