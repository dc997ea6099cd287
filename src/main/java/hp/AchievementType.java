package hp;

/** The kind of achievement a list shows: styles the user masters, or top rankings in the user's country. */
public enum AchievementType {
    CITY, STYLE
}
