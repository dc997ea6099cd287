package app.ui2;

/** The screen that shows a feed. */
public interface FeedHost {
}
