package reviews;

/** The screen that shows a wine's review sections. */
public interface ReviewsHost {
}
