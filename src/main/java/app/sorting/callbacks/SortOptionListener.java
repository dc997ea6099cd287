package app.sorting.callbacks;

/** A host told which sort order the user picked. */
public interface SortOptionListener {
    void onSortSelected(int order);
}
