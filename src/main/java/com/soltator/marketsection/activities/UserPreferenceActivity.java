/*
 * Builds and runs the taste-preference screen. onCreate inflates the layout, checks that each
 * required view exists and wraps them in a binding that the other methods read, so they depend on
 * onCreate having finished. Three tab adapters (styles, grapes, regions) are created once, and
 * checking a chip swaps which one feeds the ViewPager2 through setPagerAdapter. Each page
 * selection recolours the header, app bar and sub-tab buttons through selectTabButton and sends
 * analytics events. The intent extras pick the starting tab and page, and the static intro flag
 * together with network availability decides whether content shows at once or through a posted
 * intro step.
 */
package com.soltator.marketsection.activities;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import adapters.GrapesTabAdapter;
import adapters.PreferenceAdapter;
import adapters.RegionsTabAdapter;
import adapters.StylesTabAdapter;

import analytics.Analytics;

import animators.ColorUpdateListener;

import app.callbacks2.OffsetChangedListener;

import fd.ViewFinder;

import app.callbacks.CallbackDispatcher;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.soltator.activities.BaseActivity;
import com.soltator.databasemanager.models.ObjectTypeId;
import com.soltator.databasemanager.models.User;
import com.soltator.marketsection.R;
import com.soltator.models.ColorSet;
import com.soltator.views.InactiveCircleAnimationView;
import com.soltator.views.PicassoHelper;
import com.soltator.views.SpannableTextView;
import com.soltator.views.StardustTextureView;
import com.soltator.views.ViewUtils;

import app.compat.ContextColors;

import databinding.ActivityUppPart3Binding;

import app.clicks.ClickDispatcher;

import imaging.ImageLoadCallback;
import imaging.ImageTransformation;
import imaging.PicassoInstance;
import imaging.PicassoRequestCreator;

import java.io.Serializable;
import java.util.Timer;

import listeners.ActionClickListener;
import app.ui.SubtabClickListener;
import app.ui.TabClickListener;

import network.NetworkUtils;

import app.hilt.fragment.EmptyPlaceholder;

import app.orders.ui.ServiceLocator;
import app.orders.ui.ShowTabRunnable;

import session.UserSession;

import viewmodels.TasteViewModel;

public class UserPreferenceActivity extends BaseActivity
{
    /**
     * The app-bar colour animation started by the latest selectTabButton call; it stays null until
     * the first tab button is selected, and each new selection ends the previous one before
     * replacing it.
     */
    public ValueAnimator colorAnimator;
    /**
     * onUserInteraction and handlePause both cancel this timer; nothing in this class schedules a
     * task on it.
     */
    public final Timer timer = new Timer();

    /**
     * Read from the object_type extra in onCreate; on the no-intro path REGION and GRAPE open
     * those chips, and any other value posts a ShowTabRunnable.
     */
    public ObjectTypeId initialObjectType;
    /**
     * Read from the fragment_type extra; TRIED, LIKE and DISLIKE move the pager to the matching
     * page once in onCreate, and any other value leaves it on page 0.
     */
    public PreferenceAdapter.PreferenceValue initialFragmentType;

    /**
     * Static, so every instance in the process shares it; while it is true and the network is up,
     * onCreate hands the rest of setup to a posted runnable instead of showing content at once.
     * Nothing in this class changes it.
     */
    public static boolean shouldAnimateIntro = true;

    /**
     * Assigned only after every view lookup in onCreate succeeds, so it is null before then and
     * every method that reads it assumes onCreate completed.
     */
    public ActivityUppPart3Binding binding;

    /** The pager's page listener; its sub-header click (DispatchingClickListener 15) reaches the activity. */
    public abstract static class PageCallback extends ViewPager2.OnPageChangeCallback
    {
        public final UserPreferenceActivity activity;

        PageCallback(UserPreferenceActivity activity)
        {
            this.activity = activity;
        }
    }

    /**
     * Created and reloaded once in onCreate; onChipChecked swaps these same instances into the
     * pager on every chip change.
     */
    public StylesTabAdapter stylesAdapter;
    public GrapesTabAdapter grapesAdapter;
    public RegionsTabAdapter regionsAdapter;

