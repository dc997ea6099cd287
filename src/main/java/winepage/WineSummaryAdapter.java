package winepage;

/** The wine page's summary, in tabs; the first tab is selected on load. */
public class WineSummaryAdapter extends TabRow {
    public boolean initialSelection = true;
}
