/*
 * Keeps one process-wide list of challenges, each tied to an adventure and the action that meets
 * it, and answers which still-open challenges an action meets. Callers register entries through
 * the shared instance first, and findChallenges then scans them in registration order. Both
 * methods lock the instance, so registering and searching from different threads never interleave.
 */
package challenges;

import com.soltator.databasemanager.models.UserAdventure;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.othermodels.Challenge;

import java.util.ArrayList;
import java.util.List;

import pairs.ValuePair;

/** The user's adventure challenges that an action on a vintage meets; challenges are registered per adventure. */
public final class ChallengeManager {
    private static final ChallengeManager INSTANCE = new ChallengeManager();
    private final List<Entry> entries = new ArrayList<>();

    static final class Entry {
        final UserAdventure adventure;
        final Challenge challenge;
        final Challenge.Action action;

        Entry(UserAdventure adventure, Challenge challenge, Challenge.Action action) {
            this.adventure = adventure;
            this.challenge = challenge;
            this.action = action;
        }
    }

    public static ChallengeManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(UserAdventure adventure, Challenge challenge, Challenge.Action action) {
        entries.add(new Entry(adventure, challenge, action));
    }

    /** The open (not completed) challenges met by the action. */
    public synchronized ArrayList<ValuePair<UserAdventure, Challenge>> findChallenges(UserVintage userVintage, Challenge.Action action) {
        ArrayList<ValuePair<UserAdventure, Challenge>> found = new ArrayList<>();
        for (Entry entry : entries) {
            // A match needs the same action constant and a null completedDate. An entry registered
            // twice is returned twice, and an empty list comes back when nothing matches.
            if (entry.action == action && entry.challenge.completedDate == null) {
                found.add(new ValuePair<>(entry.adventure, entry.challenge));
            }
        }
        return found;
    }
}
