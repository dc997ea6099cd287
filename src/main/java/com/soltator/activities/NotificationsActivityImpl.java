/*
 * Shows the user's notifications from the local store and pulls pages of them from the server into
 * that store. onCreate attaches the list, registers the settings observer, sends the settings
 * request, sets a page size of 50, fills the list from the store and then asks for page 0.
 * Whenever the view model's user-notifications data changes, the paging helper is told how many
 * rows came in and the list is refilled from the store through showStored. onResume stamps the
 * visit time that the badge counts from.
 */
package com.soltator.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.UserNotification;
import com.soltator.restmanager.models.UserNotificationBackend;
import com.soltator.viewModels.NotificationsViewModel;
import com.soltator.views.PagingScrollHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import app.observers.DispatchingObserver;
import app.viewmodel.callbacks.NotificationsCallback;
import app.viewmodel.callbacks.NotificationsPageLoader;
import core.Resource;
import database.AppHolder;
import events.NotificationsBadgeEvent;
import kotlin.Unit;
import locale.LocaleUtils;
import soltator.web.app.R;

/**
 * The user's notifications, the first page asked for at start and stored whole; the list shows what is stored
 * (NotificationsViewModel.loadUserNotifications) and the home screen's badge counts what of it came after the last
 * visit to the list, which opening it stores (last_visit_to_notifications; NotificationsBadgeEvent).
 * The notification settings decide the state shown (DispatchingObserver 13): 2 the list, 3 the hint that none
 * reaches the device.
 */
public class NotificationsActivityImpl extends AppCompatActivity implements PagingScrollHelper.Callbacks {
    public boolean noDeviceNotifications;
    /**
     * Holds the last value given to showState; only 3 makes stateView visible.
     */
    public int state;
    TextView stateView;
    /** The user's notifications, paged 50 at a time into the local store. */
    public NotificationsViewModel model;
    public PagingScrollHelper pagingScrollHelper;
    public final NotificationsAdapter adapter = new NotificationsAdapter();

    /** The stored notifications, newest first, each showing its text. */
    public static final class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * showStored replaces this list wholesale, so rows appear in the order the stored list
         * comes back in.
         */
        public final List<UserNotification> notifications = new ArrayList<>();

        @Override
        public int getItemCount() {
            return notifications.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The feed_item layout's root must be a TextView, because onBindViewHolder casts
            // itemView to one.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(notifications.get(position).getText());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // The layout's title view serves as the state line that showState fills or hides.
        stateView = findViewById(R.id.title);
        ((RecyclerView) findViewById(R.id.recycler_view)).setAdapter(adapter);
        model = new NotificationsViewModel(LocaleUtils.getRestInterface());
        model.getNotificationsLiveData().observe(this, new DispatchingObserver(this, 13));
        ((retrofit2.Call) model.getApi().getUserNotificationsSettings(CoreApplication.getCurrentUserId())).enqueue(new NotificationsCallback(model));
        pagingScrollHelper = new PagingScrollHelper(this, savedInstanceState);
        // With pages of 50, loadNextPage turns page n into offset n × 50; for example, page 2
        // starts at offset 100.
        pagingScrollHelper.setPageSize(50);
        model.getUserNotificationsLiveData().observe(this, resource -> {
            // Only a Resource.Success carries a page. Any other state counts as zero rows added,
            // so a failed load tells the helper that nothing came in.
            List<?> page = resource instanceof Resource.Success ? (List<?>) ((Resource.Success<?>) resource).getData() : null;
            pagingScrollHelper.setAdded(page != null ? page.size() : 0);
            showStored();
        });
        // Fills the list from the store before the first network page arrives, so notifications
        // stored earlier show at once.
        showStored();
        // Page 0 starts at offset 0.
        loadNextPage(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stamped on every resume, not only the first, so notifications already present at that
        // moment stop counting toward the badge.
        CoreApplication.instance.getPreferences().edit().putLong("last_visit_to_notifications", System.currentTimeMillis()).apply();
    }

    /** Shows the stored notifications. */
    void showStored() {
        NotificationsViewModel.loadUserNotifications(null, stored -> {
            // clear followed by addAll keeps the adapter an exact copy of the store.
            // notifyDataSetChanged redraws every row, since no diff is computed.
            adapter.notifications.clear();
            adapter.notifications.addAll(stored);
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void loadNextPage(long page) {
        // The lambda turns each backend item into a UserNotification and stores it with
        // insertOrReplace, so a notification fetched twice replaces its row instead of doubling.
        // It then returns the converted list.
        NotificationsPageLoader loader = new NotificationsPageLoader(model, page * pagingScrollHelper.getPageSize(), backends -> {
            List<UserNotification> stored = new ArrayList<>();
            for (UserNotificationBackend backend : backends) {
                UserNotification notification = new UserNotification(backend.id, backend.created_at, backend.text);
                AppHolder.getUserNotificationDao().insertOrReplace(notification);
                stored.add(notification);
            }
            // Posted once for every loaded page, even an empty one, so the badge recounts after
            // each write to the store.
            EventBus.getDefault().post(new NotificationsBadgeEvent());
            return stored;
        });
        // Each page gets a new single-thread executor that runs load off the calling thread.
        // shutdown lets the queued task finish and then lets the thread end.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(loader::load);
        executor.shutdown();
    }

    public void showState(int state) {
        this.state = state;
        // Any state other than 3 clears and hides the line; with state 2, for example, only the
        // list shows.
        stateView.setText(state == 3 ? getString(R.string.notifications_off_on_device) : null);
        stateView.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
    }
}
