/*
 * Binds the single header row of a profile list, showing either the signed-in user's own profile
 * or another user's, as decided by UserSession.isCurrentUser. Data comes from the public fields
 * user, hasStories and loadingVisible, and from fields, preferences and tracking calls on the
 * ProfileFragment behind listener. Each bind first resets every view it may toggle, then builds a
 * fresh ExtendedInfoAdapter carousel of social stats, bio and website. An IndicatorAdapter row of
 * dots tracks the carousel, with carouselPosition shared between the scroll listener and the next
 * bind. The own profile also gets counters, the wine club entry with its membership status, orders
 * and onboarding; other profiles get follow buttons and a privacy notice when restricted.
 */
package app.profile;

import com.soltator.fragments.ProfileFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.SingleClickListener;
import com.soltator.activities.FollowersActivity;
import com.soltator.activities.FollowingsActivity;
import com.soltator.activities.FriendsListActivity;
import com.soltator.activities.MyWinesActivity;
import com.soltator.activities.RankActivity;
import com.soltator.activities.RegisterActivity;
import com.soltator.activities.StoriesActivity;
import com.soltator.databasemanager.othermodels.UserVisibility;
import com.soltator.databasemanager.models.StoryDao;
import com.soltator.databasemanager.models.User;
import com.soltator.databasemanager.models.UserRelationship;
import com.soltator.databasemanager.models.UserStatistics;
import com.soltator.jsonModels.BoxStatus;
import com.soltator.jsonModels.SubscriptionStatus;
import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixBox;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;
import com.soltator.views.OvalImageView;
import com.soltator.views.PicassoHelper;

import analytics.Analytics;
import app.binder.ProfileBaseAdapter;
import app.callbacks2.ContainerClickListener;
import app.callbacks2.SubscriptionClickListener;
import app.clicks.ClickDispatcher;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import database.AppHolder;
import app.follow.FollowHelper;
import imaging.ImageTransformation;
import imaging.PicassoInstance;
import imaging.PicassoRequestCreator;
import locale.LocaleProvider;
import app.orders.ui.Localizer;
import app.orders.ui.OrdersFeature;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import session.UserSession;
import app.ui.listeners.ActionClickListener;
import app.ui2.IndexedClickListener;
import app.ui2.IndicatorAdapter;
import app.ui2.ItemIdAdapter;
import flags.FeatureFlags;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import soltator.web.app.R;

/**
 * Single-row header for a profile list. It binds either the viewer's own profile (counters, wine
 * club, onboarding) or another user's (follow buttons, privacy), from user and from the fields of
 * the ProfileFragment behind listener.
 */
public final class ProfileAdapter extends ProfileBaseAdapter {
    /**
     * Read only for the integer flag "wine_club_entry_points"; the join button is offered only
     * when it equals 1.
     */
    public Localizer remoteConfig;
    /**
     * Holds the "profile_modified" flag that decides whether the register prompt shows, and the
     * saved visibility of the stats carousel under "PREF_KEY_FOLLOWERS_FOLLOWING_VISIBILITY".
     */
    public final SharedPreferences preferences;
    /**
     * Profile being shown. While it is null, binding only switches between the privacy notice and
     * the ratings and wishlist entries, based on loadingVisible.
     */
    public User user;
    /**
     * When true, each bind shows the loading-wines divider and container; when false, it hides
     * them.
     */
    public boolean hasStories;
    public final Fragment fragment;
    /**
     * Every use casts this to ProfileFragment, so any other ProfileListener implementation fails
     * with a ClassCastException.
     */
    public ProfileListener listener;
    /**
     * Carousel page shared by the scroll listener, which writes it when scrolling stops, and
     * onBindViewHolder, which clamps it and scrolls back to it. This lets a rebuilt carousel
     * reopen on the same page.
     */
    public int carouselPosition = 0;
    /**
     * Consulted only when user is null: true shows the privacy notice and hides ratings and
     * wishlist; false does the reverse.
     */
    public boolean loadingVisible;
    public boolean backgroundVisible;
    /**
     * While true, binding leaves the background-not-present view hidden instead of showing it.
     */
    public boolean followingExpanded;
    /**
     * Both rotations are shared instances. The toggle click checks their started and ended state
     * to ignore taps while either one is still running.
     */
    public final Animation expandAnimation;
    public final Animation collapseAnimation;
    /**
     * Doubles as a once-only flag: snap helpers are attached to both carousels only on the first
     * bind of an own profile, when this is still null.
     */
    public androidx.recyclerview.widget.PagerSnapHelper pagerHelper;
    public static final int VIEW_TYPE_HEADER = 0;

    /**
     * Declares no methods. Callers reach ProfileFragment fields such as bandTypeCount, ixdaTix and
     * prefs by casting.
     */
    public interface ProfileListener {
    }

    /**
     * Holds the header views and installs their click listeners once at creation. Later binds only
     * change visibility, text and a few listeners such as the wine club container's.
     */
    public final class ProfileViewHolder extends RecyclerView.ViewHolder {
        /**
         * Explicit reference to the enclosing adapter, for listeners that are handed this holder.
         */
        public final ProfileAdapter adapter = ProfileAdapter.this;
        public static final int HOLDER_TYPE = 0;
        public final TextView wishlistCount;
        public final View cellarContainer;
        public final ToggleButton followRequestStatus;
        public final TextView ixdaTixInfo;
        public final View ratingsContainer;
        public final View wishlistContainer;
        public final TextView userType;
        public final TextView storiesCount;
        public final View storiesContainer;
        public final TextView myWinesCount;
        public final OvalImageView profileImage;
        public final ImageView toggleExtended;
        public final View ordersContainer;
        public final TextView cellarCount;
        public final View onBoardingView;
        public final TextView ordersCount;
        public final View privacyAuthorized;
        public final ImageView badge;
        public final View ixdaTixContainer;
        public final TextView unregisteredUserView;
        public final View backgroundNotPresent;
        public final ToggleButton followStatus;
        public final RecyclerView extendedInfoRecycler;
        public final RecyclerView indicatorRecycler;
        public final View stardust;
        public final ImageView alreadyMemberIcon;
        public final TextView userName;

