package layouts;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

/** The views of activity_override_tweaks: the key list and its two tabs. */
public final class ActivityOverrideTweaksBinding {
    private final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;

    /** The last argument is the bound layout's variant; there is one. */
    public ActivityOverrideTweaksBinding(ConstraintLayout root, RecyclerView recyclerView, TabLayout tabLayout, int variant) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
