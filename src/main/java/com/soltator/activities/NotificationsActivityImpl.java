package com.soltator.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.UserNotification;
import com.soltator.restmanager.models.UserNotificationBackend;
import com.soltator.viewModels.NotificationsViewModel;
import com.soltator.views.PagingScrollHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.observers.DispatchingObserver;
import app.viewmodel.callbacks.NotificationsCallback;
import app.viewmodel.callbacks.NotificationsPageLoader;
import core.Resource;
import database.AppHolder;
import locale.LocaleUtils;
import soltator.web.app.R;

/**
 * The user's notifications, the first page asked for at start; the notification settings decide the state shown
 * (DispatchingObserver 13): 2 the list, 3 the hint that none reaches the device.
 */
public class NotificationsActivityImpl extends AppCompatActivity implements PagingScrollHelper.Callbacks {
    public boolean noDeviceNotifications;
    public int state;
    TextView stateView;
    /** The user's notifications, paged 50 at a time into the local store. */
    public NotificationsViewModel model;
    public PagingScrollHelper pagingScrollHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateView = new TextView(this);
        setContentView(stateView);
        model = new NotificationsViewModel(LocaleUtils.getRestInterface());
        model.getNotificationsLiveData().observe(this, new DispatchingObserver(this, 13));
        ((retrofit2.Call) model.getApi().getUserNotificationsSettings(CoreApplication.getCurrentUserId())).enqueue(new NotificationsCallback(model));
        pagingScrollHelper = new PagingScrollHelper(this, savedInstanceState);
        pagingScrollHelper.setPageSize(50);
        model.getUserNotificationsLiveData().observe(this, resource -> {
            List<?> page = resource instanceof Resource.Success ? (List<?>) ((Resource.Success<?>) resource).getData() : null;
            pagingScrollHelper.setAdded(page != null ? page.size() : 0);
        });
        loadNextPage(0);
    }

    @Override
    public void loadNextPage(long page) {
        NotificationsPageLoader loader = new NotificationsPageLoader(model, page * pagingScrollHelper.getPageSize(), backends -> {
            List<UserNotification> stored = new ArrayList<>();
            for (UserNotificationBackend backend : backends) {
                UserNotification notification = new UserNotification(backend.id, null);
                AppHolder.getUserNotificationDao().insertOrReplace(notification);
                stored.add(notification);
            }
            return stored;
        });
        Executors.newSingleThreadExecutor().execute(loader::load);
    }

    public void showState(int state) {
        this.state = state;
        stateView.setText(state == 3 ? getString(R.string.notifications_off_on_device) : null);
    }
}