        public ProfileViewHolder(View view) {
            super(view);
            backgroundNotPresent = view.findViewById(R.id.user_background_image_not_present);
            extendedInfoRecycler = view.findViewById(R.id.recycler_view_extended_info);
            // Both inner carousels sit inside the outer scrolling list. Turning off nested
            // scrolling keeps them from taking part in the parent's nested scroll handling.
            extendedInfoRecycler.setNestedScrollingEnabled(false);
            indicatorRecycler = view.findViewById(R.id.recycler_view_extended_info_circle_indicator);
            indicatorRecycler.setNestedScrollingEnabled(false);
            storiesContainer = view.findViewById(R.id.stories_container);
            storiesCount = view.findViewById(R.id.stories_count);
            // The indicator dots follow the carousel only when a scroll settles, not during the
            // drag.
            extendedInfoRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrollStateChanged(RecyclerView view, int scrollState) {
                    RecyclerView.Adapter adapter = ProfileViewHolder.this.indicatorRecycler.getAdapter();
                    // 0 is RecyclerView.SCROLL_STATE_IDLE. The instanceof check also skips the
                    // update before onBindViewHolder has set an IndicatorAdapter.
                    if (adapter instanceof IndicatorAdapter && scrollState == 0) {
                        // The last visible item counts as the page. With paging snap that is the
                        // page on screen, so after a swipe from the first to the second of two
                        // pages this stores 1.
                        ProfileAdapter.this.carouselPosition = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
                        IndicatorAdapter indicatorAdapter = (IndicatorAdapter) adapter;
                        indicatorAdapter.selected = ProfileAdapter.this.carouselPosition;
                        // findLastVisibleItemPosition returns -1 when nothing is laid out.
                        // Out-of-range values are still stored in selected, but no redraw is
                        // requested for them.
                        if (ProfileAdapter.this.carouselPosition >= 0 && ProfileAdapter.this.carouselPosition < indicatorAdapter.count) {
                            indicatorAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
            followStatus = view.findViewById(R.id.follow_status);
            followRequestStatus = view.findViewById(R.id.follow_request_status);
            userName = view.findViewById(R.id.user_name);
            userType = view.findViewById(R.id.user_type);
            profileImage = view.findViewById(R.id.profile_image);
            stardust = view.findViewById(R.id.stardust);
            badge = view.findViewById(R.id.badge);
            toggleExtended = view.findViewById(R.id.toggle_extended);
            myWinesContainer = view.findViewById(R.id.my_wines_container);
            myWinesCount = view.findViewById(R.id.my_wines_count);
            ratingsContainer = view.findViewById(R.id.ratings_container);
            ratingsCount = view.findViewById(R.id.ratings_count);
            wishlistContainer = view.findViewById(R.id.wishlist_container);
            wishlistCount = view.findViewById(R.id.wishlist_count);
            cellarContainer = view.findViewById(R.id.cellar_container);
            cellarCount = view.findViewById(R.id.cellar_count);
            ordersContainer = view.findViewById(R.id.orders_container);
            ordersCount = view.findViewById(R.id.orders_count);
            ixdaTixContainer = view.findViewById(R.id.wine_club_container);
            ixdaTixInfo = view.findViewById(R.id.wine_club_info);
            alreadyMemberIcon = view.findViewById(R.id.already_a_member_icon);
            unregisteredUserView = view.findViewById(R.id.unregistered_user_view);
            onBoardingView = view.findViewById(R.id.on_boarding_view);
            privacyAuthorized = view.findViewById(R.id.privacy_authorized);
            loadingWinesDivider = view.findViewById(R.id.loading_wines_divider);
            loadingWinesContainer = view.findViewById(R.id.loading_wines_container);
            profileImage.setOnClickListener(new DispatchingClickListener(this, 1));
            // Opens the stories screen for the bound user's id under "arg_user_id". Unlike the
            // my-wines click, it reads user without a null check.
            storiesContainer.setOnClickListener(new SingleClickListener() {
                @Override
                public final void onSingleClick(View view) {
                    Intent intent = new Intent(fragment.getContext(), StoriesActivity.class);
                    intent.putExtra("arg_user_id", user.getId());
                    fragment.startActivity(intent);
                }
            });
            // The my-wines click does nothing until user is loaded. It logs the fragment's
            // bandTypeCount and launches through openActivity, so the floating button's
            // shared-element transition is used when present.
            myWinesContainer.setOnClickListener(new SingleClickListener() {
                @Override
                public final void onSingleClick(View view) {
                    if (user != null) {
                        Analytics.getInstance().track(Analytics.AnalyticsEvent.PROFILE_BUTTON_LIST_ITEM, "List", "My wines", "Number of wines", ((ProfileFragment) listener).bandTypeCount);
                        ProfileAdapter.openActivity(ProfileAdapter.this, new Intent(fragment.getActivity(), MyWinesActivity.class));
                    }
                }
            });
            ratingsContainer.setOnClickListener(new ActionClickListener(this, 6));
            wishlistContainer.setOnClickListener(new ClickDispatcher(this, 2));
            cellarContainer.setOnClickListener(new app.camera.DispatchingClickListener(this, 14));
            ordersContainer.setOnClickListener(new app.clicks.DispatchingClickListener(this, 2));
            // Expands or collapses the stats carousel and its dots together, spins the arrow, and
            // persists the new state for the own profile only.
            toggleExtended.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Ignores taps while either rotation is mid-flight, so a fast double tap
                    // cannot desync the arrow from the list state.
                    if (expandAnimation.hasStarted() && !expandAnimation.hasEnded() || collapseAnimation.hasStarted() && !collapseAnimation.hasEnded()) {
                        return;
                    }
                    // 8 is View.GONE: a hidden carousel means this tap expands, so the event is
                    // labelled "Expand", otherwise "Collapse".
                    Analytics.getInstance().track(Analytics.AnalyticsEvent.PROFILE_BUTTON_SOCIAL, "Button", extendedInfoRecycler.getVisibility() == 8 ? "Expand" : "Collapse");
                    // Rotation is chosen before visibility changes. A hidden list plays
                    // collapseAnimation as it opens, matching how onBindViewHolder pairs a visible
                    // list with collapseAnimation's end pose.
                    view.startAnimation(extendedInfoRecycler.getVisibility() == 8 ? collapseAnimation : expandAnimation);
                    if (extendedInfoRecycler.getVisibility() == 8) {
                        extendedInfoRecycler.setVisibility(View.VISIBLE);
                        indicatorRecycler.setVisibility(View.VISIBLE);
                    } else {
                        extendedInfoRecycler.setVisibility(View.GONE);
                        indicatorRecycler.setVisibility(View.GONE);
                    }
                    // Only the viewer's own choice is stored. onBindViewHolder restores it when
                    // profile_modified is true, accepting only the values 0 and 8.
                    if (UserSession.isCurrentUser(user)) {
                        preferences.edit()
                                .putInt("PREF_KEY_FOLLOWERS_FOLLOWING_VISIBILITY", extendedInfoRecycler.getVisibility())
                                .apply();
                    }
                }
            });
            // Register prompt click: logs the wine count and opens RegisterActivity, passing the
            // host activity's simple class name under "from".
            unregisteredUserView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Analytics.getInstance().track(Analytics.AnalyticsEvent.PROFILE_BUTTON_REGISTER_NOW, "Number of wines", ((ProfileFragment) listener).bandTypeCount);
                    Intent intent = new Intent(fragment.getActivity(), RegisterActivity.class);
                    // fragment.getActivity() is dereferenced here, so this click assumes the
                    // fragment is still attached.
                    intent.putExtra("from", fragment.getActivity().getClass().getSimpleName());
                    fragment.startActivity(intent);
                }
            });
            ixdaTixContainer.setOnClickListener(new ContainerClickListener(1));
        }

        public final View loadingWinesDivider;
        public final View loadingWinesContainer;
        public final TextView ratingsCount;
        public final View myWinesContainer;
    }

    /**
     * Horizontal or vertical carousel shown under the header. Its item list is fixed at
     * construction from the bound user and the fragment's bio and website, so onBindViewHolder on
     * ProfileAdapter builds a new instance on every bind to pick up changes.
     */
    public final class ExtendedInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * "#.#" keeps at most one decimal and drops a trailing zero; the decimal separator follows
         * the default locale.
         */
        public final DecimalFormat decimalFormat = new DecimalFormat("#.#");
        public final ArrayList<ExtendedInfoItem> items = new ArrayList<>();

        /**
         * Item kind: type 1 is always added for a loaded user; type 2 is added only when a bio or
         * website exists.
         */
        public final class ExtendedInfoItem {
            public int type;

            public ExtendedInfoItem(int type) {
                this.type = type;
            }
        }

        /**
         * With user null the list stays empty, so the carousel and its dots have zero items.
         */
        public ExtendedInfoAdapter() {
            if (user != null) {
                items.add(new ExtendedInfoItem(1));
                ProfileFragment bioFragment = (ProfileFragment) listener;
                User bioUser = bioFragment.user;
                // For the viewer's own profile, bio comes from the fragment's preferences under
                // "pref_key_bio"; for others, from the User object. If the fragment has no user,
                // it is null.
                String bio = bioUser != null ? UserSession.isCurrentUser(bioUser) ? bioFragment.prefs.getString("pref_key_bio", null) : bioFragment.user.getBio() : null;
                // The details item needs bio or website. With both empty the constructor returns
                // early after the stats item, so the list is [1]; with only a website it is [1,
                // 2].
                if (TextUtils.isEmpty(bio)) {
                    ProfileFragment websiteFragment = (ProfileFragment) listener;
                    User websiteUser = websiteFragment.user;
                    String website = websiteUser != null ? UserSession.isCurrentUser(websiteUser) ? websiteFragment.prefs.getString("pref_key_website", null) : websiteFragment.user.getWebsite() : null;
                    if (TextUtils.isEmpty(website)) {
                        return;
                    }
                }
                items.add(new ExtendedInfoItem(2));
            }
        }

        /**
         * Compact counter text for the stats item.
         */
        public final String formatCount(long count) {
            // Above 999, divides by 1000 and formats one decimal: 1234 becomes 1.234, then "1.2k";
            // 1000 becomes "1k"; 999 stays "999".
            if (count > 999) {
                return decimalFormat.format(count / 1000.0F) + "k";
            } else if (count <= 0) {
                return "-";
            } else {
                return String.valueOf(count);
            }
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final int getItemViewType(int position) {
            // The stored type passes through FeatureFlags.ordinal. onCreateViewHolder builds a
            // stats holder only when the result is 0 and a details holder for anything else.
            return FeatureFlags.ordinal(items.get(position).type);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            String country;
            // Binds nothing when the profile is not loaded. The constructor already leaves the
            // list empty in that case, so this only guards a user cleared after construction.
            final User profileUser = ProfileAdapter.this.user;
            if (profileUser != null) {
                boolean isStatsHolder = viewHolder instanceof StatsViewHolder;
                if (isStatsHolder) {
                    final StatsViewHolder statsViewHolder = (StatsViewHolder) viewHolder;
                    final UserVisibility visibility = profileUser.getVisibility();
                    // Real counts appear for the viewer's own profile or any profile that is not
                    // restricted. A restricted profile, per isFollowable, shows "-" in all three
                    // cells.
                    if (!isFollowable(visibility) || UserSession.isCurrentUser(ProfileAdapter.this.user)) {
                        // A visibility of none forces "0". A statistics object with zero or fewer
                        // followings also shows "0". Missing statistics falls through to "-", and
                        // 1500 followings shows "1.5k".
                        if (visibility != null && visibility.equals(UserVisibility.none) || ProfileAdapter.this.user.getUserStatistics() != null && ProfileAdapter.this.user.getUserStatistics().getFollowings_count() <= 0) {
                            statsViewHolder.followingCount.setText("0");
                        } else {
                            // Reached with statistics present and a positive count, or with
                            // statistics missing, which yields "-".
                            statsViewHolder.followingCount.setText(ProfileAdapter.this.user.getUserStatistics() != null ? formatCount(ProfileAdapter.this.user.getUserStatistics().getFollowings_count()) : "-");
                        }
                        if (visibility != null && visibility.equals(UserVisibility.none) || ProfileAdapter.this.user.getUserStatistics() != null && ProfileAdapter.this.user.getUserStatistics().getFollowers_count() <= 0) {
                            statsViewHolder.followersCount.setText("0");
                        } else {
                            statsViewHolder.followersCount.setText(ProfileAdapter.this.user.getUserStatistics() != null ? formatCount(ProfileAdapter.this.user.getUserStatistics().getFollowers_count()) : "-");
                        }
                        // Rank uses "-", not "0", both for none visibility and for a rank of zero
                        // or less.
                        if (visibility != null && visibility.equals(UserVisibility.none) || ProfileAdapter.this.user.getRanking() != null && ProfileAdapter.this.user.getRanking().rank <= 0) {
                            statsViewHolder.rankCount.setText("-");
                        } else {
                            statsViewHolder.rankCount.setText(ProfileAdapter.this.user.getRanking() != null ? formatCount(ProfileAdapter.this.user.getRanking().rank) : "-");
                        }
                    } else {
                        // Restricted profile: hide all numbers.
                        statsViewHolder.followingCount.setText("-");
                        statsViewHolder.followersCount.setText("-");
                        statsViewHolder.rankCount.setText("-");
                    }
                    // Country comes from "pref_key_country" for the own profile, otherwise from
                    // the user's address. It falls back to an empty string so the format call
                    // below never receives null.
                    ProfileFragment profileFragment = (ProfileFragment) listener;
                    User fragmentUser = profileFragment.user;
                    if (fragmentUser != null) {
                        country = UserSession.isCurrentUser(fragmentUser) ? profileFragment.prefs.getString("pref_key_country", null) : profileFragment.user.getAddress() != null ? profileFragment.user.getAddress().country : null;
                    } else {
                        country = null;
                    }
                    if (country == null) {
                        country = "";
                    }
                    TextView rankInView = statsViewHolder.rankIn;
                    // The rank_in string gets the upper-cased country and the original text as two
                    // format arguments.
                    rankInView.setText(rankInView.getContext().getString(R.string.rank_in_, country.toUpperCase(), country));
                    // The rank screen opens for the own profile or any unrestricted profile. It is
                    // not gated on none visibility, unlike the follow lists below.
                    statsViewHolder.rankContainer.setOnClickListener(new SingleClickListener() {
                        @Override
                        public final void onSingleClick(View view) {
                            // Same restriction test as the count display, re-evaluated at click
                            // time against the current user field.
                            if (!UserSession.isCurrentUser(ProfileAdapter.this.user) && ProfileAdapter.this.isFollowable(visibility)) {
                                return;
                            }
                            Analytics.getInstance().track(Analytics.AnalyticsEvent.PROFILE_BUTTON_SOCIAL, "Button", "Rank");
                            Intent intent = new Intent(ProfileAdapter.this.fragment.getActivity(), RankActivity.class);
                            intent.putExtra("arg_user_id", ProfileAdapter.this.user.getId());
                            statsViewHolder.rankContainer.getContext().startActivity(intent);
                        }
                    });
                    // Opens the following list. The check below continues only when the profile is
                    // the viewer's own or unrestricted, and also has a non-null visibility other
                    // than none.
                    statsViewHolder.followingContainer.setOnClickListener(new SingleClickListener() {
                        @Override
                        public final void onSingleClick(View view) {
                            Intent intent;
                            // Worked case: another user with authorized visibility whom the viewer
                            // follows is not restricted, so this passes. The same user with a null
                            // visibility returns here even though counts were shown.
                            if (!(UserSession.isCurrentUser(ProfileAdapter.this.user) || !ProfileAdapter.this.isFollowable(visibility)) || visibility == null || visibility.equals(UserVisibility.none)) {
                                return;
                            }
                            Analytics.getInstance().track(Analytics.AnalyticsEvent.PROFILE_BUTTON_SOCIAL, "Button", "Following");
                            // Another user's list goes through FriendsListActivity with a task
                            // name; the own list has its own activity with no task name.
                            if (!UserSession.isCurrentUser(ProfileAdapter.this.user)) {
                                intent = new Intent(viewHolder.itemView.getContext(), FriendsListActivity.class);
                                intent.putExtra("task_name", "get_following_people");
                            } else {
                                intent = new Intent(viewHolder.itemView.getContext(), FollowingsActivity.class);
                            }
                            ProfileFragment hostFragment = (ProfileFragment) listener;
                            User hostUser = hostFragment.user;
                            // Display name uses the "pref_key_alias" preference for the own
                            // profile, and the User alias otherwise.
                            intent.putExtra("user_name", hostUser != null ? UserSession.isCurrentUser(hostUser) ? hostFragment.prefs.getString("pref_key_alias", null) : hostFragment.user.getAlias() : null);
                            intent.putExtra("userId", ProfileAdapter.this.user.getId());
                            // The followings count is passed along, defaulting to 0 when
                            // statistics are missing.
                            intent.putExtra("followings", ProfileAdapter.this.user.getUserStatistics() != null ? ProfileAdapter.this.user.getUserStatistics().getFollowings_count() : 0);
                            fragment.startActivity(intent);
                        }
                    });
                    // Mirror of the following handler for the followers list, with the same access
                    // check and extras keyed "followers".
                    statsViewHolder.followersContainer.setOnClickListener(new SingleClickListener() {
                        @Override
                        public final void onSingleClick(View view) {
                            Intent intent;
                            // Same gate as the following click: own or unrestricted profile, with
                            // a visibility that is present and not none.
                            if (!(UserSession.isCurrentUser(ProfileAdapter.this.user) || !ProfileAdapter.this.isFollowable(visibility)) || visibility == null || visibility.equals(UserVisibility.none)) {
                                return;
                            }
                            Analytics.getInstance().track(Analytics.AnalyticsEvent.PROFILE_BUTTON_SOCIAL, "Button", "Followers");
                            if (!UserSession.isCurrentUser(ProfileAdapter.this.user)) {
                                intent = new Intent(viewHolder.itemView.getContext(), FriendsListActivity.class);
                                intent.putExtra("task_name", "get_followers_people");
                            } else {
                                intent = new Intent(viewHolder.itemView.getContext(), FollowersActivity.class);
                            }
                            ProfileFragment hostFragment = (ProfileFragment) listener;
                            User hostUser = hostFragment.user;
                            intent.putExtra("user_name", hostUser != null ? UserSession.isCurrentUser(hostUser) ? hostFragment.prefs.getString("pref_key_alias", null) : hostFragment.user.getAlias() : null);
                            intent.putExtra("userId", ProfileAdapter.this.user.getId());
                            intent.putExtra("followers", ProfileAdapter.this.user.getUserStatistics() != null ? ProfileAdapter.this.user.getUserStatistics().getFollowers_count() : 0);
                            fragment.startActivity(intent);
                        }
                    });
                } else if (viewHolder instanceof DetailsViewHolder) {
                    DetailsViewHolder detailsViewHolder = (DetailsViewHolder) viewHolder;
                    // Both text views are hidden first because holders are recycled; each one is
                    // shown again only if its value is non-empty.
                    detailsViewHolder.bioView.setVisibility(View.GONE);
                    ProfileFragment bioFragment = (ProfileFragment) listener;
                    User bioUser = bioFragment.user;
                    String bio = bioUser != null ? UserSession.isCurrentUser(bioUser) ? bioFragment.prefs.getString("pref_key_bio", null) : bioFragment.user.getBio() : null;
                    if (!TextUtils.isEmpty(bio)) {
                        detailsViewHolder.bioView.setVisibility(View.VISIBLE);
                        detailsViewHolder.bioView.setText(bio);
                    }
                    // Website uses "pref_key_website" for the own profile, and the User field
                    // otherwise.
                    detailsViewHolder.websiteView.setVisibility(View.GONE);
                    ProfileFragment websiteFragment = (ProfileFragment) listener;
                    User websiteUser = websiteFragment.user;
                    String website = websiteUser != null ? UserSession.isCurrentUser(websiteUser) ? websiteFragment.prefs.getString("pref_key_website", null) : websiteFragment.user.getWebsite() : null;
                    if (!TextUtils.isEmpty(website)) {
                        detailsViewHolder.websiteView.setVisibility(View.VISIBLE);
                        // The tap handler receives this adapter, the holder and the website text.
                        detailsViewHolder.websiteView.setOnClickListener(new IndexedClickListener(2, this, viewHolder, website));
                        detailsViewHolder.websiteView.setText(website);
                    }
                }
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // View type 0 gets the stats layout; every other type falls through to the bio and
            // website layout.
            if (viewType == 0) {
                return new StatsViewHolder(android.support.v4.media.a_2.f(viewGroup, R.layout.extended_info_stats_layout, viewGroup, false));
            }
            return new DetailsViewHolder(android.support.v4.media.a_2.f(viewGroup, R.layout.extended_info_details_layout, viewGroup, false));
        }

        /**
         * Holds the bio and website text views for the details page.
         */
        public final class DetailsViewHolder extends RecyclerView.ViewHolder {
            public final TextView bioView;
            public final TextView websiteView;

            public DetailsViewHolder(View view) {
                super(view);
                bioView = view.findViewById(R.id.user_bio);
                websiteView = view.findViewById(R.id.user_website);
            }
        }

        /**
         * Holds the following, followers and rank cells, each with a tappable container.
         */
        public final class StatsViewHolder extends RecyclerView.ViewHolder {
            public final TextView rankIn;
            public final TextView followersCount;
            public final View followersContainer;
            public final View followingContainer;
            public final TextView followingCount;
            public final View rankContainer;
            public final TextView rankCount;

            public StatsViewHolder(View view) {
                super(view);
                followingCount = view.findViewById(R.id.following_count);
                followersCount = view.findViewById(R.id.followers_count);
                rankCount = view.findViewById(R.id.rank_count);
                rankIn = view.findViewById(R.id.rank_in);
                followersContainer = view.findViewById(R.id.followers);
                followingContainer = view.findViewById(R.id.following);
                rankContainer = view.findViewById(R.id.rank);
            }
        }
    }

    /**
     * The fragment must be attached when the adapter is built, since both rotations load from its
     * activity. listener is cast to ProfileFragment throughout, so it must be one.
     */
    public ProfileAdapter(ItemIdAdapter itemIdAdapter, Fragment fragment, ProfileListener profileListener, Localizer remoteConfig, SharedPreferences sharedPreferences) {
        super(itemIdAdapter);
        // Both rotations load from the fragment's activity here, so constructing the adapter needs
        // an attached fragment.
        expandAnimation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.rotate_open);
        collapseAnimation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.rotate_close);
        this.fragment = fragment;
        listener = profileListener;
        this.remoteConfig = remoteConfig;
        preferences = sharedPreferences;
    }

    /**
     * Shows the stories entry when the server count or the locally stored story count is positive.
     * It never hides the entry, so a container already visible stays visible.
     */
    public static void bindStoriesCount(UserStatistics userStatistics, TextView textView, View view) {
        if (userStatistics != null) {
            // Counts stories in the local StoryDao table matching a condition on the UserId
            // property.
            QueryBuilder queryBuilder = AppHolder.getStoryDao().queryBuilder();
            WhereCondition.PropertyCondition condition = androidx.preference.c_2.k(StoryDao.Properties.UserId);
            WhereCondition[] moreConditions = new WhereCondition[0];
            queryBuilder.where(condition, moreConditions);
            long storedStoriesCount = queryBuilder.count();
            int activity_stories_count = userStatistics.getActivity_stories_count();
            // Missing statistics skip the whole method, including the local query.
            if (activity_stories_count > 0 || storedStoriesCount > 0L) {
                // The larger of the two counts wins: 3 from the server and 5 stored locally
                // displays "5". 0 visibility is View.VISIBLE.
                textView.setText(String.valueOf(Math.max(activity_stories_count, storedStoriesCount)));
                view.setVisibility(0);
            }
        }
    }

    // True when the profile is only shown to authorized followers and the viewer does not follow it yet.
    public final boolean isFollowable(UserVisibility userVisibility) {
        // Only a null or authorized visibility can restrict, and only when a relationship exists
        // saying the viewer is not following. Public visibility, or a missing relationship,
        // returns false.
        boolean restricted = false;
        // Worked case: visibility authorized, relationship present, getIs_followed_by_me false
        // gives true. The same with a null relationship gives false.
        if (userVisibility == null || userVisibility.equals(UserVisibility.authorized)) {
            User profileUser = user;
            if (profileUser != null) {
                UserRelationship userRelationship = profileUser.getUserRelationship();
                if (userRelationship != null && !userRelationship.getIs_followed_by_me()) {
                    restricted = true;
                }
            }
        }
        return restricted;
    }

    /**
     * Starts the activity with a shared-element transition from the host's floating button, named
     * "FAB", when that view exists.
     */
    public static void openActivity(ProfileAdapter profileHeaderAdapter, Intent intent) {
        // Without an attached activity or a view with id fab, it falls back to a plain
        // startActivity with no transition.
        if (profileHeaderAdapter.fragment.getActivity() == null || profileHeaderAdapter.fragment.getActivity().findViewById(R.id.fab) == null) {
            profileHeaderAdapter.fragment.startActivity(intent);
            return;
        }
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(profileHeaderAdapter.fragment.getActivity(), profileHeaderAdapter.fragment.getActivity().findViewById(R.id.fab), "FAB");
        ContextCompat.startActivity(profileHeaderAdapter.fragment.getActivity(), intent, options.toBundle());
    }

    /**
     * Turns the wine club entry into a join button: it is tracked as not subscribed, the styled
     * "join" label is shown, the member icon is hidden, and a join click listener replaces the
     * container's previous one.
     */
    public final void showJoinButton(ProfileViewHolder profileViewHolder, IxdaTix ixdaTix) {
        ((ProfileFragment) listener).trackIxdaTixBand(ixdaTix, false);
        profileViewHolder.ixdaTixContainer.setVisibility(View.VISIBLE);
        profileViewHolder.ixdaTixInfo.setVisibility(View.VISIBLE);
        profileViewHolder.ixdaTixInfo.setText(R.string.join);
        profileViewHolder.ixdaTixInfo.setTextColor(ContextCompat.getColor(profileViewHolder.itemView.getContext(), R.color.smoke));
        profileViewHolder.ixdaTixInfo.setBackgroundResource(R.drawable.background_join);
        profileViewHolder.alreadyMemberIcon.setVisibility(View.GONE);
        // Because this replaces the container listener, onBindViewHolder skips installing the
        // subscription listener whenever a join button was shown.
        profileViewHolder.ixdaTixContainer.setOnClickListener(new app.callbacks2.DispatchingClickListener(10, this, ixdaTix));
    }

    /** Rebinds the header with the profile's current counts. */
    public final void refreshHeader() {
        // Delegates to the base adapter's refresh.
        refresh();
    }

    @Override
    public final int getItemCount() {
        // Always exactly one row, even before user is loaded, so the header is present from the
        // start.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Resets everything a previous bind may have toggled, because the holder is reused across
        // binds for different users and states.
        final ProfileViewHolder profileViewHolder = (ProfileViewHolder) viewHolder;
        profileViewHolder.badge.setVisibility(View.GONE);
        profileViewHolder.userType.setText(null);
        profileViewHolder.backgroundNotPresent.setVisibility(View.GONE);
        profileViewHolder.followStatus.setVisibility(View.GONE);
        profileViewHolder.followRequestStatus.setVisibility(View.GONE);
        profileViewHolder.unregisteredUserView.setVisibility(View.GONE);
        profileViewHolder.onBoardingView.setVisibility(View.GONE);
        profileViewHolder.privacyAuthorized.setVisibility(View.GONE);
        profileViewHolder.toggleExtended.clearAnimation();
        // hasStories drives the loading-wines rows; this runs before the user check, so it also
        // applies while user is null.
        if (hasStories) {
            profileViewHolder.loadingWinesDivider.setVisibility(View.VISIBLE);
            profileViewHolder.loadingWinesContainer.setVisibility(View.VISIBLE);
        } else {
            profileViewHolder.loadingWinesDivider.setVisibility(View.GONE);
            profileViewHolder.loadingWinesContainer.setVisibility(View.GONE);
        }
        User boundUser = user;
        if (boundUser != null) {
            // Any exception from refreshing the statistics is swallowed, so binding goes on with
            // the values already held.
            if (boundUser.getUserStatistics() != null) {
                try {
                    user.getUserStatistics().refresh();
                } catch (Exception ignored) {
                }
            }
            // Shown whenever the profile is loaded unless followingExpanded is set; the reset
            // above hides it otherwise.
            if (!followingExpanded) {
                profileViewHolder.backgroundNotPresent.setVisibility(View.VISIBLE);
            }
            // The image URL comes from the fragment. With no URL the round placeholder is used;
            // otherwise the image loads into the profile image with center crop and the profile
            // and bordered transformations.
            String backgroundImageUrl = ((ProfileFragment) listener).getBackgroundImageUrl();
            if (backgroundImageUrl != null) {
                PicassoRequestCreator request = PicassoInstance.get().load(backgroundImageUrl);
                ImageTransformation imageTransformation = PicassoHelper.profileImageTransformation;
                request.data.transform(imageTransformation);
                request.deferred = true;
                request.centerCrop();
                ImageTransformation borderedTransformation = PicassoHelper.borderedProfileImageTransformation;
                request.data.transform(borderedTransformation);
                request.into(profileViewHolder.profileImage, null);
            } else {
                profileViewHolder.profileImage.setImageResource(R.drawable.user_placeholder_round);
            }
            // Featured users get the large badge and the featured label. The reset above clears
            // both for everyone else.
            if (user.getIs_featured()) {
                profileViewHolder.badge.setVisibility(View.VISIBLE);
                profileViewHolder.badge.setImageResource(R.drawable.badge_big_featured);
                profileViewHolder.userType.setText(R.string.featured_user);
            }
            // A new carousel adapter on every bind picks up the current bio, website and
            // statistics, and resets the dots to the new item count.
            profileViewHolder.extendedInfoRecycler.setAdapter(new ExtendedInfoAdapter());
            int itemCount = profileViewHolder.extendedInfoRecycler.getAdapter().getItemCount();
            profileViewHolder.indicatorRecycler.setAdapter(new IndicatorAdapter(R.layout.extended_info_circle_indicator_item, R.drawable.extended_info_selected_circle_shape, R.drawable.extended_info_default_circle_shape, itemCount));
            // An empty carousel skips position restore entirely.
            if (itemCount > 0) {
                // A saved page beyond the new list is reset to 0. For example, page 1 with only
                // the stats item left becomes 0.
                if (carouselPosition >= itemCount) {
                    carouselPosition = 0;
                }
                IndicatorAdapter indicatorAdapter = (IndicatorAdapter) profileViewHolder.indicatorRecycler.getAdapter();
                indicatorAdapter.selected = carouselPosition;
                if (carouselPosition >= 0 && carouselPosition < indicatorAdapter.count) {
                    indicatorAdapter.notifyDataSetChanged();
                }
                // Jumps without animation to the remembered page so a rebind does not visibly
                // scroll.
                profileViewHolder.extendedInfoRecycler.scrollToPosition(carouselPosition);
            }
            // Orientation is set later per branch: horizontal pages for the own profile, a
            // vertical list for others.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) profileViewHolder.extendedInfoRecycler.getLayoutManager();
            // Own profile branch: shows counters, wine club, orders, the register prompt and
            // possibly onboarding.
            if (UserSession.isCurrentUser(user)) {
                Integer winesCount = ((ProfileFragment) listener).bandTypeCount;
                Integer purchase_order_count = user.getPurchase_order_count();
                // A null wine count is treated like a non-zero one, so only an exact 0 hides the
                // stardust.
                if (winesCount == null || winesCount.intValue() != 0) {
                    profileViewHolder.stardust.setVisibility(View.VISIBLE);
                } else {
                    profileViewHolder.stardust.setVisibility(View.GONE);
                }
                // Until the profile is modified, the register prompt shows and the carousel, its
                // toggle and the user type are hidden, overriding any saved expand state.
                if (!preferences.getBoolean("profile_modified", false)) {
                    profileViewHolder.unregisteredUserView.setVisibility(View.VISIBLE);
                    // The message depends on the wine count. Under 5 gets the gentle reminder. A
                    // null count or one over 15 gets the strong warning. For example, 10 gets the
                    // middle message.
                    if (winesCount != null && winesCount.intValue() < 5) {
                        profileViewHolder.unregisteredUserView.setText(R.string.fond_of_your_soltator_wines_remember_to_create_and_account_so_that_you_never_lose_them_register_now);
                    } else if (winesCount == null || winesCount.intValue() > 15) {
                        profileViewHolder.unregisteredUserView.setText(R.string.warning_without_a_soltator_account_you_have_no_way_to_access_your_wines_should_you_change_or_lose_your_phone_register_now);
                    } else {
                        profileViewHolder.unregisteredUserView.setText(R.string.remember_to_create_a_soltator_account_if_you_dont_want_to_lose_your_wines_should_you_change_or_lose_your_phone_register_now);
                    }
                    profileViewHolder.userType.setVisibility(View.GONE);
                    profileViewHolder.toggleExtended.setVisibility(View.GONE);
                    profileViewHolder.extendedInfoRecycler.setVisibility(View.GONE);
                    profileViewHolder.indicatorRecycler.setVisibility(View.GONE);
                } else if (preferences.contains("PREF_KEY_FOLLOWERS_FOLLOWING_VISIBILITY")) {
                    int savedVisibility = preferences.getInt("PREF_KEY_FOLLOWERS_FOLLOWING_VISIBILITY", Integer.MIN_VALUE);
                    // Only View.GONE (8) or View.VISIBLE (0) are applied. The MIN_VALUE default,
                    // or any other stored number, leaves the carousel and toggle as they are.
                    if (savedVisibility == 8 || savedVisibility == 0) {
                        profileViewHolder.extendedInfoRecycler.setVisibility(savedVisibility);
                        profileViewHolder.indicatorRecycler.setVisibility(savedVisibility);
                        profileViewHolder.toggleExtended.setVisibility(View.VISIBLE);
                        // Starting a rotation puts the arrow in the pose matching the restored
                        // state: expandAnimation for hidden, collapseAnimation for shown.
                        profileViewHolder.toggleExtended.startAnimation(profileViewHolder.extendedInfoRecycler.getVisibility() == 8 ? expandAnimation : collapseAnimation);
                    }
                } else if (user.getUserStatistics() == null || (user.getUserStatistics().getFollowers_count() == 0 && user.getUserStatistics().getFollowings_count() == 0)) {
                    // With no statistics, or zero followers and zero followings, and no saved
                    // choice, the carousel starts collapsed with the toggle shown. With non-zero
                    // counts, visibility is left as it was.
                    profileViewHolder.extendedInfoRecycler.setVisibility(View.GONE);
                    profileViewHolder.indicatorRecycler.setVisibility(View.GONE);
                    profileViewHolder.toggleExtended.setVisibility(View.VISIBLE);
                    profileViewHolder.toggleExtended.startAnimation(profileViewHolder.extendedInfoRecycler.getVisibility() == 8 ? expandAnimation : collapseAnimation);
                }
                // These four entries belong to the own profile only; the other-user branch hides
                // them.
                profileViewHolder.myWinesContainer.setVisibility(View.VISIBLE);
                profileViewHolder.ratingsContainer.setVisibility(View.VISIBLE);
                profileViewHolder.wishlistContainer.setVisibility(View.VISIBLE);
                profileViewHolder.cellarContainer.setVisibility(View.VISIBLE);
                // The wine club views start hidden and are shown below only when the fragment has
                // loaded ixdaTix.
                profileViewHolder.ixdaTixContainer.setVisibility(View.GONE);
                profileViewHolder.ixdaTixInfo.setVisibility(View.GONE);
                profileViewHolder.alreadyMemberIcon.setVisibility(View.GONE);
                ProfileFragment clubFragment = (ProfileFragment) listener;
                IxdaTix ixdaTix = clubFragment.ixdaTix;
                IxdaTixSubscriptionInfo ixdaTixSubscriptionInfo = clubFragment.clubSubscriptionInfo;
                // Without ixdaTix the wine club entry stays hidden, whatever the subscription
                // info.
                if (ixdaTix != null) {
                    // The entry-point flag defaults to 0, so the join button stays off unless the
                    // remote value is exactly 1.
                    boolean showEntryPoints = remoteConfig.getInt(0, "wine_club_entry_points").intValue() == 1;
                    if (ixdaTixSubscriptionInfo != null) {
                        ((ProfileFragment) listener).trackIxdaTixBand(ixdaTix, true);
                        // With subscription info the container is shown, and the status icon and
                        // optional date text are decided below.
                        profileViewHolder.ixdaTixContainer.setVisibility(View.VISIBLE);
                        // Membership status icon picked from the subscription and box states
                        Integer statusIcon;
                        boolean joinShown;
                        // Payment or shipping problems show the issue icon regardless of box
                        // states.
                        if (SubscriptionStatus.ISSUE_PAYMENT.equals(ixdaTixSubscriptionInfo.status) || SubscriptionStatus.ISSUE_SHIPPING.equals(ixdaTixSubscriptionInfo.status)) {
                            statusIcon = R.drawable.vwc_issue;
                            joinShown = false;
                        } else if (SubscriptionStatus.ACTIVE.equals(ixdaTixSubscriptionInfo.status)) {
                            // An active subscription's icon depends on the previous and next
                            // boxes, checked in this order; the first match wins.
                            IxdaTixBox previousBox = ixdaTixSubscriptionInfo.boxPrevious;
                            // A previous box that is building or ready shows the ready icon.
                            if (previousBox != null && (BoxStatus.BUILDING.equals(previousBox.status) || BoxStatus.READY.equals(ixdaTixSubscriptionInfo.boxPrevious.status))) {
                                statusIcon = R.drawable.ic_vwc_ready;
                            } else if ((ixdaTixSubscriptionInfo.boxPrevious == null || BoxStatus.DELIVERED.equals(ixdaTixSubscriptionInfo.boxPrevious.status) || BoxStatus.SKIPPED.equals(ixdaTixSubscriptionInfo.boxPrevious.status))
                                    && ixdaTixSubscriptionInfo.boxNext != null
                                    && BoxStatus.SCHEDULED.equals(ixdaTixSubscriptionInfo.boxNext.status)
                                    && ixdaTixSubscriptionInfo.boxNext.scheduledFor != null) {
                                // When the previous box is absent, delivered or skipped and the
                                // next box is scheduled with a date, a month-and-day label appears
                                // instead of an icon. The pattern is the locale's best form of
                                // "MMM d".
                                profileViewHolder.ixdaTixInfo.setVisibility(View.VISIBLE);
                                profileViewHolder.ixdaTixInfo.setText(new SimpleDateFormat(DateFormat.getBestDateTimePattern(LocaleProvider.getInstance().getLocale(), "MMM d"), LocaleProvider.getInstance().getLocale()).format(ixdaTixSubscriptionInfo.boxNext.scheduledFor));
                                profileViewHolder.ixdaTixInfo.setTextColor(ContextCompat.getColor(profileViewHolder.itemView.getContext(), R.color.grapevine_bold));
                                profileViewHolder.ixdaTixInfo.setBackgroundResource(R.drawable.background_subscription_status_active);
                                statusIcon = null;
                            } else if (ixdaTixSubscriptionInfo.boxPrevious != null && BoxStatus.SHIPPED.equals(ixdaTixSubscriptionInfo.boxPrevious.status)) {
                                // Reached only if no earlier case matched. For example, a shipped
                                // previous box with a scheduled next box still lands here, because
                                // the date case requires the previous box to be absent, delivered
                                // or skipped.
                                statusIcon = R.drawable.vwc_shipped;
                            } else if ((ixdaTixSubscriptionInfo.boxPrevious == null || BoxStatus.DELIVERED.equals(ixdaTixSubscriptionInfo.boxPrevious.status) || BoxStatus.SKIPPED.equals(ixdaTixSubscriptionInfo.boxPrevious.status))
                                    && ixdaTixSubscriptionInfo.boxNext != null
                                    && BoxStatus.SKIPPED.equals(ixdaTixSubscriptionInfo.boxNext.status)) {
                                // The previous box is absent, delivered or skipped, and the next
                                // one is skipped.
                                statusIcon = R.drawable.vwc_skipped;
                            } else if (ixdaTixSubscriptionInfo.boxPrevious != null && (BoxStatus.ISSUE_GENERATION.equals(ixdaTixSubscriptionInfo.boxPrevious.status) || BoxStatus.PREVIEW_ERROR.equals(ixdaTixSubscriptionInfo.boxPrevious.status))) {
                                // Generation or preview errors on the previous box also use the
                                // issue icon.
                                statusIcon = R.drawable.vwc_issue;
                            } else {
                                statusIcon = null;
                            }
                            joinShown = false;
                        } else {
                            // For statuses other than active or issue: a delivered previous box
                            // shows the delivered icon, an inactive subscription may show the join
                            // button, and anything else shows nothing extra.
                            IxdaTixBox previousBox = ixdaTixSubscriptionInfo.boxPrevious;
                            // A delivered box is checked before inactive status, so an inactive
                            // member whose last box was delivered sees the delivered icon, not the
                            // join button.
                            if (previousBox != null && BoxStatus.DELIVERED.equals(previousBox.status)) {
                                statusIcon = R.drawable.vwc_delivered;
                                joinShown = false;
                            } else if (SubscriptionStatus.INACTIVE.equals(ixdaTixSubscriptionInfo.status)) {
                                // When the flag is off, the container shown above is hidden again
                                // for inactive subscriptions.
                                if (showEntryPoints) {
                                    showJoinButton(profileViewHolder, ixdaTix);
                                    statusIcon = null;
                                    joinShown = true;
                                } else {
                                    profileViewHolder.ixdaTixContainer.setVisibility(View.GONE);
                                    statusIcon = null;
                                    joinShown = false;
                                }
                            } else {
                                statusIcon = null;
                                joinShown = false;
                            }
                        }
                        // Only a chosen icon is shown; the reset above already hid the member
                        // icon.
                        if (statusIcon != null) {
                            profileViewHolder.alreadyMemberIcon.setImageResource(statusIcon);
                            profileViewHolder.alreadyMemberIcon.setVisibility(View.VISIBLE);
                        }
                        // The join button has already installed its own listener, so the
                        // subscription listener is set only when no join button was shown.
                        if (!joinShown) {
                            profileViewHolder.ixdaTixContainer.setOnClickListener(new SubscriptionClickListener(2, this, ixdaTix, ixdaTixSubscriptionInfo));
                        }
                    } else if (showEntryPoints) {
                        // No subscription info at all: offer joining only if entry points are
                        // enabled.
                        showJoinButton(profileViewHolder, ixdaTix);
                    }
                }
                // The orders entry shows when the orders feature is enabled or when the user has
                // at least one purchase order.
                profileViewHolder.ordersContainer.setVisibility(View.GONE);
                // A null purchase order count counts as none here.
                if (OrdersFeature.isEnabled() || (purchase_order_count != null && purchase_order_count.intValue() > 0)) {
                    profileViewHolder.ordersContainer.setVisibility(View.VISIBLE);
                }
                // Attaches snap helpers once per adapter, so the carousel and the dots scroll a
                // page at a time. A second attach on the same view is never attempted.
                if (pagerHelper == null) {
                    pagerHelper = new androidx.recyclerview.widget.PagerSnapHelper();
                    pagerHelper.attachToRecyclerView(profileViewHolder.extendedInfoRecycler);
                    new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(profileViewHolder.indicatorRecycler);
                }
                // Horizontal so that each carousel item is a swipeable page.
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                // Counters read "-" while the fragment's count is not yet known.
                profileViewHolder.myWinesCount.setText(winesCount != null ? String.valueOf(winesCount) : "-");
                TextView ratingsCountView = profileViewHolder.ratingsCount;
                Integer tasteProfileCount = ((ProfileFragment) listener).tasteProfileCount;
                ratingsCountView.setText(tasteProfileCount != null ? String.valueOf(tasteProfileCount) : "-");
                TextView wishlistCountView = profileViewHolder.wishlistCount;
                Integer ratingsCount = ((ProfileFragment) listener).ratingsCount;
                wishlistCountView.setText(ratingsCount != null ? String.valueOf(ratingsCount) : "-");
                TextView cellarCountView = profileViewHolder.cellarCount;
                Integer group_wines_count = ((ProfileFragment) listener).avatarCount;
                cellarCountView.setText(group_wines_count != null ? String.valueOf(group_wines_count) : "-");
                // Stories count is bound for the own profile without any restriction check.
                bindStoriesCount(user.getUserStatistics(), profileViewHolder.storiesCount, profileViewHolder.storiesContainer);
                // Orders text falls back to "0", not "-", when the count is missing.
                profileViewHolder.ordersCount.setText(null);
                profileViewHolder.ordersCount.setText(purchase_order_count != null ? Integer.toString(purchase_order_count) : "0");
                // The plain alias shows unless the user has exactly 0 wines and no orders. A null
                // order count counts as no orders, so 0 wines with a null order count leads to
                // onboarding.
                if (winesCount == null || winesCount.intValue() != 0 || (purchase_order_count != null && purchase_order_count.intValue() != 0)) {
                    profileViewHolder.userName.setText(user.getAlias());
                } else {
                    profileViewHolder.userType.setVisibility(View.GONE);
                    profileViewHolder.toggleExtended.clearAnimation();
                    profileViewHolder.toggleExtended.setVisibility(View.GONE);
                    profileViewHolder.extendedInfoRecycler.setVisibility(View.GONE);
                    profileViewHolder.indicatorRecycler.setVisibility(View.GONE);
                    profileViewHolder.unregisteredUserView.setVisibility(View.GONE);
                    // Onboarding replaces the social area: every toggle and prompt is hidden and
                    // the onboarding view is shown.
                    profileViewHolder.onBoardingView.setVisibility(View.VISIBLE);
                    ProfileFragment nameFragment = (ProfileFragment) listener;
                    User nameUser = nameFragment.user;
                    // The greeting uses "pref_key_first_name" for the own profile and the alias
                    // for others. Empty or missing gives the generic welcome; otherwise the name
                    // fills welcome_x.
                    if (TextUtils.isEmpty(nameUser != null ? UserSession.isCurrentUser(nameUser) ? nameFragment.prefs.getString("pref_key_first_name", null) : nameFragment.user.getAlias() : null)) {
                        profileViewHolder.userName.setText(R.string.welcome_to_soltator);
                    } else {
                        TextView nameView = profileViewHolder.userName;
                        Context context = profileViewHolder.itemView.getContext();
                        Object[] formatArgs = new Object[1];
                        ProfileFragment welcomeFragment = (ProfileFragment) listener;
                        User welcomeUser = welcomeFragment.user;
                        formatArgs[0] = welcomeUser != null ? UserSession.isCurrentUser(welcomeUser) ? welcomeFragment.prefs.getString("pref_key_first_name", null) : welcomeFragment.user.getAlias() : null;
                        nameView.setText(context.getString(R.string.welcome_x, formatArgs));
                    }
                    ProfileFragment onboardingFragment = (ProfileFragment) listener;
                    // pendingCount acts as a marker: the onboarding event is logged only when it
                    // is not already 1, then it is set to 1. Repeated binds on the same fragment
                    // therefore log once.
                    Integer pendingCount = onboardingFragment.pendingCount;
                    if (pendingCount == null || pendingCount.intValue() != 1) {
                        onboardingFragment.analytics.track(Analytics.AnalyticsEvent.TAB_BAR_BUTTON_MY_WINES, "Onboarding", Boolean.TRUE, "Variant", 1);
                    }
                    onboardingFragment.pendingCount = 1;
                }
            } else {
                // Other-user branch: shows the name and follow buttons, and hides own-only
                // entries.
                profileViewHolder.userName.setText(user.getAlias());
                profileViewHolder.stardust.setVisibility(View.GONE);
                profileViewHolder.toggleExtended.setVisibility(View.GONE);
                User profileUser = user;
                ToggleButton followButton = profileViewHolder.followStatus;
                ToggleButton followRequestButton = profileViewHolder.followRequestStatus;
                int followState = FollowHelper.STATE;
                Long id = profileUser != null ? profileUser.getId() : null;
                UserVisibility visibility = profileUser != null ? FollowHelper.getVisibility(profileUser) : null;
                UserRelationship relationship = profileUser != null ? profileUser.getUserRelationship() : null;
                // The follow and follow-request buttons are set from the user's visibility,
                // relationship and id; each is null when the user is missing.
                FollowHelper.bindFollowButtons(followButton, followRequestButton, visibility, relationship, id);
                profileViewHolder.myWinesContainer.setVisibility(View.GONE);
                profileViewHolder.cellarContainer.setVisibility(View.GONE);
                profileViewHolder.ordersContainer.setVisibility(View.GONE);
                profileViewHolder.ixdaTixContainer.setVisibility(View.GONE);
                // Vertical so the stats and details items stack rather than page.
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                // INVISIBLE keeps the dots' space in the layout while hiding them, since there is
                // no paging here.
                profileViewHolder.indicatorRecycler.setVisibility(View.INVISIBLE);
                // Both counters are cleared first, so missing statistics leave them blank instead
                // of showing a previous user's numbers.
                profileViewHolder.wishlistCount.setText(null);
                profileViewHolder.ratingsCount.setText(null);
                if (user.getUserStatistics() != null && user.getUserStatistics().getRatings_count() != null) {
                    profileViewHolder.ratingsCount.setText(String.valueOf(user.getUserStatistics().getRatings_count()));
                }
                if (user.getUserStatistics() != null && user.getUserStatistics().getWishlist_count() != null) {
                    profileViewHolder.wishlistCount.setText(String.valueOf(user.getUserStatistics().getWishlist_count()));
                }
                // Restricted profiles swap ratings and wishlist for the privacy notice. Stories
                // are bound only for unrestricted profiles.
                if (isFollowable(FollowHelper.getVisibility(user))) {
                    profileViewHolder.privacyAuthorized.setVisibility(View.VISIBLE);
                    profileViewHolder.ratingsContainer.setVisibility(View.GONE);
                    profileViewHolder.wishlistContainer.setVisibility(View.GONE);
                } else {
                    profileViewHolder.privacyAuthorized.setVisibility(View.GONE);
                    profileViewHolder.ratingsContainer.setVisibility(View.VISIBLE);
                    profileViewHolder.wishlistContainer.setVisibility(View.VISIBLE);
                    bindStoriesCount(user.getUserStatistics(), profileViewHolder.storiesCount, profileViewHolder.storiesContainer);
                }
            }
            // Follow listeners are attached after both branches, so the own profile gets them too,
            // even though its follow buttons stay hidden.
            FollowHelper.setFollowListeners(new com.facebook.appevents.ml.a_2(this, 28), user, profileViewHolder.followStatus, profileViewHolder.followRequestStatus, fragment.getActivity());
        } else if (loadingVisible) {
            // Reached only while user is null and loadingVisible is true.
            profileViewHolder.privacyAuthorized.setVisibility(View.VISIBLE);
            profileViewHolder.ratingsContainer.setVisibility(View.GONE);
            profileViewHolder.wishlistContainer.setVisibility(View.GONE);
        } else {
            // User is null and loadingVisible is false: the plain entries show and the privacy
            // notice is hidden.
            profileViewHolder.privacyAuthorized.setVisibility(View.GONE);
            profileViewHolder.ratingsContainer.setVisibility(View.VISIBLE);
            profileViewHolder.wishlistContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // The one header holder is built from the profile_binder layout; the base adapter supplies
        // no view type here.
        return new ProfileViewHolder(android.support.v4.media.a_2.f(viewGroup, R.layout.profile_binder, viewGroup, false));
    }
}
