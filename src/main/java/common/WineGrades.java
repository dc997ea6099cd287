package common;

/** The grades the wine page shows for a vintage. */
public final class WineGrades {
    private WineGrades() {
    }

    /** A grade: its label and the value behind it. */
    public static final class Grade {
        public final String label;
        public final float value;

        public Grade(String label, float value) {
            this.label = label;
            this.value = value;
        }
    }
}
