/*
 * Keeps the activity that hosts the wine page's recommended vintages. Its adapter keeps a
 * reference back to the section.
 */
package wine;

import com.soltator.activities.BaseActivity;

/** The wine page's recommended vintages, each with its price. */
public class RecommendedVintagesSection {
    public final BaseActivity activity;

    public RecommendedVintagesSection(BaseActivity activity) {
        this.activity = activity;
    }

    public static class VintagesAdapter {
        /**
         * The owning section, through which the adapter reaches the activity.
         */
        public final RecommendedVintagesSection this$0;

        public VintagesAdapter(RecommendedVintagesSection section) {
            this$0 = section;
        }
    }
}
