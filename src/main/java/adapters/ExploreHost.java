package adapters;

/** The screen that shows the explore results. */
public interface ExploreHost {
}
