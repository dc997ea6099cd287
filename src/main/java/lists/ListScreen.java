package lists;

public final class ListScreen {
    /** A screen whose list shows data that changed. */
    public interface AdapterHost {
        void notifyDataSetChanged();
    }
}
