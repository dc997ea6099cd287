package kp;

import com.soltator.databasemanager.models.UserWineStyle;
import com.soltator.databasemanager.models.UserWineStyleDao;
import com.soltator.databasemanager.models.WineStyle;

import java.util.ArrayList;

import app.hilt.fragment.StyleAchievements;
import database.AppHolder;

/**
 * A user's taste profile as stored: the wine styles the user rated (most rated first), and the styles
 * where the user reached a level (achievements). Regions and grapes are not stored per user.
 */
public final class TasteProfileStore {
    private TasteProfileStore() {
    }

    public static ArrayList<UserWineStyle> getStyles(long userId) {
        return new ArrayList<>(AppHolder.getUserWineStyleDao().queryBuilder()
                .where(UserWineStyleDao.Properties.User_id.eq(userId), UserWineStyleDao.Properties.Ratings_count.gt(0))
                .orderDesc(UserWineStyleDao.Properties.Ratings_count).list());
    }

    public static ArrayList<Object> getRegions(long userId) {
        return new ArrayList<>();
    }

    public static ArrayList<Object> getGrapes(long userId) {
        return new ArrayList<>();
    }

    /** With onlyReached, only the styles where the user has a level. */
    public static ArrayList<StyleAchievements.Achievement> getAchievements(long userId, boolean onlyReached) {
        ArrayList<StyleAchievements.Achievement> achievements = new ArrayList<>();
        for (UserWineStyle userStyle : getStyles(userId)) {
            WineStyle style = userStyle.getWineStyle();
            if (style != null && (!onlyReached || userStyle.getLevel_id() != null)) {
                achievements.add(new StyleAchievements.Achievement(new StyleAchievements.Style(style.getName(), userStyle.getRatings_count()), null));
            }
        }
        return achievements;
    }
}
