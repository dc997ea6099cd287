/*
 * Holds the views of the taste profile card as final fields, set once by the constructor, so code
 * that fills the card reaches each view directly. Two parts of the card come as nested bindings:
 * the header and the two achievement cards. Each nested binding keeps its own views.
 */
package v30;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.soltator.views.FilledBottleView;

import mn.CountryTopAchievementBinding;

/** The views of the taste profile card (layout taste_profile). */
public final class TasteProfileBinding {
    public final FrameLayout root;
    public final TextView achievementsHeading;
    public final TextView edit;
    /**
     * A ConstraintLayout Group, so changing its visibility shows or hides all of its referenced
     * filled-bottle views together.
     */
    public final Group filledBottleGroup;
    public final FilledBottleView filledBottleView;
    /**
     * pager and tabs are kept as separate fields, and this binding does not link them to each
     * other.
     */
    public final ViewPager2 pager;
    public final RecyclerView recyclerViewWineType;
    public final Button seeYourTasteProfile;
    public final TextView summary;
    public final TabLayout tabs;
    /**
     * The header's views are reached through this nested binding, not through fields of this
     * class.
     */
    public final TasteProfileHeaderBinding tasteProfileHeader;
    public final Button tellUsWhatYouLike;
    public final TextView textBasedOn;
    public final TextView tvTasteProfile;
    /**
     * The two achievement cards are nested bindings, so their count, title and subtitle views are
     * reached through these fields.
     */
    public final AmbassadorAchievementBinding viewAchievementAmbassador;
    public final CountryTopAchievementBinding viewAchievementCountryTop;

    /**
     * Takes the views in the same order as the fields, root first. Each is stored as given,
     * without null checks, so a wrong argument order only shows up at use.
     */
    public TasteProfileBinding(FrameLayout root, TextView achievementsHeading, TextView edit, Group filledBottleGroup, FilledBottleView filledBottleView,
            ViewPager2 pager, RecyclerView recyclerViewWineType, Button seeYourTasteProfile, TextView summary, TabLayout tabs,
            TasteProfileHeaderBinding tasteProfileHeader, Button tellUsWhatYouLike, TextView textBasedOn, TextView tvTasteProfile,
            AmbassadorAchievementBinding viewAchievementAmbassador, CountryTopAchievementBinding viewAchievementCountryTop) {
        this.root = root;
        this.achievementsHeading = achievementsHeading;
        this.edit = edit;
        this.filledBottleGroup = filledBottleGroup;
        this.filledBottleView = filledBottleView;
        this.pager = pager;
        this.recyclerViewWineType = recyclerViewWineType;
        this.seeYourTasteProfile = seeYourTasteProfile;
        this.summary = summary;
        this.tabs = tabs;
        this.tasteProfileHeader = tasteProfileHeader;
        this.tellUsWhatYouLike = tellUsWhatYouLike;
        this.textBasedOn = textBasedOn;
        this.tvTasteProfile = tvTasteProfile;
        this.viewAchievementAmbassador = viewAchievementAmbassador;
        this.viewAchievementCountryTop = viewAchievementCountryTop;
    }
}
