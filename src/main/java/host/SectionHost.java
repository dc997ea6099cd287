package host;

import app.ixdatix.ui.MarketSection;
import app.orders.ui.Localizer;

/** The list that shows market sections: its rows' items, where a section's rows are, and the remote variables. */
public interface SectionHost {
    Object getItem(int position);

    /** The first row of the section, -1 while it has none. */
    int getSectionPosition(MarketSection section);

    Localizer getRemoteConfig();
}
