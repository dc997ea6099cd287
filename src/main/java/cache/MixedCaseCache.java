package cache;

import com.soltator.restmanager.jsonModels.MixedCaseWithCosts;

/** The last club preview (a mixed case with its costs) loaded, kept for the screens that show it next. */
public final class MixedCaseCache {
    private static MixedCaseWithCosts last;

    private MixedCaseCache() {
    }

    public static synchronized void store(MixedCaseWithCosts preview) {
        last = preview;
    }
}
