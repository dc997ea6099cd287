package wine;

import androidx.fragment.app.Fragment;

/** The wine page's summary, in sections; the first is shown on load. */
public class WineSummaryFragment extends Fragment {
    public boolean isInitialLoad = true;
    public Section shownSection = Section.CRITICS;

    public enum Section {
        CRITICS, FACTS
    }

    public void showSection(Section section) {
        shownSection = section;
    }
}
