/*
 * Shows the home activity feed in a paginated list with swipe-to-refresh, combining a local
 * database cache with pages fetched from the REST interface. onCreate builds the adapter with a
 * header row, onCreateView fills it from stored activities and a card, and the first onResume
 * fetches page 0. Each fetched page goes through FeedImagePreloadTask, which prefetches images,
 * saves the page and appends it; PriceAvailabilityCallback then rebinds those rows. Event bus
 * events, received between onStart and onStop, remove, refresh, insert or mark items and add the
 * top stories card built by PrefetchTask.
 */
package com.soltator.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltator.databasemanager.othermodels.ActivityObjectType;
import com.soltator.databasemanager.models.Activity;
import com.soltator.databasemanager.models.ViewToActivity;
import com.soltator.databasemanager.models.ViewToActivityDao;
import com.soltator.jsonModels.ActivityItem;
import com.soltator.jsonModels.ActivityItemBase;
import com.soltator.restmanager.models.UserVintageBackend;
import com.soltator.restmanager.models.WineImageBackend;
import com.soltator.retrofit.SoltatorGoRestInterface;
import com.soltator.views.PaginatedRecyclerView;
import com.soltator.views.SoltatorSwipeRefreshLayout;

import analytics.Analytics;
import app.callbacks.CallbackDispatcher;
import app.profile.DispatchingClickListener;
import app.profile.PriceAvailabilityCallback;
import database.AppHolder;
import app.events.ActivitiesRemovedEvent;
import app.events.ActivitiesUpdatedEvent;
import app.events.ActivityErrorEvent;
import app.events.FeedRefreshEvent;
import app.events.FollowingsChangedEvent;
import app.events.ItemInsertedEvent;
import app.events.TopStoriesEvent;
import imaging.PicassoInstance;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.orders.ui.ActivityIdPredicate;
import app.orders.ui.ActivityUtils;
import app.orders.ui.FeedBuilder;
import app.orders.ui.FeedItemUtils;
import app.orders.ui.LoadStateTracker;
import app.orders.ui.MessageUtils;
import app.orders.ui.WineResultsUtil;
import app.requests.RefreshRequest;
import session.UserSession;
import app.ui2.FeedAdapter;
import app.ui2.FeedHost;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import org.greenrobot.eventbus.ThreadMode;

public class HomeFeedFragment extends Fragment implements FeedHost {

    public PaginatedRecyclerView recyclerView;
    public SoltatorSwipeRefreshLayout refreshLayout;
    public View newPostsView;
    /**
     * Built in onCreate, so it outlives view recreation. Item 0 is the header; position 1 may hold
     * a top stories, onboarding or register card, which the reset and insert code keep ahead of
     * feed items.
     */
    public FeedAdapter adapter;
    public EventBus refreshEventSource;
    /**
     * Id of the last item in the most recent page received or batch read from the database. It
     * stays 0 until one arrives.
     */
    public long lastActivityId = 0;
    /**
     * Non-null only when the host context is itself an item touch listener.
     */
    public RecyclerView.OnItemTouchListener touchListener;
    /**
     * prefs, restInterface and refreshEventSource are not assigned in this class. They must be set
     * before onCreateView and the first refresh.
     */
    public SharedPreferences prefs;
    /**
     * canLoad gates swipe and event refreshes, and every page response calls finishLoad.
     */
    public final LoadStateTracker loadState = new LoadStateTracker();

    public SoltatorGoRestInterface restInterface;

