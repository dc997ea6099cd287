package widgets;

/** A menu entry whose tap runs its handler. */
public class ActionItem {
    public final Handler handler;

    public interface Handler {
        void onAction();
    }

    public ActionItem(Handler handler) {
        this.handler = handler;
    }
}
