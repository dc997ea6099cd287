package checks;

import com.soltator.databasemanager.models.Vintage;

/** Argument checks. */
public final class Checks {
    private Checks() {
    }

    /** The vintage, which must be stored (not null). */
    public static Vintage requireVintage(Vintage vintage) {
        if (vintage == null) {
            throw new NullPointerException("the vintage is not stored");
        }
        return vintage;
    }
}
