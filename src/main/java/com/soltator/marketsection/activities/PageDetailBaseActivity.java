/*
 * Base screen for a detail page about one object. It works out which object to show from a
 * deep-link path or from intent extras. It then builds a toolbar and a RecyclerView whose shared
 * sectioned adapter holds a fixed set of sections, and sends an explore request whose price bounds
 * come from the user's recent data. Subclasses supply the URL pattern, slug lookup, missing-object
 * handling, section setup, object type and section name. onCreate calls them in a fixed order:
 * getUrlPattern and loadObjectBySlug while resolving the object, handleMissingObject when no id is
 * found, setupSections once the adapter is attached, and getObjectTypeId while building the
 * request.
 */
package com.soltator.marketsection.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.hilt.fragment.EmptyPlaceholder;
import app.ui.TitleFadeListener;
import app.ui.ExploreResultCallback;
import app.ui.listeners.IxdaTixHelper;
import app.orders.ui.FilterHelper;
import app.pricing.PriceRangeFactory;
import org.greenrobot.greendao.query.WhereCondition;
import sections.SectionedAdapter;
import database.AppHolder;

import com.google.android.material.appbar.AppBarLayout;
import com.soltator.CoreApplication;
import com.soltator.activities.BaseActivity;
import com.soltator.databasemanager.othermodels.MatchStatus;
import com.soltator.databasemanager.othermodels.PriceAvailabilityType;
import com.soltator.databasemanager.models.LabelScan;
import com.soltator.databasemanager.models.LabelScanDao;
import com.soltator.databasemanager.models.ObjectTypeId;
import com.soltator.databasemanager.models.Review;
import com.soltator.databasemanager.models.ReviewDao;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.UserVintageDao;
import com.soltator.jsonModels.GrapeFilter;
import com.soltator.marketsection.R;
import com.soltator.restmanager.models.PriceRange;
import com.soltator.views.BubblesTextureView;
import com.soltator.views.CustomCropImageView;
import com.soltator.views.ViewUtils;

import sections.ExpandableTextAdapter;
import sections.FooterSection;
import sections.GrapeListSection;
import sections.HeaderActions;
import sections.MapSection;
import sections.PlaceholderSection;
import sections.PriceSection;
import sections.RatingSection;
import sections.ReviewSection;
import sections.SpacerSection;
import sections.SummarySection;
import sections.VintageSection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.greendao.query.QueryBuilder;

