package mappers;

import com.soltator.restmanager.jsonModels.MixedCase;
import com.soltator.restmanager.jsonModels.MixedCases;

/** Picks a mixed case out of the backend's list. */
public final class MixedCaseMapper {
    private MixedCaseMapper() {
    }

    /** The first case, or null when there is none. */
    public static MixedCase toMixedCase(MixedCases cases) {
        return cases == null || cases.mixedCases == null || cases.mixedCases.isEmpty() ? null : cases.mixedCases.get(0);
    }

    /** The case with the best average rating (the first of equals), or null when there is none. */
    public static MixedCase findBestMixedCase(MixedCases cases) {
        MixedCase best = null;
        if (cases != null && cases.mixedCases != null) {
            for (MixedCase mixedCase : cases.mixedCases) {
                if (best == null || mixedCase.averageRating > best.averageRating) {
                    best = mixedCase;
                }
            }
        }
        return best;
    }
}
