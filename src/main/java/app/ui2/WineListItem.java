package app.ui2;

/** A row of a wine list that can be ticked. */
public class WineListItem {
    public boolean selected;
}
