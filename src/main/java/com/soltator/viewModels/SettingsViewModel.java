/*
 * Requests the current user's notification settings as soon as it is built with an API, giving the
 * response to a NotificationsCallback that holds this view model. The no-argument constructor
 * makes no request and leaves api null.
 */
package com.soltator.viewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.soltator.CoreApplication;
import com.soltator.jsonModels.Notification;
import com.soltator.retrofit.SoltatorGoRestInterface;

import java.util.List;

import callbacks.NotificationsCallback;

public class SettingsViewModel extends ViewModel {
    public MutableLiveData<List<Notification>> notificationsLiveData = new MutableLiveData<>();
    public SoltatorGoRestInterface api;

    public SettingsViewModel() {}

    public SettingsViewModel(SoltatorGoRestInterface api) {
        this.api = api;
        api.getUserNotificationsSettings(CoreApplication.getCurrentUserId()).enqueue(new NotificationsCallback(this));
    }
}
