/*
 * Remembers the selected review tab, which is ALL until selectTab changes it.
 */
package wine;

import androidx.fragment.app.Fragment;

/** The wine page's review tabs. */
public class WineTabsFragment extends Fragment {
    public Tab selectedTab = Tab.ALL;

    public enum Tab {
        ALL, FRIENDS
    }

    /**
     * Only stores the tab.
     */
    public void selectTab(Tab tab) {
        selectedTab = tab;
    }
}
