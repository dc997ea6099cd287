/*
 * Builds the article screen in code: a CoordinatorLayout holding an AppBarLayout with the header
 * image, and a RecyclerView list below it. The list carries AppBarLayout.ScrollingViewBehavior, so
 * it is placed under the app bar and its scrolling can move the app bar. binding keeps the three
 * views, and contentItems keeps one list for each type of content item. The view model's campaign
 * LiveData is observed through androidx.lifecycle.p_2 11, tied to this activity's lifecycle.
 */
package com.soltator.activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.soltator.models.BannerGrid;
import com.soltator.models.Explore;
import com.soltator.models.ExploreBand;
import com.soltator.models.OneVintage;
import com.soltator.models.Slideshow;
import com.soltator.models.TopListBand;
import com.soltator.restmanager.jsonModels.MerchandizingCampaign;
import com.soltator.viewModels.EditorialArticleViewModel;

import java.util.ArrayList;
import java.util.List;

import adapters.ArticleAdapter;

/**
 * An editorial article (extra "merchandizing campaign", or a deep link's "arg_uri_path", read by EditorialArticleViewModel):
 * its headline, header image and content, the content's wine items gathered by type (androidx.lifecycle.p_2 11).
 */
public class EditorialArticleActivity extends BaseActivity {
    public MerchandizingCampaign campaign;
    public Binding binding;
    public final ContentItems contentItems = new ContentItems();
    public ArticleAdapter articleAdapter;
    public EditorialArticleViewModel viewModel;

    /**
     * Set once in onCreate, after the views are added and before setContentView; it is null until
     * then.
     */
    public static final class Binding {
        public final AppBarLayout appBarLayout;
        public final ImageView headerImage;
        public final RecyclerView recyclerView;

        Binding(AppBarLayout appBarLayout, ImageView headerImage, RecyclerView recyclerView) {
            this.appBarLayout = appBarLayout;
            this.headerImage = headerImage;
            this.recyclerView = recyclerView;
        }
    }

    /** The article's items of each wine type. */
    public static final class ContentItems {
        public final List<Explore> explores = new ArrayList<>();
        public final List<OneVintage> oneVintages = new ArrayList<>();
        public final List<TopListBand> topListBands = new ArrayList<>();
        public final List<ExploreBand> exploreBands = new ArrayList<>();
        public final List<BannerGrid> bannerGrids = new ArrayList<>();
        public final List<Slideshow> slideshows = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoordinatorLayout root = new CoordinatorLayout(this);
        AppBarLayout appBar = new AppBarLayout(this);
        ImageView header = new ImageView(this);
        appBar.addView(header);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The list fills the coordinator in both directions. Without the scrolling behavior it
        // would start at the coordinator's top and lie under the app bar, since CoordinatorLayout
        // does not stack its children by itself.
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.MATCH_PARENT);
        params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        // The app bar is added without layout params, so it takes the coordinator's default
        // params, while the list gets the params that carry the behavior.
        root.addView(appBar);
        root.addView(list, params);
        binding = new Binding(appBar, header, list);
        setContentView(root);
        viewModel = new ViewModelProvider(this).get(EditorialArticleViewModel.class);
        // LiveData delivers values only while the activity is at least started and drops the
        // observer on destroy. After recreation the view model survives, and its last campaign is
        // delivered again to the new observer.
        viewModel.campaignLiveData.observe(this, new androidx.lifecycle.p_2(this, 11));
    }
}
