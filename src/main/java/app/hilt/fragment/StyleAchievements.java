package app.hilt.fragment;

/** A user's achievements in wine styles. */
public final class StyleAchievements {
    private StyleAchievements() {
    }

    /** A style and how many ratings it took. */
    public static final class Style {
        private final String name;
        private final int thresholds_ratings_count;

        public Style(String name, int thresholdsRatingsCount) {
            this.name = name;
            this.thresholds_ratings_count = thresholdsRatingsCount;
        }

        public String getName() {
            return name;
        }

        public int getThresholds_ratings_count() {
            return thresholds_ratings_count;
        }
    }

    /** An achievement in one style; rank is the user's place among the style's raters, when known. */
    public static final class Achievement {
        private final Style style;
        public final Integer rank;

        public Achievement(Style style, Integer rank) {
            this.style = style;
            this.rank = rank;
        }

        public Style getStyle() {
            return style;
        }
    }
}
