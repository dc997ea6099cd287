/*
 * Builds a one-card RecyclerView section that shows a user's taste profile: a bottle split by wine
 * type, a pager of style, region and grape pages with tabs, and achievement tiles. The constructor
 * runs loadData, which fills the category lists, the achievements and the wine-type ratio rows for
 * this user. getItemCount shows the card only when one of those lists has entries.
 * onCreateViewHolder looks up every view into bindings, creates pagerAdapter and wires the click
 * handlers. onBindViewHolder then fills the views, so it relies on pagerAdapter having been set
 * there first. Owner and visitor get different views, chosen by UserSession.isCurrentUser(user).
 */
package app.ui2;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.f_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.soltator.databasemanager.othermodels.WineType;
import com.soltator.databasemanager.models.ObjectTypeId;
import com.soltator.databasemanager.models.TypeOf;
import com.soltator.databasemanager.models.User;
import com.soltator.databasemanager.models.WinePreferenceGroup;
import com.soltator.marketsection.activities.UserPreferenceActivity;
import com.soltator.models.WineTypeRatioModel;
import com.soltator.profile.TasteProfileAchievementsListActivity;
import com.soltator.views.FilledBottleView;
import com.soltator.views.OvalImageView;
import com.soltator.views.PicassoHelper;
import com.soltator.views.StardustTextureView;
import com.soltator.views.ViewUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.binder.ProfileBaseAdapter;
import bp.WineTypeRatioAdapter;
import fd.ViewFinder;
import analytics.Analytics;
import hp.AchievementType;
import kp.TasteProfileStore;
import mn.CountryTopAchievementBinding;
import app.profile.ProfileAdapter;
import com.soltator.fragments.ProfileFragment;
import imaging.PicassoInstance;
import imaging.PicassoRequestCreator;
import app.orders.ui.CountryUtils;
import v30.AmbassadorAchievementBinding;
import v30.TasteProfileBinding;
import v30.TasteProfileHeaderBinding;
import session.UserSession;
import database.AppHolder;
import app.hilt.fragment.StyleAchievements;

import soltator.web.app.R;

/**
 * Extends ProfileBaseAdapter, which receives the section host given to the constructor.
 */
public final class TasteProfileAdapter extends ProfileBaseAdapter {

    /**
     * Profile being shown. Its id keys every query in loadData, and it decides owner or visitor
     * behaviour throughout.
     */
    public final User user;

    /**
     * Starts activities, resolves strings and resources, and is handed to the pager adapter.
     */
    public final FragmentActivity activity;
    /**
     * Supplied as profileEditListener and read only in onBindViewHolder, to fetch the profile
     * image URL.
     */
    public final ProfileAdapter.ProfileListener host;

    // Non-empty taste profile categories shown in the pager.
    public final LinkedHashMap<ObjectTypeId, ArrayList<?>> categoryItems = new LinkedHashMap<>();

    /**
     * Null until onCreateViewHolder assigns it, and replaced by each holder that method creates.
     * onBindViewHolder dereferences it without a null check.
     */
    public TasteProfilePagerAdapter pagerAdapter;
    /**
     * styles, regions and grapes are null before loadData; getItemCount and the page-removal
     * checks in binding guard for that.
     */
    public ArrayList<?> styles;
    public ArrayList<?> regions;
    public ArrayList<?> grapes;
    /**
     * Loaded with the flag true. It is scanned on each bind to count the ambassador and top-ten
     * tiles.
     */
    public ArrayList<StyleAchievements.Achievement> achievements;
    /**
     * Raw query rows, highest ratio first. The same wine type can appear in more than one row;
     * binding merges those rows.
     */
    public ArrayList<WineTypeRatioModel> wineTypeRatios = new ArrayList<>();
    /**
     * Makes the screen-show analytics event fire at most once per adapter instance.
     */
    public boolean trackingSent;

    /**
     * loadData runs synchronously here, so the store and database reads happen on the thread that
     * builds the adapter.
     */
    public TasteProfileAdapter(User user, ProfileSectionHost wineSearchHost, FragmentActivity activity, ProfileAdapter.ProfileListener profileEditListener) {
        super(wineSearchHost);

        this.user = user;
        this.activity = activity;
        this.host = profileEditListener;

        loadData();
    }

