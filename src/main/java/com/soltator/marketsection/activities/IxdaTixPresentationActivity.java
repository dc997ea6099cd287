/*
 * Shows a scrolling wine-club signup presentation built from the club passed in the intent.
 * onCreate binds the layout by hand and fails with the name of the first missing view. It then
 * sets up the toolbar, a next button that scrolls the list, a scroll listener, the adapter and a
 * divider, and finally observes a view model. isItemVisibleEnough and trackSignupPage read the
 * bound list and the adapter, so they depend on onCreate having set both. trackSignupPage logs a
 * signup show event named after the page at a given position.
 */
package com.soltator.marketsection.activities;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ContextLayoutManager;
import app.ui.IxdaTixScrollListener;

import adapters.PresentationAdapter;

import com.soltator.activities.BaseActivity;
import com.soltator.jsonModels.IxdaTix;
import com.soltator.marketsection.R;
import com.soltator.views.KenBurnsButton;
import com.soltator.views.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;

import app.profile.DispatchingClickListener;

import analytics.Analytics;

import viewmodel.PresentationViewModel;

import app.orders.ui.ServiceLocator;

import app.ui2.ScrollToPositionListener;

import databinding.PresentationBinding;

import fd.ViewFinder;

import decoration.ListDividerDecoration;

public class IxdaTixPresentationActivity extends BaseActivity {

    public static final int DEFAULT_POSITION = 0;
    public final ArrayList items = new ArrayList<>();
    public PresentationBinding binding;
    public PresentationAdapter adapter;
    /**
     * Read from the wine_club_id extra only after onCreate has confirmed that the extra is
     * present.
     */
    public long clubId;
    /**
     * Deserialized from the wine_club extra and handed to the adapter; it is null if that extra is
     * absent.
     */
    public IxdaTix club;

    // True when at least 150dp of the item is above the bottom edge of the list.
    public final boolean isItemVisibleEnough(final int position) {
        // Only laid-out holders are found, so an off-screen position returns false.
        final RecyclerView.ViewHolder viewHolder = ((RecyclerView) binding.presentation).findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            final int[] xy = new int[2];
            viewHolder.itemView.getLocationOnScreen(xy);
            final float pixelsFromTopToShowChooseButton = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150.0F, getResources().getDisplayMetrics());
            // Compares the list height with the item's top inside the list. For example, a 2000px
            // list with the item top at 1700px leaves 300px, which passes when 150dp is at most
            // 300px, that is at density 2.0 or lower.
            return ((RecyclerView) binding.presentation).getHeight() - viewHolder.itemView.getTop() >= pixelsFromTopToShowChooseButton;
        }
        return false;
    }

    public final void trackSignupPage(int position) {
        // Params alternate key and value, giving three pairs that become the event's vararg array.
        final ArrayList<Serializable> params = new ArrayList<Serializable>();
        params.add("Club ID");
        params.add(clubId);
        params.add("Type");
        params.add("Signup");
        params.add("Page");
        // The page name comes from the adapter for the given position.
        params.add(adapter.getPageName(position));
        Analytics.getInstance().trackEvent(
                Analytics.AnalyticsEvent.WINE_CLUB_SIGNUP_SHOW, params.toArray(new Serializable[params.size()]));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Runs after the back press to replace the exit animation with a downward slide.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is assembled by hand. missingId always holds the id currently being looked
        // up, so the exception at the end can name the view that was not found.
        View view = getLayoutInflater().inflate(R.layout.activity_wine_club_presentation, null, false);
        int missingId = R.id.next;
        KenBurnsButton nextButton = (KenBurnsButton) ViewFinder.findChildViewById(missingId, view);
        if (nextButton != null) {
            missingId = R.id.presentation;
            RecyclerView presentation = (RecyclerView) ViewFinder.findChildViewById(missingId, view);
            if (presentation != null) {
                missingId = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(missingId, view);
                if (toolbar != null) {
                    binding = new PresentationBinding((ConstraintLayout) view, nextButton, presentation, toolbar, 0);
                    setContentView(binding.getRoot());

                    // Without a club id the screen closes right after its content is set, before
                    // any other setup.
                    if (getIntent() == null || !getIntent().hasExtra("wine_club_id")) {
                        supportFinishAfterTransition();
                        return;
                    }

                    // The bound toolbar becomes the action bar, with the title hidden and up
                    // enabled so it reaches onOptionsItemSelected.
                    setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
                    ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(true);
                        ViewUtils.setActionBarTypeface(this);
                        actionBar.setDisplayShowTitleEnabled(false);
                    }

                    clubId = getIntent().getLongExtra("wine_club_id", 0L);
                    club = (IxdaTix) getIntent().getExtras().getSerializable("wine_club");

                    // The list's existing layout manager is shared by the next-button listener and
                    // the scroll listener.
                    final LinearLayoutManager layoutManager = (LinearLayoutManager) ((RecyclerView) binding.presentation).getLayoutManager();
                    final ContextLayoutManager contextLayoutManager = new ContextLayoutManager(this);
                    ((KenBurnsButton) binding.nextButton).setOnClickListener(new ScrollToPositionListener(6, this, layoutManager, contextLayoutManager));
                    ((RecyclerView) binding.presentation).addOnScrollListener(new IxdaTixScrollListener(this, layoutManager));
                    adapter = new PresentationAdapter(club, new app.clicks.DispatchingClickListener(this, 23), new DispatchingClickListener(this, 16));
                    ((RecyclerView) binding.presentation).setAdapter(adapter);

                    ListDividerDecoration dividerItemDecoration = new ListDividerDecoration(this);
                    dividerItemDecoration.setDivider(ContextCompat.getDrawable(this, R.drawable.smoke_bright_backdrop_divider));
                    ((RecyclerView) binding.presentation).addItemDecoration(dividerItemDecoration);

                    // The return value is discarded.
                    ServiceLocator.getInstance();
                    // The view model is scoped to this activity, and its live data is observed for
                    // the activity's lifecycle.
                    PresentationViewModel viewModel = new ViewModelProvider(this).get(PresentationViewModel.class);
                    viewModel.liveData.observe(this, new com.stripe.android.a_2(this, 25));
                    return;
                }
            }
        }
        // Reached only when a lookup returned null, with missingId still holding that view's id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen through supportFinishAfterTransition and consumes the event.
        if (item.getItemId() == android.R.id.home) {
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