    /**
     * Found with findViewById after setContentView rather than through the binding; these stay
     * null until onCreate reaches those lines, and enableChips, refreshCurrentTab and the page
     * callback dereference them.
     */
    public ChipGroup chipGroup;
    public Chip stylesChip;
    public Chip grapesChip;
    public Chip regionsChip;

    public UserPreferenceActivity()
    {
        new EmptyPlaceholder();
        new EmptyPlaceholder();
        new EmptyPlaceholder();
    }

    @Override
    public final void onUserInteraction()
    {
        super.onUserInteraction();

        // While the inactive spinner is visible, the first touch or key press marks all four
        // sub-tab buttons activated, cancels the timer and hides the spinner; once the spinner is
        // hidden, later interactions skip this block.
        if (((InactiveCircleAnimationView) binding.inactiveSpinner).getVisibility() == View.VISIBLE)
        {
            ((RadioButton) binding.achievements).setActivated(true);
            ((RadioButton) binding.tried).setActivated(true);
            ((RadioButton) binding.like).setActivated(true);
            ((RadioButton) binding.dislike).setActivated(true);

            // Timer.cancel discards the timer for good. Any later schedule call on timer
            // throws IllegalStateException, and this field is final, so it can't be replaced.
            timer.cancel();
            ((InactiveCircleAnimationView) binding.inactiveSpinner).hide();
        }
    }

    /**
     * Runs on the no-intro path of onCreate and at the end of animateIn.
     */
    public final void enableChips()
    {
        stylesChip.setEnabled(true);
        regionsChip.setEnabled(true);
        grapesChip.setEnabled(true);
    }

    /**
     * Applies one factor to both axes of the four sub-tab buttons and the spinner; animateIn
     * drives it from 0 to 1, so at 0.5 each view draws at half size around its pivot.
     */
    public final void scaleControls(float scale)
    {
        ((RadioButton) binding.achievements).setScaleX(scale);
        ((RadioButton) binding.achievements).setScaleY(scale);
        ((RadioButton) binding.tried).setScaleX(scale);
        ((RadioButton) binding.tried).setScaleY(scale);
        ((RadioButton) binding.like).setScaleX(scale);
        ((RadioButton) binding.like).setScaleY(scale);
        ((RadioButton) binding.dislike).setScaleX(scale);
        ((RadioButton) binding.dislike).setScaleY(scale);

        ((InactiveCircleAnimationView) binding.inactiveSpinner).setScaleX(scale);
        ((InactiveCircleAnimationView) binding.inactiveSpinner).setScaleY(scale);
    }

    /**
     * Maps a chip id to the label sent with analytics; any other id, including the -1 that
     * ChipGroup reports when no chip is checked, yields an empty string.
     */
    public static String tabTitle(int id)
    {
        if (R.id.styles == id) return "Styles";
        if (R.id.grapes == id) return "Grapes";
        if (R.id.regions == id) return "Regions";
        return "";
    }

    /**
     * Synchronized on the activity, like refreshCurrentTab. The achievements button shows only for
     * the styles adapter with achievements enabled, and the app bar is expanded with animation
     * after the page jump.
     */
    public final synchronized void setPagerAdapter(PreferenceAdapter adapter)
    {
        ((ViewPager2) binding.pager).setAdapter(adapter);
        ((RadioButton) binding.achievements).setVisibility(adapter instanceof StylesTabAdapter && StylesTabAdapter.isAchievementsEnabled() ? View.VISIBLE : View.GONE);

        // With four pages achievements sits at 0 and tried at 1; with three pages the list starts
        // at tried, so 0. A chip switch therefore always lands on tried.
        int page = adapter.getItemCount() == 4 ? 1 : 0;

        ((ViewPager2) binding.pager).setCurrentItem(page);
        ((AppBarLayout) binding.appBar).setExpanded(true, true);
    }

    /**
     * Only the styles adapter is reloaded, and only while its chip is checked; with grapes or
     * regions showing, nothing happens. The achievements flag is read again on each call, so the
     * button's visibility follows its current value.
     */
    public final synchronized void refreshCurrentTab()
    {
        if (stylesChip.isChecked())
        {
            ((RadioButton) binding.achievements).setVisibility(StylesTabAdapter.isAchievementsEnabled() ? View.VISIBLE : View.GONE);
            stylesAdapter.reload();
        }
    }

