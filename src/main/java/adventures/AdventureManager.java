/*
 * Holds one process-wide instance whose adventures list is loaded from the database on the first
 * getInstance, for the user signed in at that moment; later calls return the same list without
 * reloading it. getCards and getExtraCards split any list they are given into started or voted
 * adventures and the rest. updateProgress writes a status back to the database.
 */
package adventures;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.UserAdventure;
import com.soltator.databasemanager.models.UserAdventureDao;
import com.soltator.databasemanager.othermodels.Progress;
import com.soltator.jsonModels.WineAdventure;

import java.util.ArrayList;
import java.util.List;

import app.config.CommentTask;
import app.configvalues.ConfigValueHandler;
import database.AppHolder;

/**
 * The signed-in user's wine adventures (as stored): the ones started or voted on are the profile's
 * cards, the others its extra cards. The feature is on with remote config "adventures_enabled".
 */
public final class AdventureManager {
    private static AdventureManager instance;

    public final List<UserAdventure> adventures = new ArrayList<>();

    public static synchronized AdventureManager getInstance() {
        if (instance == null) {
            instance = new AdventureManager();
            instance.adventures.addAll(AppHolder.getUserAdventureDao().queryBuilder()
                    .where(UserAdventureDao.Properties.UserId.eq(CoreApplication.getCurrentUserId())).list());
        }
        return instance;
    }

    public static boolean isEnabled() {
        // Only the exact string "true" under adventures_enabled in the active remote config cache
        // turns the feature on; a missing key or any other value means off.
        return "true".equals(ConfigValueHandler.readString(CommentTask.getInstance().getHandler.activeCache, "adventures_enabled"));
    }

    public static boolean isInProgress(UserAdventure adventure) {
        return adventure.progress != null && Progress.ProgressStatus.VOTED.equals(adventure.progress.status);
    }

    private static boolean isStarted(UserAdventure adventure) {
        return adventure.progress != null && Progress.ProgressStatus.STARTED.equals(adventure.progress.status);
    }

    public ArrayList getCards(List<UserAdventure> list) {
        ArrayList<UserAdventure> cards = new ArrayList<>();
        for (UserAdventure adventure : list) {
            // An adventure with no progress has neither status, so it lands among the extra cards.
            if (isStarted(adventure) || isInProgress(adventure)) {
                cards.add(adventure);
            }
        }
        return cards;
    }

    public ArrayList getExtraCards(List<UserAdventure> list) {
        ArrayList<UserAdventure> extra = new ArrayList<>(list);
        // removeAll drops every element equal to a card, so duplicates in the input are removed
        // together.
        extra.removeAll(getCards(list));
        return extra;
    }

    /** The user's stored adventure with that id, or null. */
    public UserAdventure getUserAdventure(long adventureId) {
        for (UserAdventure adventure : adventures) {
            // The null check has to come first, because == unboxes the boxed id returned by the
            // getter.
            if (adventure.getAdventure_id() != null && adventure.getAdventure_id() == adventureId) {
                return adventure;
            }
        }
        return null;
    }

    /** Stores the adventure's new status; a met challenge keeps the status it has. */
    public static void updateProgress(UserAdventure adventure, WineAdventure.ProgressBackend progress) {
        if (adventure == null) {
            return;
        }
        // A null status in the reply leaves the stored progress as it is, but the adventure is
        // still written.
        if (progress.status != null) {
            if (adventure.progress == null) {
                adventure.progress = new Progress();
            }
            adventure.progress.status = progress.status;
        }
        AppHolder.getUserAdventureDao().insertOrReplace(adventure);
    }
}