public abstract class PageDetailBaseActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Adds nothing to SectionedAdapter; it gives the single shared adapter its own named type.
     */
    public static final class PageDetailAdapter extends SectionedAdapter {}

    /**
     * -1 means no object has been resolved; onCreate finishes the activity if the value is still
     * -1 after reading the URI and the extras.
     */
    public long objectId = -1;

    /**
     * Read from the IS_DESCRIPTION_EXPANDED extra and passed by value to the description header
     * when onCreate builds it, so later changes to this field do not reach that header.
     */
    public boolean descriptionExpanded;

    /**
     * These view fields, and the toolbar and title views below, are looked up in onCreate only
     * after an object id is found, so they stay null when the activity finishes early.
     */
    public CustomCropImageView backgroundImageView;
    public BubblesTextureView bubblesView;

    public Toolbar toolbar;
    public TextView titleView;
    public TextView subTitleView;

    public abstract String getUrlPattern();

    public abstract void loadObjectBySlug(String slug);

    public abstract void handleMissingObject();

    public abstract void setupSections();

    public abstract ObjectTypeId getObjectTypeId();

    public abstract String getSectionName();

    public final void updateTitleBar(String title, String subtitle, Drawable icon) {
        // Null or empty text becomes "" on the toolbar, while titleView below receives title
        // unchanged.
        toolbar.setTitle(!TextUtils.isEmpty(title) ? title : "");
        toolbar.setSubtitle(!TextUtils.isEmpty(subtitle) ? subtitle : "");
        ViewUtils.setActionBarTypeface(this, toolbar);
        setSupportActionBar(toolbar);

        titleView.setText(title);

        // The subtitle view is hidden first and shown again only for non-empty text, so a call
        // with an empty subtitle hides a subtitle set by an earlier call.
        subTitleView.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(subtitle))
        {
            subTitleView.setVisibility(View.VISIBLE);
            subTitleView.setText(subtitle);

        }

        // A null icon leaves any drawable from an earlier call in place rather than clearing it.
        if(icon != null) {
            subTitleView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }
    }

    public RecyclerView recyclerView;

    /**
     * Declared before the section fields so their initializers receive this instance; every
     * section and header is built on this one adapter.
     */
    public final PageDetailAdapter adapter = new PageDetailAdapter();

    public SummarySection summarySection = new SummarySection(adapter);
    public RatingSection ratingSection = new RatingSection(adapter);
    public PriceSection priceSection = new PriceSection(adapter);
    public GrapeListSection wineSection = new GrapeListSection(adapter);
    public MapSection mapSection = new MapSection(adapter);
    public ReviewSection reviewSection = new ReviewSection(adapter);
    public VintageSection vintageSection = new VintageSection(adapter);
    public PlaceholderSection loadingSection = new PlaceholderSection(adapter);
    public PlaceholderSection emptySection = new PlaceholderSection(adapter);

    public FooterSection footerSection = new FooterSection(adapter);
    /**
     * Built in onCreate rather than here because it needs descriptionExpanded, and that value is
     * read from the extras first.
     */
    public ExpandableTextAdapter descriptionHeader;
    public SpacerSection spacerSection = new SpacerSection(adapter);
    public EmptyPlaceholder.Listener listener;
    public HeaderActions headerActions;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_detail_base);

        final Intent intent = getIntent();
        final Uri uri = intent.getData();
        if (uri != null) {
            // matches() requires the whole path to fit the pattern, and group(1) throws
            // IndexOutOfBoundsException unless getUrlPattern contains at least one capturing
            // group.
            Matcher m = Pattern.compile(getUrlPattern()).matcher(uri.getPath());
            if(m.matches()) {
                String slug = m.group(1);
                // try to parse object id from slug
                Long id = null;
                // A numeric group such as "123" sets objectId to 123 and drops the slug. A group
                // such as "bordeaux" throws here and goes to loadObjectBySlug. An empty group
                // throws as well, but then neither branch runs.
                try {
                    id = Long.parseLong(slug);
                    slug = null;
                } catch(NumberFormatException ignore) {}
                if(id != null) {
                    objectId = id;
                } else if(!TextUtils.isEmpty(slug)) {
                    loadObjectBySlug(slug);
                }
            }
        }

        // Extras are read after the URI, so an object_id extra overrides an id parsed from the
        // path.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("object_id")) {
                objectId = bundle.getLong("object_id");
            }
            if (bundle.containsKey("IS_DESCRIPTION_EXPANDED")) {
                descriptionExpanded = bundle.getBoolean("IS_DESCRIPTION_EXPANDED");
            }
        }

        descriptionHeader = new ExpandableTextAdapter(adapter, descriptionExpanded);
        headerActions = new HeaderActions(this, adapter);

        // For a non-numeric slug, objectId is still -1 here unless loadObjectBySlug or the extras
        // set it. The return is needed because finishing does not stop onCreate.
        if(objectId == -1) {
            // no slug, no id, no data... can't show page...
            handleMissingObject();
            supportFinishAfterTransition();
            return;
        }

        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.title);
        subTitleView = findViewById(R.id.sub_title);
        // Starts with an empty title and subtitle and no icon.
        updateTitleBar("", "", null);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(getBaseContext(), android.R.color.transparent));

        final AppBarLayout appbar = findViewById(R.id.app_bar);
        appbar.addOnOffsetChangedListener(new TitleFadeListener(this));

        backgroundImageView = findViewById(R.id.background_image_view);
        bubblesView = findViewById(R.id.bubbles);

        recyclerView = findViewById(R.id.recycler_view);

        adapter.addAdapter(descriptionHeader);
        adapter.addAdapter(summarySection);
        adapter.addAdapter(ratingSection);
        adapter.addAdapter(priceSection);
        adapter.addAdapter(wineSection);
        adapter.addAdapter(mapSection);
        adapter.addAdapter(reviewSection);
        adapter.addAdapter(vintageSection);
        adapter.addAdapter(loadingSection);
        adapter.addAdapter(emptySection);
        adapter.addAdapter(footerSection);
        adapter.addAdapter(headerActions);
        adapter.addAdapter(spacerSection);

        recyclerView.setAdapter(adapter);

        // Runs only after every section has been registered and the adapter is attached to the
        // RecyclerView.
        setupSections();

        // price range
        PriceRange range = null;

        // compute min/max price from the user vintages of the last 5 reviews
        QueryBuilder<Review> reviewQB = AppHolder.getReviewDao().queryBuilder();
        // Takes the newest five reviews by creation time; their local ids select the user vintages
        // in the next query.
        reviewQB.where(androidx.preference.c_2.k(ReviewDao.Properties.UserId), new WhereCondition[0]);
        reviewQB.orderDesc(ReviewDao.Properties.Created_at);
        reviewQB.limit(5);

        final List<Review> reviews = reviewQB.list();
        ArrayList<Long> reviewLocalIds = new ArrayList<Long>();

        // With no reviews the id list stays empty, so the vintage query filters on an empty IN
        // set.
        if(reviews != null && !reviews.isEmpty()) {
            for (Review review : reviews) {
                reviewLocalIds.add(review.getLocal_id());
            }
        }

        QueryBuilder<UserVintage> userVintagesQB = AppHolder.getUserVintageDao().queryBuilder();
        userVintagesQB.where(androidx.preference.c_2.k(UserVintageDao.Properties.User_id), new WhereCondition[]{UserVintageDao.Properties.Review_id.in(reviewLocalIds.toArray())});

        final List<UserVintage> userVintages = userVintagesQB.list();
        range = IxdaTixHelper.getPriceRange(userVintages);

        // Second source: the five user vintages with the highest Id whose joined label scan has
        // MatchStatus.Matched.
        if(range == null) {
            // if we couldn't compute min/max price range, compute it from the last 5 matched label scans
            QueryBuilder<UserVintage> userVintageQB = AppHolder.getUserVintageDao().queryBuilder();
            userVintageQB.where(androidx.preference.c_2.k(UserVintageDao.Properties.User_id));
            userVintageQB.join(UserVintageDao.Properties.Local_label_id, LabelScan.class).where(LabelScanDao.Properties.Match_status.eq(MatchStatus.Matched));
            userVintageQB.orderDesc(UserVintageDao.Properties.Id);
            userVintageQB.limit(5);

            // map the found scans to price range
            range = IxdaTixHelper.getPriceRange(userVintageQB.list());
        }

        // Third and last source is the factory default range.
        if(range == null){
            // we could not compute min/max price range, fallback to default
            range = PriceRangeFactory.getDefaultRange(true);
        }

        if(range != null) {
            // objectId goes into exactly one of three argument positions, chosen by whether
            // getObjectTypeId() is STYLE, GRAPE or REGION; the other two get null, and grape pages
            // also pass GrapeFilter.VARIETAL. The price bounds come from range.defaults. The
            // country code, the stored pref_key_state value and the currency code come from
            // app-wide settings, and ExploreResultCallback handles the result.
            android.support.v4.media.c_2.g().explore(
                    0, 50, ObjectTypeId.STYLE.equals(getObjectTypeId()) ? Collections.singletonList(objectId) : null, null, null,
                    ObjectTypeId.GRAPE.equals(getObjectTypeId()) ? Collections.singletonList(objectId) : null, null, ObjectTypeId.REGION.equals(getObjectTypeId()) ? Collections.singletonList(objectId) : null, null, null, null, null, null,
                    range.defaults.minimum, range.defaults.maximum,
                    FilterHelper.getCountryCode(), preferences.getString("pref_key_state", null), null, null, null, null, null, null, null, null, null, null,
                    0, PriceAvailabilityType.vc, null, null,
                    ObjectTypeId.GRAPE.equals(getObjectTypeId()) ? GrapeFilter.VARIETAL : null, null, null, null, null, false, null, null, null, false, null, CoreApplication.getCurrencyCode())
                    .enqueue(new ExploreResultCallback(this));
        }
    }

    /**
     * Maps a body value from 1 to 5 to the matching red icon resource, so 3 gives ic_body_red_3;
     * any other value returns null. The Integer is unboxed for each comparison, so it must be
     * non-null.
     */
    public static Integer getRedBodyDrawable(Integer bodyContinuum) {
        if (bodyContinuum == 1) {
            return R.drawable.ic_body_red_1;
        } else if (bodyContinuum == 2) {
            return R.drawable.ic_body_red_2;
        } else if (bodyContinuum == 3) {
            return R.drawable.ic_body_red_3;
        } else if (bodyContinuum == 4) {
            return R.drawable.ic_body_red_4;
        } else if (bodyContinuum == 5) {
            return R.drawable.ic_body_red_5;
        } else {
            return null;
        }
    }

    /**
     * Same mapping to the white icon set, so 5 gives ic_body_white_5, while 0 or 6 returns null;
     * the argument must be non-null for the same unboxing reason.
     */
    public static Integer getWhiteBodyDrawable(Integer bodyContinuum) {
        if (bodyContinuum == 1) {
            return R.drawable.ic_body_white_1;
        } else if (bodyContinuum == 2) {
            return R.drawable.ic_body_white_2;
        } else if (bodyContinuum == 3) {
            return R.drawable.ic_body_white_3;
        } else if (bodyContinuum == 4) {
            return R.drawable.ic_body_white_4;
        } else if (bodyContinuum == 5) {
            return R.drawable.ic_body_white_5;
        } else {
            return null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