    public int lastScrollPosition = 0;
    /**
     * Cleared on the first onResume, so the initial page is fetched once per fragment instance.
     */
    public boolean firstLoad = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((app.profile.HomeFeedCallback) new dagger.hilt.android.internal.managers.FragmentComponentManager(this).generatedComponent()).injectHomeFeed(this);
        // A context that is not a touch listener is allowed; touchListener then stays null and
        // onCreateView adds none.
        try {
            touchListener = ((RecyclerView.OnItemTouchListener) context);
        } catch (ClassCastException e) {
            // context is not a touch listener.
        }
    }

    /**
     * Clears the stored feed and the adapter, keeping the header and a top stories,
     * onboarding or register card at position 1.
     */
    public final void resetFeedItems() {
        // Delete the stored feed links.
        QueryBuilder<ViewToActivity> queryBuilder = AppHolder.getDaoSession().getViewToActivityDao().queryBuilder();
        // Matches only links to the FEED view, so stored links for other views survive.
        WhereCondition condition = ViewToActivityDao.Properties.View.eq(ViewToActivity.ViewType.FEED.number());
        // where takes one condition plus varargs, and no extra conditions are needed.
        WhereCondition[] conditions = new WhereCondition[0];
        queryBuilder.where(condition, conditions);
        // Deletes in SQL without detaching entities from the DAO session's identity scope, so
        // activities already loaded there stay in memory.
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();

        clearAdapterFeedItems();
    }

    /**
     * Clears the adapter only, keeping the header and a top stories, onboarding or register card
     * at position 1. The stored feed is left in place.
     */
    private void clearAdapterFeedItems() {
        // Item 0 is taken as the header because onCreate adds it first.
        ActivityItem header = adapter.getItemAt(0);
        ActivityItem item = null;
        if (adapter.getItemCount() > 1) {
            item = adapter.getItemAt(1);
        }

        adapter.clear();
        adapter.addItem(header);

        // Only position 1 is checked. For example, [header, topStories, a, b] becomes [header,
        // topStories], while [header, a, topStories] becomes [header].
        if (item != null && (ActivityObjectType.topStories.equals(item.object_type) || ActivityObjectType.onboarding.equals(item.object_type) || ActivityObjectType.registerNow.equals(item.object_type))) {
            adapter.addItem(item);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * startId 0 fetches the first page and replaces the feed; any other id is passed through with
     * a page size of 25. The lock covers only building and enqueueing the call, not the later
     * response handling.
     */
    public final synchronized void loadActivities(long startId) {
        long limit = 25;
        com.soltator.retrofit.SoltatorGoRestInterface restInterface = HomeFeedFragment.this.restInterface;

        Call<List<ActivityItem>> retrofitCall = restInterface.getActivities(startId, limit);
        retrofitCall.enqueue(
                new Callback<List<ActivityItem>>() {
                    @Override
                    public void onResponse(Call<List<ActivityItem>> call, Response<List<ActivityItem>> response) {

                        // Called before the status check, so an HTTP error response also ends the
                        // load.
                        loadState.finishLoad();
                        if (response.isSuccessful()) {
                            List<ActivityItem> results = response.body();
                            // An empty page means the end of the feed.
                            if (results.size() == 0) {
                                // Nothing is saved or added in this case.
                                recyclerView.setLastPage();
                                refreshLayout.setInRefreshState(false);
                                return;
                            }

                            if (!results.isEmpty()) {
                                lastActivityId = results.get(results.size() - 1).id;
                            }

                            // if no start id was given, it was a refresh. In that case, delete all items and reload.
                            // when scrolling we don't want this!
                            if (startId == 0) {
                                // The reset deletes the stored FEED links too. The database and
                                // the adapter are therefore replaced by this first page once the
                                // task saves it.
                                resetFeedItems();
                                adapter.notifyDataSetChanged();
                            }

                            // Save and prefetch in the background, then add the items.
                            new FeedImagePreloadTask(adapter).execute(results);
                        }

                        // Also reached for error responses, so the spinner stops even when nothing
                        // is added. On success, it stops before the task's items appear.
                        refreshLayout.setInRefreshState(false);
                    }

                    @Override
                    public void onFailure(Call<List<ActivityItem>> call, Throwable t) {
                        Log.e("HomeFeedFragment", "getActivities onFailure: " + t);
                        refreshLayout.setInRefreshState(false);
                    }
                }
        );
    }

    /**
     * Posts a runnable to the recycler view when the adapter carries the ONBOARDING flag and the
     * current user follows at least one account.
     */
    public final void checkOnboarding() {
        boolean flag = false;

        // flags is read under the adapter's lock, and the result stays false when no ONBOARDING
        // entry is found.
        synchronized (adapter) {
            synchronized (adapter) {
                for (FeedAdapter.Flag feedAdapterFlag : adapter.flags) {
                    if (FeedAdapter.Flag.ONBOARDING.equals(feedAdapterFlag)) {
                        flag = true;
                        break;
                    }
                }
            }
        }

        // Each step of the user chain is null-checked, so nothing is posted without a signed-in
        // user or statistics.
        if (flag && UserSession.getCurrentUser() != null && UserSession.getCurrentUser().getUserStatistics() != null && UserSession.getCurrentUser().getUserStatistics().getFollowings_count() != 0) {
            recyclerView.post(new androidx.activity.b_2(this, 19));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.soltator.activityfeed.R.layout.fragment_home_feed, group, false);
        recyclerView = rootView.findViewById(com.soltator.activityfeed.R.id.feed);
        refreshLayout = rootView.findViewById(com.soltator.activityfeed.R.id.swipeRefreshLayout);
        newPostsView = rootView.findViewById(com.soltator.activityfeed.R.id.new_posts);

        recyclerView.setHasFixedSize(true);
        // The adapter already holds the header from onCreate when it is attached.
        recyclerView.setAdapter(adapter);

        recyclerView.setHasFixedSize(true);

        if (touchListener != null) {
            recyclerView.addOnItemTouchListener(touchListener);
        }

        recyclerView.addOnLoadMoreListener(new CallbackDispatcher(this, 24));
        newPostsView.setOnClickListener(new DispatchingClickListener(this, 0));
        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            int lastPosition = layoutManager.findLastVisibleItemPosition();

                            // A last visible position of 1 means the top of the feed is in view,
                            // so the new posts banner is no longer needed.
                            if (lastPosition == 1) {
                                newPostsView.setVisibility(View.GONE);
                            }

                            // Tracking fires only after more than five new rows. Starting from 0,
                            // stopping at 5 sends nothing, while stopping at 6 sends 6 and raises
                            // the bar to 11; scrolling back up never fires.
                            if (lastPosition > lastScrollPosition + 5) {
                                lastScrollPosition = lastPosition;
                                Analytics.getInstance().track(Analytics.AnalyticsEvent.FRIENDS_FEED_SCROLLED, "Activities scrolled", lastScrollPosition);
                            }
                        }
                    }
                }
        );
        refreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // When a load is allowed, the feed is cleared, listeners get a
                        // RefreshRequest, and page 0 is fetched; that page resets the feed once
                        // more when it arrives.
                        if (loadState.canLoad()) {
                            resetFeedItems();
                            refreshEventSource.post(new RefreshRequest());
                            loadActivities(0);
                        }
                    }
                }
        );

        // With profile_modified set, an onboarding card appears only for a user with statistics
        // who follows nobody; without it, a register card is shown. On a fresh adapter, either
        // card lands at position 1.
        if (prefs.getBoolean("profile_modified", false)) {
            if (UserSession.getCurrentUser() != null && UserSession.getCurrentUser().getUserStatistics() != null && UserSession.getCurrentUser().getUserStatistics().getFollowings_count() == 0) {
                ActivityItem activityItem = new ActivityItem();
                activityItem.object_type = com.soltator.databasemanager.othermodels.ActivityObjectType.onboarding;
                this.adapter.addItem(activityItem);
            }
        } else {
            ActivityItem activityItem = new ActivityItem();
            activityItem.object_type = com.soltator.databasemanager.othermodels.ActivityObjectType.registerNow;
            this.adapter.addItem(activityItem);
        }

        { // Load the first 50 stored feed items.
            QueryBuilder<Activity> queryBuilder = AppHolder.getActivityDao().queryBuilder();
            // Joins activities to their FEED view links, so only feed activities are read, capped
            // at 50.
            queryBuilder.join(ViewToActivity.class, ViewToActivityDao.Properties.ActivityId).where(ViewToActivityDao.Properties.View.eq(ViewToActivity.ViewType.FEED.number()));
            queryBuilder.limit(50);

            List<Activity> activities = queryBuilder.list();
            List<ActivityItem> activityItems = ActivityUtils.toItems(activities);

            if (!activityItems.isEmpty()) {
                lastActivityId = activityItems.get(activityItems.size() - 1).id;
            }

            adapter.addItems(FeedItemUtils.toFeedItems(activityItems));
        }

        {
            // Load the first 25 stored feed items.
            List<Activity> newActivities = ActivityUtils.queryActivities(ViewToActivity.ViewType.FEED, 25);
            List<ActivityItem> newItem = ActivityUtils.toItems(newActivities);
            List<ActivityItem> feedItems = FeedItemUtils.toFeedItems(newItem);
            if (!newItem.isEmpty()) {
                lastActivityId = newItem.get(newItem.size() - 1).id;
            }
            // Trims the adapter back to the header and any card at position 1, which also drops
            // the 50 items added above. These 25 items then follow the header or card.
            clearAdapterFeedItems();
            // start is 1 or 2 depending on whether a card survived; header plus register card
            // gives 2. The insertion notice therefore covers exactly the new rows.
            int start = adapter.getItemCount();
            adapter.addItems(feedItems);
            adapter.notifyItemRangeInserted(start, feedItems.size());

            // Build top stories in the background.
            new PrefetchTask().execute();
        }
        return rootView;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN,
            sticky = true
    )
    public void onEvent(ActivitiesRemovedEvent event) {
        // Sticky delivery hands over an event posted while the fragment was stopped once onStart
        // registers it. Removing the event keeps it from replaying on later registrations.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.ids != null) {
            for (Long id : event.ids) {
                adapter.removeItem(id);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the spinner on leaving. A request still in flight is not cancelled and still adds
        // its items when it returns.
        if (refreshLayout != null) {
            refreshLayout.setInRefreshState(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Only the first resume fetches page 0, which replaces the stored items shown by
        // onCreateView once it returns.
        if (firstLoad) {
            firstLoad = false;
            refreshLayout.setInRefreshState(true);
            loadActivities(0);
        }

        checkOnboarding();
        // Every resume rebinds all rows, after checkOnboarding may have posted its runnable.
        adapter.notifyDataSetChanged();
    }

    /**
     * Reloads the feed from the first page.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventThread(FeedRefreshEvent event) {
        if (loadState.canLoad()) {
            // Unlike a swipe, an event has no gesture to start the spinner, so it is switched on
            // here.
            refreshLayout.setInRefreshState(true);
            resetFeedItems();
            refreshEventSource.post(new RefreshRequest());
            loadActivities(0);
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN,
            sticky = true
    )
    public void onEvent(ActivitiesUpdatedEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event.ids != null) {
            for (Long id : event.ids) {
                adapter.refreshItem(id);
            }
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventThread(TopStoriesEvent event) {
        // Only position 1 is checked for an existing top stories card, so repeated events add at
        // most one card there.
        if (adapter.getItemCount() > 1) {
            ActivityItemBase activityItemBase = adapter.getItemAt(1);
            if (ActivityObjectType.topStories.equals(activityItemBase.object_type)) {
                return;
                // already present.
            }
        }

        ActivityItem activityItem = new ActivityItem();
        // Integer.MAX_VALUE minus one, which is distinct from the header's Integer.MAX_VALUE.
        activityItem.id = 2147483646L;
        activityItem.object_type = ActivityObjectType.topStories;
        activityItem.setObject(event.payload);

        // Inserting at 1 pushes an onboarding or register card down to position 2.
        adapter.insertItem(1, activityItem);
        adapter.notifyItemInserted(1);

        // The banner appears only when scrolled more than 500 down. The scroll listener hides it
        // again once position 1 is visible.
        if (recyclerView.computeVerticalScrollOffset() > 500) { // far down
            newPostsView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(ItemInsertedEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        ActivityItemBase activityItemBase = adapter.getItemAt(1);
        int index = 1;

        // Insert after a top stories, onboarding or register card at position 1.
        if (activityItemBase != null && (ActivityObjectType.topStories.equals(activityItemBase.object_type)
                || ActivityObjectType.onboarding.equals(activityItemBase.object_type)
                || ActivityObjectType.registerNow.equals(activityItemBase.object_type))
        ) {
            // For [header, registerNow, a], the new item goes to index 2, before a; for [header,
            // a], it goes to index 1.
            index = 2;
        }

        adapter.insertItem(index, event.item);
        adapter.notifyItemInserted(index);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(FollowingsChangedEvent event) {
        // A change in followings can change the following-count condition, so it is re-evaluated.
        checkOnboarding();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // EventBus throws when a subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Non-sticky events posted while stopped are lost. The sticky handlers receive theirs on
        // the next onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new FeedAdapter(this, getActivity());

        ActivityItem activityItem = new ActivityItem();
        activityItem.object_type = com.soltator.databasemanager.othermodels.ActivityObjectType.header;
        // The header is item 0, and clearAdapterFeedItems and the insert handlers rely on that
        // position.
        activityItem.id = Integer.MAX_VALUE;
        this.adapter.addItem(activityItem);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(ActivityErrorEvent event) {
        // A message is shown only while attached and when the error text is non-empty.
        if (getActivity() != null && event.error != null && !TextUtils.isEmpty(event.error.getMessage())) {
            MessageUtils.showMessage(this.getActivity(), event.error.message);
        }

        final long activityId = event.activityId;
        // The cast requires getItems to return an ArrayList.
        ArrayList<ActivityItem> items = (ArrayList<ActivityItem>) adapter.getItems();
        // Linear search for the first index that ActivityIdPredicate accepts for this id, or -1 if
        // there is none.
        int position = IntStream.range(0, items.size()).filter(new ActivityIdPredicate(activityId, items)).findFirst().orElse(-1);
        if (position != -1) {
            // A non-null payload makes RecyclerView pass it to the adapter's payload bind, which
            // allows a partial rebind of that row.
            adapter.notifyItemChanged(position, "");
        }
    }

    /**
     * Static, so it keeps no fragment reference. Its result reaches the fragment only through the
     * event bus, while the fragment is registered.
     */
    public static final class PrefetchTask extends AsyncTask<Void, Void, List<ActivityItem>> {

        @Override
        public final List<ActivityItem> doInBackground(Void... voids) {
            // Reads up to 100 stored feed activities on a background thread.
            List<Activity> newActivities = ActivityUtils.queryActivities(ViewToActivity.ViewType.FEED, 100);
            FeedBuilder feedBuilder = new FeedBuilder();

            List<ActivityItem> items = ActivityUtils.toItems(newActivities);
            synchronized (feedBuilder) {
                return feedBuilder.buildFeed(items);
            }
        }

        @Override
        public final void onPostExecute(List<ActivityItem> topStories) {
            // Top stories are shown only when there are more than two.
            if (!topStories.isEmpty() && topStories.size() > 2) {
                EventBus.getDefault().post(new TopStoriesEvent(topStories, null));
            }
        }

    }


    /**
     * Holds only the adapter, so it keeps working after the fragment's view is gone and appends
     * into the same adapter.
     */
    public static final class FeedImagePreloadTask extends AsyncTask<List<ActivityItem>, Void, List<ActivityItem>> {

        public final FeedAdapter adapter;

        public FeedImagePreloadTask(FeedAdapter adapter) {
            this.adapter = adapter;
        }

        @SafeVarargs
        @Override
        public final List<ActivityItem> doInBackground(List<ActivityItem>... data) {
            List<ActivityItem> activities = data[0];

            for (ActivityItem activity : activities) {
                // Only user_vintage items prefetch an image. Their object is cast to
                // UserVintageBackend, and the large variation of the chosen image is used.
                if (ActivityObjectType.user_vintage.equals(activity.object_type)) {
                    UserVintageBackend userVintage = (UserVintageBackend) activity.getObject();
                    WineImageBackend wineImage;
                    Uri location;

                    // Fall back to the vintage image when the user vintage has none.
                    if (userVintage.image != null) {
                        wineImage = userVintage.image;
                    } else {
                        wineImage = userVintage.vintage.image;
                    }

                    location = wineImage.variations.large;

                    // fetch loads the image into Picasso's cache without a target, so later binds
                    // can show it at once; null means no completion callback.
                    PicassoInstance.get().load(location).fetch(null);
                }
            }

            // Load the related users, activities, levels and styles from the database.
            for (ActivityItem activity : activities) {
                AppHolder.getUserDao().load(activity.subject_id);
                // The vintage and the review are loaded by the activity's own id, not by
                // subject_id.
                AppHolder.getVintageDao().load(activity.id);
                AppHolder.getReviewDao().load(activity.id);
                com.soltator.databasemanager.othermodels.Context context = activity.context;
                if (context != null) {
                    // An id of 0 is treated as absent and skipped.
                    if (context.parameters.level_id != 0) {
                        AppHolder.getLevelDao().load(activity.context.parameters.level_id);
                    }

                    if (activity.context.parameters.style_id != 0) {
                        AppHolder.getStyleDao().load(activity.context.parameters.style_id);
                    }
                }
            }

            // Saved as FEED links before returning, so a later onCreateView reads this page from
            // the database.
            ActivityUtils.saveActivities(activities, ViewToActivity.ViewType.FEED);
            return FeedItemUtils.toFeedItems(activities);
        }

        @Override
        public final void onPostExecute(List<ActivityItem> activities) {
            // Appends after whatever the adapter holds, e.g. start 2 for header plus card.
            int start = adapter.getItemCount();
            adapter.addItems(activities);
            int count = activities.size();
            adapter.notifyItemRangeInserted(start, count);

            final List<Long> vintageIds = new ArrayList<>(activities.size());
            for (ActivityItem i : activities) {
                if (ActivityObjectType.user_vintage.equals(i.object_type)) {
                    vintageIds.add(((UserVintageBackend) i.getObject()).vintage.getId());
                }
            }

            // start and count pin the callback's refresh to the rows inserted above, e.g. rows 2
            // to 26 for 25 items from start 2.
            WineResultsUtil.loadPrices(vintageIds, new PriceAvailabilityCallback(this, start, count));
        }
    }
}
