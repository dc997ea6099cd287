package com.soltator.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.observers.DispatchingObserver;
import core.Resource;
import soltator.web.app.R;

/**
 * The notification settings: whether any notification reaches the device decides the state shown (DispatchingObserver 13):
 * 2 the list, 3 the hint that none reaches the device.
 */
public class NotificationsActivityImpl extends AppCompatActivity {
    public final MutableLiveData<Resource<List<?>>> notifications = new MutableLiveData<>();
    public boolean noDeviceNotifications;
    public int state;
    TextView stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateView = new TextView(this);
        setContentView(stateView);
        notifications.observe(this, new DispatchingObserver(this, 13));
    }

    public void showState(int state) {
        this.state = state;
        stateView.setText(state == 3 ? getString(R.string.notifications_off_on_device) : null);
    }
}
