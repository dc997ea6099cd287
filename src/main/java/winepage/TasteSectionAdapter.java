package winepage;

import android.app.Activity;
import android.content.Context;

/** A wine page's taste section; a flavour of its list opens the reviews that name it. */
public class TasteSectionAdapter {
    /** The wine page that shows the section. */
    public final Activity host;

    public TasteSectionAdapter(Activity host) {
        this.host = host;
    }

    /** The flavours of the section. */
    public static final class FlavorListAdapter {
        public final TasteSectionAdapter this$0;
        public final Context context;

        public FlavorListAdapter(TasteSectionAdapter section, Context context) {
            this$0 = section;
            this.context = context;
        }
    }
}
