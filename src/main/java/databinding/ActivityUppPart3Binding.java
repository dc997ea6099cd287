/*
 * Holds the views of the taste profile screen, all found elsewhere and handed to the constructor.
 * The constructor fills the fields in order, then points five further fields at views it already
 * stored, so code using either name touches the same object. Nothing here inflates or looks up
 * views.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.soltator.views.InactiveCircleAnimationView;
import com.soltator.views.SpannableTextView;
import com.soltator.views.StardustTextureView;

/**
 * View binding of activity_upp_part3 (the taste profile screen). The dispatchers name some views
 * by other names: circleView is the inactive spinner, stardustView the toolbar stardust,
 * stardustPointer the main stardust, overlay the loading message and viewPager the pager.
 */
public final class ActivityUppPart3Binding {
    public final CoordinatorLayout rootView;
    public final RadioButton achievements;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsing;
    public final RadioButton dislike;
    public final ExtendedFloatingActionButton fabAdd;
    public final TextView header;
    public final InactiveCircleAnimationView inactiveSpinner;
    public final RadioButton like;
    public final TextView loadingMessage;
    public final StardustTextureView mainStardust;
    public final View marginStart;
    public final ViewPager2 pager;
    public final ImageView profileImage;
    public final ConstraintLayout radioGroup;
    public final SpannableTextView subHeader;
    public final Toolbar toolbar;
    public final StardustTextureView toolbarStardust;
    public final RadioButton tried;
    /**
     * Each of these five fields is the same object as a field above, not a copy: circleView, for
     * instance, is inactiveSpinner itself.
     */
    public final InactiveCircleAnimationView circleView;
    public final StardustTextureView stardustView;
    public final StardustTextureView stardustPointer;
    public final View overlay;
    public final ViewPager2 viewPager;

    /**
     * The arguments must come in this order; each is taken as given, without null checks.
     */
    public ActivityUppPart3Binding(CoordinatorLayout rootView, RadioButton achievements, AppBarLayout appBar,
            CollapsingToolbarLayout collapsing, RadioButton dislike, ExtendedFloatingActionButton fabAdd,
            TextView header, InactiveCircleAnimationView inactiveSpinner, RadioButton like, TextView loadingMessage,
            StardustTextureView mainStardust, View marginStart, ViewPager2 pager, ImageView profileImage,
            ConstraintLayout radioGroup, SpannableTextView subHeader, Toolbar toolbar,
            StardustTextureView toolbarStardust, RadioButton tried) {
        this.rootView = rootView;
        this.achievements = achievements;
        this.appBar = appBar;
        this.collapsing = collapsing;
        this.dislike = dislike;
        this.fabAdd = fabAdd;
        this.header = header;
        this.inactiveSpinner = inactiveSpinner;
        this.like = like;
        this.loadingMessage = loadingMessage;
        this.mainStardust = mainStardust;
        this.marginStart = marginStart;
        this.pager = pager;
        this.profileImage = profileImage;
        this.radioGroup = radioGroup;
        this.subHeader = subHeader;
        this.toolbar = toolbar;
        this.toolbarStardust = toolbarStardust;
        this.tried = tried;
        // The aliases are filled from the constructor's arguments, so they match the originals
        // even when one is null.
        this.circleView = inactiveSpinner;
        this.stardustView = toolbarStardust;
        this.stardustPointer = mainStardust;
        this.overlay = loadingMessage;
        this.viewPager = pager;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
