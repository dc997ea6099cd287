package common;

import java.util.List;

/** What the discover view model delivers: the sections (pairs of view type and item), or the failure. */
public abstract class DiscoverResult {
    private DiscoverResult() {
    }

    public static final class Success extends DiscoverResult {
        public final List<?> sections;

        public Success(List<?> sections) {
            this.sections = sections;
        }
    }

    public static final class Error extends DiscoverResult {
        public final Exception exception;

        public Error(Exception exception) {
            this.exception = exception;
        }
    }
}