    /**
     * Sends the chip label from tabTitle together with the sub-tab name of the pager's current
     * page; the pager must already hold a PreferenceAdapter.
     */
    public final void trackTabShown(int id)
    {
        Serializable[] data = {"Tab", tabTitle(id), "Subtab",
                ((PreferenceAdapter) ((ViewPager2) binding.pager).getAdapter()).getSubtabName(((ViewPager2) binding.pager).getCurrentItem())};

        Analytics.getInstance().track(Analytics.AnalyticsEvent.PROFILE_TASTE_SHOW, data);
    }

    public static void trackTabSwitch(int id)
    {
        Serializable[] data = {"Action", "Switch tab", "Tapped tab", tabTitle(id)};
        Analytics.getInstance().track(Analytics.AnalyticsEvent.PROFILE_TASTE_ACTION, data);
    }

    /**
     * Static and given the activity explicitly, so the page callback can call it. It moves the
     * spinner onto the chosen button, fades the app-bar background to the set's bright colour over
     * 250 ms, then checks only the chosen button.
     */
    public static void selectTabButton(UserPreferenceActivity activity,
                                       RadioButton button,
                                       ColorSet colorSet)
    {
        ((InactiveCircleAnimationView) activity.binding.inactiveSpinner).moveTo(button);
        ((InactiveCircleAnimationView) activity.binding.inactiveSpinner).setForegroundTintList(
                ContextColors.getColorStateList(activity, colorSet.bold));
        // The fade starts from the app bar's present colour when its background is a plain
        // ColorDrawable, and from glass_backdrop otherwise. That colour is read before the
        // previous animator is ended below.
        int color = ((AppBarLayout) activity.binding.appBar).getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) ((AppBarLayout) activity.binding.appBar).getBackground()).getColor()
                : ContextColors.getColor(activity.getBaseContext(), R.color.glass_backdrop);

        if (activity.colorAnimator != null)
        {
            // end() jumps the earlier animation to its final value and fires its end callbacks
            // before the field is replaced.
            activity.colorAnimator.end();
        }

        activity.colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                color,
                ContextColors.getColor(activity.getBaseContext(), colorSet.bright)
        );

        activity.colorAnimator.addUpdateListener(new ColorUpdateListener(activity, 1));
        activity.colorAnimator.setDuration(250L);
        activity.colorAnimator.start();

        // Walks only the direct children of radioGroup and skips any that aren't RadioButtons.
        // Each unchosen button is unchecked and tinted light_70, and the header and sub-header
        // take the bold shade; the chosen button loses its tint and is checked.
        for (int i = 0; i < activity.binding.radioGroup.getChildCount(); i++)
        {
            View view = activity.binding.radioGroup.getChildAt(i);

            if (view instanceof RadioButton)
            {
                if (view != button)
                {
                    ((RadioButton) view).setChecked(false);
                    view.setForegroundTintList(
                            ContextColors.getColorStateList(activity, colorSet.light_70));

                    activity.binding.header.setTextColor(
                            ContextColors.getColorStateList(activity, colorSet.bold));
                    activity.binding.header.setForegroundTintList(
                            ContextColors.getColorStateList(activity, colorSet.bold));
                    ((SpannableTextView) activity.binding.subHeader).setTextColor(
                            ContextColors.getColorStateList(activity, colorSet.bold));
                }
                else
                {
                    // A null tint list removes the foreground tint, so the selected button draws
                    // its own colours.
                    view.setForegroundTintList(null);
                    ((RadioButton) view).setChecked(true);
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request code 10 is the only one that triggers a reload; the result code and data are
        // ignored. The super call still runs for every request.
        if (requestCode == 10)
        {
            refreshCurrentTab();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        handlePause();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Each resume goes through refreshCurrentTab, so the styles data reloads when that chip is
        // checked.
        refreshCurrentTab();
    }

    /**
     * All setup happens inside one labelled block: look up the views, build the binding, set up
     * the toolbar, read the extras, load the profile image, wire the adapters and listeners,
     * choose the starting page, then show content or post the intro. Any failed lookup leaves the
     * block and ends in the exception at the bottom.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent, so the root view becomes the content view itself.
        View root = layoutInflater.inflate(R.layout.activity_upp_part3, null, false);

        // Set to the id being looked up before each lookup, so a break names the first view that
        // is absent.
        int missingId;
        // Every required view must be present; the first missing one is reported below
        bind:
        {
            missingId = R.id.achievements;
            RadioButton achievementsButton = (RadioButton) ViewFinder.findChildView(missingId, root);
            if (achievementsButton == null) break bind;

            missingId = R.id.app_bar;
            AppBarLayout appBar = (AppBarLayout) ViewFinder.findChildView(missingId, root);
            if (appBar == null) break bind;

            missingId = R.id.collapsing;
            CollapsingToolbarLayout collapsing = (CollapsingToolbarLayout) ViewFinder.findChildView(missingId, root);
            if (collapsing == null) break bind;

            // Cast without a check, so the layout root must be a CoordinatorLayout or this throws
            // ClassCastException.
            CoordinatorLayout rootLayout = (CoordinatorLayout) root;

            missingId = R.id.dislike;
            RadioButton dislikeButton = (RadioButton) ViewFinder.findChildView(missingId, root);
            if (dislikeButton == null) break bind;

            missingId = R.id.fab_add;
            ExtendedFloatingActionButton fabAdd = (ExtendedFloatingActionButton) ViewFinder.findChildView(missingId, root);
            if (fabAdd == null) break bind;

            missingId = R.id.header;
            TextView header = (TextView) ViewFinder.findChildView(missingId, root);
            if (header == null) break bind;

            missingId = R.id.inactive_spinner;
            InactiveCircleAnimationView inactiveSpinner = (InactiveCircleAnimationView) ViewFinder.findChildView(missingId, root);
            if (inactiveSpinner == null) break bind;

            missingId = R.id.like;
            RadioButton likeButton = (RadioButton) ViewFinder.findChildView(missingId, root);
            if (likeButton == null) break bind;

            missingId = R.id.loading_message;
            TextView loadingMessage = (TextView) ViewFinder.findChildView(missingId, root);
            if (loadingMessage == null) break bind;

            missingId = R.id.main_stardust;
            StardustTextureView mainStardust = (StardustTextureView) ViewFinder.findChildView(missingId, root);
            if (mainStardust == null) break bind;

            // margin_end is checked for presence only and is not passed to the binding.
            missingId = R.id.margin_end;
            if (ViewFinder.findChildView(missingId, root) == null) break bind;

            missingId = R.id.margin_start;
            View marginStart = ViewFinder.findChildView(missingId, root);
            if (marginStart == null) break bind;

            missingId = R.id.pager;
            ViewPager2 pager = (ViewPager2) ViewFinder.findChildView(missingId, root);
            if (pager == null) break bind;

            missingId = R.id.profile_image;
            ImageView profileImage = (ImageView) ViewFinder.findChildView(missingId, root);
            if (profileImage == null) break bind;

            missingId = R.id.radio_group;
            ConstraintLayout radioGroup = (ConstraintLayout) ViewFinder.findChildView(missingId, root);
            if (radioGroup == null) break bind;

            missingId = R.id.sub_header;
            SpannableTextView subHeader = (SpannableTextView) ViewFinder.findChildView(missingId, root);
            if (subHeader == null) break bind;

            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildView(missingId, root);
            if (toolbar == null) break bind;

            missingId = R.id.toolbar_stardust;
            StardustTextureView toolbarStardust = (StardustTextureView) ViewFinder.findChildView(missingId, root);
            if (toolbarStardust == null) break bind;

            missingId = R.id.tried;
            RadioButton triedButton = (RadioButton) ViewFinder.findChildView(missingId, root);
            if (triedButton == null) break bind;

            // The argument order must match the binding constructor: the root first, then the
            // views in the order they were looked up, with margin_end left out.
            binding = new ActivityUppPart3Binding(rootLayout, achievementsButton, appBar,
                    collapsing, dislikeButton, fabAdd, header, inactiveSpinner,
                    likeButton, loadingMessage, mainStardust, marginStart, pager,
                    profileImage, radioGroup, subHeader, toolbar, toolbarStardust,
                    triedButton);

            setContentView(rootLayout);

            ServiceLocator.getInstance();
            // A ViewModelProvider scoped to this activity returns the same TasteViewModel across
            // configuration changes.
            TasteViewModel tasteViewModel = new ViewModelProvider(this).get(TasteViewModel.class);
            setSupportActionBar(binding.toolbar);
            // The action bar is configured only when setSupportActionBar produced one; the close
            // drawable stands in for the up arrow.
            ActionBar actionBar = getSupportActionBar();

            if (actionBar != null)
            {
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_close_smoke_24dp);
                ViewUtils.setActionBarTypeface(this);
            }

            // Each extra is read only when its key is present, so a missing key leaves the
            // matching field null.
            Bundle b = getIntent().getExtras();
            if (b != null)
            {
                if (b.containsKey("object_type"))
                    initialObjectType = (ObjectTypeId) b.getSerializable("object_type");
                if (b.containsKey("fragment_type"))
                    initialFragmentType = (PreferenceAdapter.PreferenceValue) b.getSerializable("fragment_type");
            }

            User user = UserSession.getCurrentUser();

            if (user != null)
            {
                // The enter transition is postponed only when the user has a small square image.
                // The success and error callbacks both restart it, so the screen appears whether
                // the load succeeds or fails.
                if (user.getWineImage() != null && user.getWineImage().getVariation_small_square() != null)
                {
                    supportPostponeEnterTransition();
                    PicassoRequestCreator request = PicassoInstance.get()
                            .load(user.getWineImage().getVariation_small_square());
                    ImageTransformation profileImageTransformation = PicassoHelper.profileImageTransformation;
                    // The transformations are applied in request order: the profile shaping, then
                    // centre crop, then the bordered variant.
                    request.requestBuilder.transform(profileImageTransformation);
                    request.deferred = true;
                    request.centerCrop();
                    ImageTransformation borderedProfileImageTransformation = PicassoHelper.borderedProfileImageTransformation;
                    request.requestBuilder.transform(borderedProfileImageTransformation);
                    request.into(binding.profileImage, new ImageLoadCallback()
                    {
                        @Override
                        public final void onError(Exception e)
                        {
                            UserPreferenceActivity.this.startPostponedEnterTransition();
                        }

                        @Override
                        public final void onSuccess()
                        {
                            UserPreferenceActivity.this.startPostponedEnterTransition();
                        }
                    });
                }
            }

            ((AppBarLayout) binding.appBar).addOnOffsetChangedListener(new OffsetChangedListener(this, 1));
            chipGroup = (ChipGroup) findViewById(R.id.chip_group);

            tasteViewModel.state.observe(this, new com.stripe.android.a_2(this, 23));

            ((ExtendedFloatingActionButton) binding.fabAdd).setOnClickListener(new ActionClickListener(this, 0));

            // reload is called on all three adapters here, before any of them is shown.
            stylesAdapter = new StylesTabAdapter(this);
            grapesAdapter = new GrapesTabAdapter(this);
            regionsAdapter = new RegionsTabAdapter(this);

            stylesAdapter.reload();
            grapesAdapter.reload();
            regionsAdapter.reload();

            ((ViewPager2) binding.pager).setAdapter(stylesAdapter);
            ((ViewPager2) binding.pager).registerOnPageChangeCallback(new PageCallback(this)
            {
                @Override
                public final void onPageSelected(final int position)
                {
                    PreferenceAdapter adapter = (PreferenceAdapter) ((ViewPager2) binding.pager).getAdapter();
                    PreferenceAdapter.PreferenceValue value;
                    // The adapter's page list is guarded by the adapter itself
                    synchronized (adapter)
                    {
                        value = (PreferenceAdapter.PreferenceValue) adapter.pages.get(position);
                    }

                    // Title and subtitle both come from the adapter's own wording for this page's
                    // value.
                    final String title = ((PreferenceAdapter) ((ViewPager2) binding.pager).getAdapter()).getTitle(value);
                    final String subtitle = ((PreferenceAdapter) ((ViewPager2) binding.pager).getAdapter()).getSubtitle(value);

                    ((SpannableTextView) binding.subHeader).setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            PreferenceAdapter.PreferenceValue.TRIED.equals(value) ?
                                    getResources().getDrawable(R.drawable.ic_circle_chevron) : null,
                            null
                    );

                    // The sub-header click listener is replaced on every page change, so it always
                    // carries this callback.
                    binding.header.setText(title);
                    ((SpannableTextView) binding.subHeader).setOnClickListener(new app.profile.DispatchingClickListener(this, 15));
                    ((SpannableTextView) binding.subHeader).setText(subtitle);

                    PreferenceAdapter currentAdapter = (PreferenceAdapter) ((ViewPager2) binding.pager).getAdapter();
                    PreferenceAdapter.PreferenceValue currentValue;
                    synchronized (currentAdapter)
                    {
                        currentValue = (PreferenceAdapter.PreferenceValue) currentAdapter.pages.get(position);
                    }

                    ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) binding.fabAdd;
                    // Ordinals map to buttons and colour sets: 0 achievements/GRAPEVINE, 1
                    // tried/GOLDEN, 2 like/CASH, 3 dislike/CORK. Achievements and tried leave the
                    // fab extended, and like and dislike shrink it.
                    switch (currentValue.ordinal())
                    {
                        case 0:
                            selectTabButton(UserPreferenceActivity.this, (RadioButton) binding.achievements, ColorSet.GRAPEVINE);
                            fab.extend();

                            break;
                        case 1:
                            selectTabButton(UserPreferenceActivity.this, (RadioButton) binding.tried, ColorSet.GOLDEN);
                            ((InactiveCircleAnimationView) binding.inactiveSpinner).moveTo((RadioButton) binding.tried);
                            fab.extend();

                            break;
                        case 2:
                            selectTabButton(UserPreferenceActivity.this, (RadioButton) binding.like, ColorSet.CASH);
                            ((InactiveCircleAnimationView) binding.inactiveSpinner).moveTo((RadioButton) binding.like);
                            fab.shrink();
                            break;
                        case 3:
                            selectTabButton(UserPreferenceActivity.this, (RadioButton) binding.dislike, ColorSet.CORK);
                            ((InactiveCircleAnimationView) binding.inactiveSpinner).moveTo((RadioButton) binding.dislike);
                            fab.shrink();
                            break;
                    }

                    // One event records the sub-tab switch, and trackTabShown then records the
                    // tab, read from the chip group at that moment.
                    Serializable[] data = {"Action", "Switch subtab", "Tapped subtab",
                            ((PreferenceAdapter) ((ViewPager2) binding.pager).getAdapter()).getSubtabName(((ViewPager2) binding.pager).getCurrentItem())};

                    Analytics.getInstance().track(Analytics.AnalyticsEvent.PROFILE_TASTE_ACTION, data);
                    trackTabShown(chipGroup.getCheckedChipId());
                }
            });

            ((RadioButton) binding.achievements).setOnClickListener(new TabClickListener(this, 0));
            ((RadioButton) binding.tried).setOnClickListener(new SubtabClickListener(this, 0));
            ((RadioButton) binding.like).setOnClickListener(new app.ui.listeners.ActionClickListener(this, 20));
            ((RadioButton) binding.dislike).setOnClickListener(new ClickDispatcher(this, 17));

            stylesChip = (Chip) findViewById(R.id.styles);
            grapesChip = (Chip) findViewById(R.id.grapes);
            regionsChip = (Chip) findViewById(R.id.regions);

            stylesChip.setOnClickListener(new ActionClickListener(this, 1));
            regionsChip.setOnClickListener(new TabClickListener(this, 1));
            grapesChip.setOnClickListener(new SubtabClickListener(this, 1));

            chipGroup.setOnCheckedChangeListener(new CallbackDispatcher(this, 29));

            // Runs on the styles adapter set above and before the intro decision. With four pages
            // TRIED, LIKE and DISLIKE go to 1, 2 and 3, and with three pages to 0, 1 and 2; for
            // example, LIKE on a three-page adapter selects page 1.
            if (initialFragmentType != null && ((ViewPager2) binding.pager).getAdapter() != null)
            {
                if (PreferenceAdapter.PreferenceValue.TRIED.equals(initialFragmentType))
                {
                    int page = ((ViewPager2) binding.pager).getAdapter().getItemCount() == 4 ? 1 : 0;
                    ((ViewPager2) binding.pager).setCurrentItem(page);
                }
                else if (PreferenceAdapter.PreferenceValue.LIKE.equals(initialFragmentType))
                {
                    int page = ((ViewPager2) binding.pager).getAdapter().getItemCount() == 4 ? 2 : 1;
                    ((ViewPager2) binding.pager).setCurrentItem(page);
                }
                else if (PreferenceAdapter.PreferenceValue.DISLIKE.equals(initialFragmentType))
                {
                    int page = ((ViewPager2) binding.pager).getAdapter().getItemCount() == 4 ? 3 : 2;
                    ((ViewPager2) binding.pager).setCurrentItem(page);
                }
            }

            // The intro is skipped when the static flag is cleared or there is no network.
            // Otherwise none of this runs: the intro step posted below sets the pager alpha,
            // stardust, loading message and chip enabled state.
            if (!shouldAnimateIntro || !NetworkUtils.isNetworkAvailable())
            {
                ((ViewPager2) binding.pager).setAlpha(1f);
                // Without the intro, content is made visible and usable at once: full pager alpha,
                // a styles reload when its chip is checked, stardust and loading message gone,
                // chips enabled.
                refreshCurrentTab();
                ((StardustTextureView) binding.mainStardust).setVisibility(View.GONE);
                binding.loadingMessage.setVisibility(View.GONE);

                enableChips();

                ObjectTypeId objectType = initialObjectType;
                // REGION and GRAPE use performClick, so the chips' own click listeners run as for
                // a tap. Other types, and a missing type, are handled by runnables posted to the
                // pager, which run later on the UI thread rather than inside onCreate.
                if (objectType != null)
                {
                    switch (objectType)
                    {
                        case REGION:
                            regionsChip.performClick();
                            break;
                        case GRAPE:
                            grapesChip.performClick();
                            break;
                        default:
                            ((ViewPager2) binding.pager).post(new ShowTabRunnable(this, 1));
                            break;
                    }
                }
                else
                {
                    ((ViewPager2) binding.pager).post(new androidx.activity.b_2(this, 29));
                }

                ((StardustTextureView) binding.toolbarStardust).setShrinkFactor(1.0f);
                // The tab shown is recorded after the toolbar stardust is set to full size, using
                // whatever chip is checked at that point.
                trackTabShown(chipGroup.getCheckedChipId());
            }
            else
            {
                ((ViewPager2) binding.pager).post(new app.dispatch.DispatchRunnable(this, 29));
            }
            // A successful setup returns here; control reaches the lines below only when a lookup
            // broke out.
            return;
        }

        // getResourceName turns the id into its package:type/name form for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The intro's end: the sub-tab buttons grow in and the chips become usable. */
    public final void animateIn()
    {
        // No duration is set, so the animator uses ValueAnimator's default of 300 ms. The chips
        // are enabled as soon as it starts, not when the scale-up ends.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(a -> scaleControls((float) a.getAnimatedValue()));
        animator.start();
        enableChips();
    }

    public final void refreshState()
    {
        // Delegates to refreshCurrentTab, so it reloads only when the styles chip is checked.
        refreshCurrentTab();
    }

    /** Shows the pager of the chip with this id (styles when it is no chip) and tracks the tab. */
    public final void onChipChecked(int id)
    {
        // setPagerAdapter resets the page to tried each time, so a chip change never keeps the
        // previous sub-tab.
        setPagerAdapter(id == R.id.grapes ? grapesAdapter : id == R.id.regions ? regionsAdapter : stylesAdapter);
        trackTabShown(id);
    }

    /** A screen that goes away stops the idle timer. */
    public final void handlePause()
    {
        timer.cancel();
    }

    @Override
    public final boolean onSupportNavigateUp()
    {
        // The close icon in the toolbar behaves like back, and returning true reports the up
        // navigation as handled.
        onBackPressed();
        return true;
    }
}
