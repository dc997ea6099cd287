package tasteprofile;

import com.soltator.databasemanager.othermodels.WineType;

/** The wine colours of the taste questionnaire, each with the wine type the backend knows it by. */
public enum WineColor {
    RED(1),
    WHITE(2),
    SPARKLING(3),
    ROSE(4),
    DESSERT(5),
    FORTIFIED(6);

    public final WineType type;

    WineColor(int typeNumber) {
        this.type = WineType.get(typeNumber);
    }
}
