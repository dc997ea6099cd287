package tasteprofile;

/** How often the user drinks a wine style, an answer of the taste questionnaire. */
public enum DrinkFrequency {
    NEVER, RARELY, SOMETIMES, OFTEN
}
