package adapters;

import com.soltator.restmanager.jsonModels.MixedCase;
import com.soltator.restmanager.jsonModels.MixedCases;

/** The mixed case of a mixed-cases answer: its first one, or null when there is none. */
public final class MixedCaseMapper {
    private MixedCaseMapper() {
    }

    public static MixedCase toMixedCase(MixedCases mixedCases) {
        if (mixedCases == null || mixedCases.mixedCases == null || mixedCases.mixedCases.isEmpty()) {
            return null;
        }
        return mixedCases.mixedCases.get(0);
    }
}