    /**
     * The owner always goes to the preference screen and achievementType is ignored, which is why
     * the edit link can pass null.
     */
    public final void openAchievements(AchievementType achievementType) {
        // The profile owner edits their preferences; others see the achievements list of the given type.
        if (UserSession.isCurrentUser(user)) {
            Intent intent = new Intent(activity, UserPreferenceActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, TasteProfileAchievementsListActivity.class);
            // Visitors get the list activity, with the user id and the achievement type passed as
            // extras.
            intent.putExtra("arg_user_id", user.getId());
            intent.putExtra("ARG_ACHIEVEMENT_TYPE", achievementType);
            activity.startActivity(intent);

        }
    }

    /**
     * Categories are put in the order style, region, grape. LinkedHashMap keeps that order, and it
     * becomes the page and tab order. Only non-empty lists are added. A repeat call replaces the
     * value for an existing key but never removes a key added earlier.
     */
    public final void loadData() {
        styles = TasteProfileStore.getStyles(user.getId());
        if (!styles.isEmpty()) {
            categoryItems.put(ObjectTypeId.STYLE, styles);
        }

        regions = TasteProfileStore.getRegions(user.getId());
        if (!regions.isEmpty()) {
            categoryItems.put(ObjectTypeId.REGION, regions);
        }

        grapes = TasteProfileStore.getGrapes(user.getId());
        if (!grapes.isEmpty()) {
            categoryItems.put(ObjectTypeId.GRAPE, grapes);
        }

        // Achievements are not added to categoryItems, so they never become pager pages.
        achievements = TasteProfileStore.getAchievements(user.getId(), true);

        long userId = user.getId();
        ArrayList<WineTypeRatioModel> ratios = new ArrayList<>();
        // Selects only this user's rows in the wine-types preference group with a positive ratio,
        // highest ratio first. Each row becomes a model of WineType.get(OBJECT_ID), the ratio and
        // the TYPE_OF text.
        Cursor cursor = AppHolder.rawQuery(android.support.v4.media.e_2.h("SELECT OBJECT_ID, RATIO, TYPE_OF FROM USER_WINE_PREFERENCE WHERE WINE_PREFERENCE_GROUP = '")
                .append(WinePreferenceGroup.WINE_TYPES).append("' AND USER_ID = ").append(userId)
                .append(" AND RATIO > 0  ORDER BY RATIO DESC").toString(), null);
        // A null cursor leaves ratios empty, so the field is still replaced, by an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ratios.add(new WineTypeRatioModel(WineType.get(cursor.getInt(0)), cursor.getFloat(1), cursor.getString(2)));
            }
            cursor.close();
        }
        // Assigns a new list rather than mutating the old one, so a reload drops the previous
        // rows.
        wineTypeRatios = ratios;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder0, int position) {
        final TasteProfileViewHolder holder = (TasteProfileViewHolder) holder0;

        // getItemCount() == 1 means the card has data. The event is sent on the first such bind
        // and the flag blocks repeats.
        if (!trackingSent && getItemCount() == 1) {
            Analytics.getInstance().track(Analytics.AnalyticsEvent.ANOTHER_PROFILE_SCREEN_SHOW, "Band type", "Taste Profile");
            trackingSent = true;
        }

        // host must be a ProfileFragment; any other ProfileListener makes this cast throw.
        String backgroundImageUrl = ((ProfileFragment) host).getBackgroundImageUrl();
        // Without a URL the placeholder drawable is shown instead.
        if (backgroundImageUrl!= null) {
            PicassoRequestCreator request = PicassoInstance.get().load(backgroundImageUrl);
            // Applies profileImageTransformation, then a center crop, then
            // borderedProfileImageTransformation, and marks the request deferred before loading it
            // into the oval image.
            request.requestData.transform(PicassoHelper.profileImageTransformation);
            request.deferred = true;
            request.centerCrop();
            request.requestData.transform(PicassoHelper.borderedProfileImageTransformation);
            request.into((OvalImageView) holder.binding.tasteProfileHeader.userProfileImage, null);
        } else {
            ((OvalImageView) holder.binding.tasteProfileHeader.userProfileImage).setImageResource(R.drawable.user_placeholder_round);
        }

        ((ImageView) holder.binding.tasteProfileHeader.badge).setVisibility(View.GONE);
        // The badge is hidden first so a recycled view cannot keep a badge from an earlier bind.
        // Only featured users show it.
        if (user != null && user.getIs_featured()) {
            ((ImageView) holder.binding.tasteProfileHeader.badge).setVisibility(View.VISIBLE);
            ((ImageView) holder.binding.tasteProfileHeader.badge).setImageResource(R.drawable.badge_big_featured);
        }

        // This branch makes the bottle group visible and fades in the bottle and the type list.
        if (!wineTypeRatios.isEmpty()) {
            // Show the segments
            holder.binding.filledBottleGroup.setVisibility(View.VISIBLE);
            holder.binding.filledBottleView.animate().alpha(1.0f);
            holder.binding.recyclerViewWineType.animate().alpha(1.0f);

            // Combine the list, so we reduce the same types.
            ArrayList<WineTypeRatioModel> wineTypeRatios = new ArrayList<>();
            boolean hasDeclaredType = false;
            for (WineTypeRatioModel wineTypeRatio : this.wineTypeRatios) {
                // Checked on the original rows only, with a case-insensitive match against the
                // enum name. Merged entries do not set the flag.
                if (wineTypeRatio.getType().equalsIgnoreCase(TypeOf.DECLARED.name())) {
                    hasDeclaredType = true;
                }
                int existingWineTypeRatioIndex = -1;
                if (!wineTypeRatios.isEmpty()) {
                    for (int index = 0; index < wineTypeRatios.size(); index++) {
                        WineTypeRatioModel existingWineTypeRatio = wineTypeRatios.get(index);
                        if (wineTypeRatio.getWineType() == existingWineTypeRatio.getWineType()) {
                            existingWineTypeRatioIndex = index;
                            break;
                        }
                    }
                }
                if (existingWineTypeRatioIndex >= 0) {
                    wineTypeRatios.set(existingWineTypeRatioIndex, new WineTypeRatioModel(wineTypeRatio.getWineType(), wineTypeRatio.getRatio() + wineTypeRatios.get(existingWineTypeRatioIndex).getRatio(), TypeOf.DECLARED.name()));
                } else {
                    wineTypeRatios.add(wineTypeRatio);
                }
            }
            // With declared data, the owner sees summary, source text and the edit link, labelled
            // "based on your input". Without it, the owner sees summary and the "based on your
            // activity" label but no edit link. Visitors see none of the three in either case.
            if (hasDeclaredType) {
                if (UserSession.isCurrentUser(user)) {
                    holder.binding.summary.setVisibility(View.VISIBLE);
                    holder.binding.textBasedOn.setVisibility(View.VISIBLE);
                    holder.binding.edit.setVisibility(View.VISIBLE);
                    holder.binding.textBasedOn.setText(String.format("%s %s", activity.getString(R.string.based_on_your_input), activity.getString(R.string.dot_separator)));
                } else {
                    holder.binding.summary.setVisibility(View.GONE);
                    holder.binding.textBasedOn.setVisibility(View.GONE);
                    holder.binding.edit.setVisibility(View.GONE);
                }
            } else {
                if (UserSession.isCurrentUser(user)) {
                    holder.binding.edit.setVisibility(View.GONE);
                    holder.binding.summary.setVisibility(View.VISIBLE);
                    holder.binding.textBasedOn.setVisibility(View.VISIBLE);
                    holder.binding.textBasedOn.setText(String.format("%s %s", activity.getString(R.string.based_on_your_activity), activity.getString(R.string.dot_separator)));
                } else {
                    holder.binding.edit.setVisibility(View.GONE);
                    holder.binding.summary.setVisibility(View.GONE);
                    holder.binding.textBasedOn.setVisibility(View.GONE);
                }
            }

            // The merged list feeds both the bottle drawing and the per-type list. hasDeclaredType
            // is passed on to the list adapter.
            holder.binding.filledBottleView.setWineTypePercentages(wineTypeRatios);

            WineTypeRatioAdapter wineTypeAdapter = new WineTypeRatioAdapter(wineTypeRatios, hasDeclaredType);
            holder.binding.recyclerViewWineType.setAdapter(wineTypeAdapter);
        } else {
            // Prompt the profile owner to enter preferences when there is no data.
            if (UserSession.isCurrentUser(user)) {
                holder.binding.tellUsWhatYouLike.setVisibility(View.VISIBLE);
                holder.binding.seeYourTasteProfile.setVisibility(View.GONE);
            }
        }

        // Removes pages for categories whose list is empty. Null lists (before loadData) are
        // skipped.
        if (styles != null && styles.isEmpty())
            pagerAdapter.removeCategory(ObjectTypeId.STYLE);
        if (regions != null && regions.isEmpty())
            pagerAdapter.removeCategory(ObjectTypeId.REGION);
        if (grapes != null && grapes.isEmpty())
            pagerAdapter.removeCategory(ObjectTypeId.GRAPE);

        // Notifies the pager after any removals so its pages match the current categories.
        pagerAdapter.notifyDataSetChanged();

        // Assign the tab titles.
        ArrayList<ObjectTypeId> keys = new ArrayList<>(pagerAdapter.categories.keySet());
        for (int i = 0; i < keys.size(); i++) {
            if (holder.binding.tabs.getTabAt(i) != null) {
                String title = "";
                ObjectTypeId key = keys.get(i);
                switch (key) {
                    case GRAPE:
                        title = activity.getString(R.string.grapes);
                        break;
                    case STYLE:
                        title = activity.getString(R.string.styles);
                        break;
                    case REGION:
                        title = activity.getString(R.string.regions);
                        break;
                }

                holder.binding.tabs.getTabAt(i).setText(title);
            }
        }

        // getSelectedTabPosition is -1 when nothing is selected. getTabAt then returns null and
        // the select() call is skipped.
        if (holder.binding.tabs.getTabAt(holder.binding.tabs.getSelectedTabPosition()) != null) {
            holder.binding.tabs.getTabAt(holder.binding.tabs.getSelectedTabPosition()).select();
        }

        // Tabs are hidden when the pager has no pages.
        holder.binding.tabs.setVisibility(pagerAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);

        // Achievements.
        String lastStyleName = "";
        int lastStyleRatingsCount = 0;
        int countStyles = 0;
        int countTopTen = 0;
        for (StyleAchievements.Achievement achievement : achievements) {
            if (achievement.getStyle() != null && achievement.getStyle().getThresholds_ratings_count() > 99) {
                lastStyleName = achievement.getStyle().getName();
                lastStyleRatingsCount = achievement.getStyle().getThresholds_ratings_count();
                countStyles++;
            }

            if (achievement.rank != null && achievement.rank <= 10) {
                countTopTen++;
            }
        }

        // Visitors keep the layout's default heading text.
        if (UserSession.isCurrentUser(user)) {
            holder.binding.achievementsHeading.setText(R.string.your_achievements);
        }

        // OR-ing the underline flag is idempotent, so repeated binds leave the paint flags
        // unchanged.
        holder.binding.viewAchievementAmbassador.tvStylesCount.setPaintFlags(holder.binding.viewAchievementAmbassador.tvStylesCount.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        if (countStyles > 0) {
            holder.binding.achievementsHeading.setVisibility(View.VISIBLE);
            holder.binding.viewAchievementAmbassador.container.setVisibility(View.VISIBLE);
            holder.binding.viewAchievementAmbassador.tvTitle.setText(lastStyleName);
            // Uses the x_ratings plural when the threshold is under 100 and the x_plus_ratings
            // format otherwise, wrapped in parentheses.
            holder.binding.viewAchievementAmbassador.tvSubtitle.setText(
                    lastStyleRatingsCount < 100
                            ? String.format("(%s)", activity.getResources().getQuantityString(R.plurals.x_ratings, lastStyleRatingsCount, lastStyleRatingsCount))
                            : String.format("(%s)", String.format(activity.getResources().getString(R.string.x_plus_ratings), lastStyleRatingsCount))
            );
            holder.binding.viewAchievementAmbassador.tvStylesCount.setText(activity.getResources().getQuantityString(R.plurals.x_styles, countStyles, countStyles));
        }

        ((TextView) holder.binding.viewAchievementCountryTop.tvStylesCount).setPaintFlags(((TextView) holder.binding.viewAchievementCountryTop.tvStylesCount).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The tile's title text and flag both come from the user's address country code. The
        // styles count uses the x_styles plural with countTopTen.
        if (countTopTen > 0) {
            // Set the values.
            holder.binding.achievementsHeading.setVisibility(View.VISIBLE);
            ((ConstraintLayout) holder.binding.viewAchievementCountryTop.container).setVisibility(View.VISIBLE);
            String country = user.getAddress().country;
            ((TextView) holder.binding.viewAchievementCountryTop.tvTitle).setText(activity.getString(R.string.top_ten_in_heading, CountryUtils.getCountryName(country)));
            ((ImageView) holder.binding.viewAchievementCountryTop.ivFlag).setImageDrawable(ViewUtils.getCountryFlagDrawable(activity, country));
            ((TextView) holder.binding.viewAchievementCountryTop.tvStylesCount).setText(activity.getResources().getQuantityString(R.plurals.x_styles, countTopTen, countTopTen));
        }

    }

    /** Redraws the card after loadData. */
    public final void refreshViews() {
        refresh();
    }

    @Override
    public final int getItemCount() {
        // Only visible if there is data.
        if ((styles != null && !styles.isEmpty()) ||
                (regions != null && !regions.isEmpty()) ||
                (grapes != null && !grapes.isEmpty()) ||
                (wineTypeRatios != null && !wineTypeRatios.isEmpty())) {
            return 1;
        }
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Each required view's id is stored in missingId before its lookup. A failed lookup breaks
        // out of the labelled block to the throw at the end, which names that resource. The nested
        // header, ambassador and country-top blocks throw right away with their own ids.
        View itemView = android.support.v4.media.a_2.f(parent, R.layout.taste_profile, parent, false);
        // Look up the layout's views; a missing required view fails with its resource name.
        int missingId;
        findViews: {
            missingId = R.id.achievement_layout;
            // achievement_layout is only checked for presence and is not kept in the binding.
            if ((LinearLayout) ViewFinder.findChildViewById(R.id.achievement_layout, itemView) == null) {
                break findViews;
            }
            missingId = R.id.achievements_heading;
            TextView achievementsHeading = (TextView) ViewFinder.findChildViewById(R.id.achievements_heading, itemView);
            if (achievementsHeading == null) {
                break findViews;
            }
            missingId = R.id.edit;
            TextView edit = (TextView) ViewFinder.findChildViewById(R.id.edit, itemView);
            if (edit == null) {
                break findViews;
            }
            missingId = R.id.filled_bottle_group;
            Group filledBottleGroup = (Group) ViewFinder.findChildViewById(R.id.filled_bottle_group, itemView);
            if (filledBottleGroup == null) {
                break findViews;
            }
            missingId = R.id.filled_bottle_view;
            FilledBottleView filledBottleView = (FilledBottleView) ViewFinder.findChildViewById(R.id.filled_bottle_view, itemView);
            if (filledBottleView == null) {
                break findViews;
            }
            missingId = R.id.pager;
            ViewPager2 pager = (ViewPager2) ViewFinder.findChildViewById(R.id.pager, itemView);
            if (pager == null) {
                break findViews;
            }
            missingId = R.id.recycler_view_wine_type;
            RecyclerView recyclerViewWineType = (RecyclerView) ViewFinder.findChildViewById(R.id.recycler_view_wine_type, itemView);
            if (recyclerViewWineType == null) {
                break findViews;
            }
            missingId = R.id.see_your_taste_profile;
            Button seeYourTasteProfile = (Button) ViewFinder.findChildViewById(R.id.see_your_taste_profile, itemView);
            if (seeYourTasteProfile == null) {
                break findViews;
            }
            missingId = R.id.summary;
            TextView summary = (TextView) ViewFinder.findChildViewById(R.id.summary, itemView);
            if (summary == null) {
                break findViews;
            }
            missingId = R.id.tabs;
            TabLayout tabs = (TabLayout) ViewFinder.findChildViewById(R.id.tabs, itemView);
            if (tabs == null) {
                break findViews;
            }
            missingId = R.id.taste_profile_header;
            View headerView = ViewFinder.findChildViewById(R.id.taste_profile_header, itemView);
            if (headerView == null) {
                break findViews;
            }
            TasteProfileHeaderBinding header = null;
            int headerMissingId;
            findHeaderViews: {
                headerMissingId = R.id.badge;
                ImageView badge = (ImageView) ViewFinder.findChildViewById(R.id.badge, headerView);
                if (badge == null) {
                    break findHeaderViews;
                }
                // The header root is cast to ConstraintLayout and passed to the binding as both
                // its root and its layout.
                ConstraintLayout headerLayout = (ConstraintLayout) headerView;
                headerMissingId = R.id.divider;
                // The divider is required to exist but is not stored.
                if (ViewFinder.findChildViewById(R.id.divider, headerView) == null) {
                    break findHeaderViews;
                }
                headerMissingId = R.id.stardust;
                StardustTextureView stardust = (StardustTextureView) ViewFinder.findChildViewById(R.id.stardust, headerView);
                if (stardust == null) {
                    break findHeaderViews;
                }
                headerMissingId = R.id.user_profile_image;
                OvalImageView userProfileImage = (OvalImageView) ViewFinder.findChildViewById(R.id.user_profile_image, headerView);
                if (userProfileImage == null) {
                    break findHeaderViews;
                }
                headerMissingId = R.id.your_taste_profile;
                TextView yourTasteProfile = (TextView) ViewFinder.findChildViewById(R.id.your_taste_profile, headerView);
                if (yourTasteProfile == null) {
                    break findHeaderViews;
                }
                headerMissingId = R.id.your_taste_profile_description;
                TextView yourTasteProfileDescription = (TextView) ViewFinder.findChildViewById(R.id.your_taste_profile_description, headerView);
                if (yourTasteProfileDescription == null) {
                    break findHeaderViews;
                }
                header = new TasteProfileHeaderBinding(headerLayout, badge, headerLayout, stardust, userProfileImage, yourTasteProfile, yourTasteProfileDescription);
            }
            if (header == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(headerMissingId)));
            }
            missingId = R.id.tell_us_what_you_like;
            Button tellUsWhatYouLike = (Button) ViewFinder.findChildViewById(R.id.tell_us_what_you_like, itemView);
            if (tellUsWhatYouLike == null) {
                break findViews;
            }
            missingId = R.id.text_based_on;
            TextView textBasedOn = (TextView) ViewFinder.findChildViewById(R.id.text_based_on, itemView);
            if (textBasedOn == null) {
                break findViews;
            }
            missingId = R.id.tv_taste_profile;
            TextView tvTasteProfile = (TextView) ViewFinder.findChildViewById(R.id.tv_taste_profile, itemView);
            if (tvTasteProfile == null) {
                break findViews;
            }
            missingId = R.id.view_achievement_ambassador;
            View ambassadorView = ViewFinder.findChildViewById(R.id.view_achievement_ambassador, itemView);
            if (ambassadorView == null) {
                break findViews;
            }
            AmbassadorAchievementBinding ambassador = null;
            int ambassadorMissingId;
            findAmbassadorViews: {
                ambassadorMissingId = R.id.iv_shield_mask;
                // Here the shield mask is only checked for presence. The country-top block below
                // stores its own.
                if ((ImageView) ViewFinder.findChildViewById(R.id.iv_shield_mask, ambassadorView) == null) {
                    break findAmbassadorViews;
                }
                ConstraintLayout ambassadorLayout = (ConstraintLayout) ambassadorView;
                ambassadorMissingId = R.id.tv_styles_count;
                TextView ambassadorStylesCount = (TextView) ViewFinder.findChildViewById(R.id.tv_styles_count, ambassadorView);
                if (ambassadorStylesCount == null) {
                    break findAmbassadorViews;
                }
                ambassadorMissingId = R.id.tv_subtitle;
                TextView ambassadorSubtitle = (TextView) ViewFinder.findChildViewById(R.id.tv_subtitle, ambassadorView);
                if (ambassadorSubtitle == null) {
                    break findAmbassadorViews;
                }
                ambassadorMissingId = R.id.tv_title;
                TextView ambassadorTitle = (TextView) ViewFinder.findChildViewById(R.id.tv_title, ambassadorView);
                if (ambassadorTitle == null) {
                    break findAmbassadorViews;
                }
                ambassador = new AmbassadorAchievementBinding(ambassadorLayout, ambassadorLayout, ambassadorStylesCount, ambassadorSubtitle, ambassadorTitle);
            }
            if (ambassador == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(ambassadorView.getResources().getResourceName(ambassadorMissingId)));
            }
            missingId = R.id.view_achievement_country_top;
            View countryTopView = ViewFinder.findChildViewById(R.id.view_achievement_country_top, itemView);
            if (countryTopView == null) {
                break findViews;
            }
            CountryTopAchievementBinding countryTop = null;
            int countryTopMissingId;
            findCountryTopViews: {
                countryTopMissingId = R.id.guideline;
                Guideline guideline = (Guideline) ViewFinder.findChildViewById(R.id.guideline, countryTopView);
                if (guideline == null) {
                    break findCountryTopViews;
                }
                countryTopMissingId = R.id.iv_flag;
                ImageView ivFlag = (ImageView) ViewFinder.findChildViewById(R.id.iv_flag, countryTopView);
                if (ivFlag == null) {
                    break findCountryTopViews;
                }
                countryTopMissingId = R.id.iv_shield_mask;
                ImageView ivShieldMask = (ImageView) ViewFinder.findChildViewById(R.id.iv_shield_mask, countryTopView);
                if (ivShieldMask == null) {
                    break findCountryTopViews;
                }
                ConstraintLayout countryTopLayout = (ConstraintLayout) countryTopView;
                countryTopMissingId = R.id.tv_styles_count;
                TextView countryTopStylesCount = (TextView) ViewFinder.findChildViewById(R.id.tv_styles_count, countryTopView);
                if (countryTopStylesCount == null) {
                    break findCountryTopViews;
                }
                countryTopMissingId = R.id.tv_title;
                TextView countryTopTitle = (TextView) ViewFinder.findChildViewById(R.id.tv_title, countryTopView);
                if (countryTopTitle == null) {
                    break findCountryTopViews;
                }
                countryTop = new CountryTopAchievementBinding(countryTopLayout, guideline, ivFlag, ivShieldMask, countryTopLayout, countryTopStylesCount, countryTopTitle);
            }
            if (countryTop == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(countryTopView.getResources().getResourceName(countryTopMissingId)));
            }
            // The inflated root must be a FrameLayout, or this cast throws.
            FrameLayout root = (FrameLayout) itemView;
            TasteProfileBinding binding = new TasteProfileBinding(root, achievementsHeading, edit, filledBottleGroup, filledBottleView,
                    pager, recyclerViewWineType, seeYourTasteProfile, summary, tabs, header, tellUsWhatYouLike, textBasedOn,
                    tvTasteProfile, ambassador, countryTop);
            TasteProfileViewHolder holder = new TasteProfileViewHolder(binding);

            // Owner or visitor setup happens once per holder because user is fixed for the
            // adapter. The band-show event fires on each holder creation.
            if (UserSession.isCurrentUser(user)) {
                holder.binding.tasteProfileHeader.yourTasteProfile.setText(R.string.your_taste_profile);
                holder.binding.seeYourTasteProfile.setVisibility(View.VISIBLE);
                Analytics.getInstance().track(Analytics.AnalyticsEvent.PROFILE_BAND_SHOW, "Band type", "Taste Profile", "Entry point", "Bottom");
            } else {
                holder.binding.tasteProfileHeader.yourTasteProfileDescription.setVisibility(View.GONE);
                holder.binding.tvTasteProfile.setVisibility(View.VISIBLE);
                holder.binding.seeYourTasteProfile.setVisibility(View.GONE);
            }

            // The pager adapter receives categoryItems, the same map loadData fills.
            pagerAdapter = new TasteProfilePagerAdapter(activity, categoryItems, user);
            holder.binding.pager.setAdapter(pagerAdapter);
            // Links tab positions to pager pages. The titles are overwritten in onBindViewHolder.
            new TabLayoutMediator(holder.binding.tabs, holder.binding.pager, new f_2(10)).attach();
            holder.binding.tabs.addOnTabSelectedListener(new TasteProfileTabListener());

            ((TextView) holder.binding.viewAchievementCountryTop.tvStylesCount).setOnClickListener(view -> openAchievements(AchievementType.CITY));
            holder.binding.viewAchievementAmbassador.tvStylesCount.setOnClickListener(view -> openAchievements(AchievementType.STYLE));
            holder.binding.edit.setPaintFlags(holder.binding.edit.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            holder.binding.edit.setOnClickListener(view -> openAchievements(null));

            holder.binding.seeYourTasteProfile.setOnClickListener(new com.stripe.android.paymentsheet.f_2(this, 19));

            holder.binding.tellUsWhatYouLike.setOnClickListener(new com.facebook.internal.j_2(this, 22));

            return holder;
        }
        // Reached only through a break out of findViews, with missingId holding the failed view's
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    /**
     * Holds the full binding; the item view is the binding's root.
     */
    public static final class TasteProfileViewHolder extends RecyclerView.ViewHolder {
        public final TasteProfileBinding binding;

        public TasteProfileViewHolder(TasteProfileBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
