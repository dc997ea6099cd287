/*
 * Requests wine club content for the current locale and acquisition source as soon as it is built
 * with an API, giving the response to a WineClubsCallback that holds this view model. The
 * no-argument constructor makes no request and leaves api, preferences and session null.
 */
package com.soltator.viewModels;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.orders.ui.Localizer;
import orders.PendingRequest;
import core.Resource;

import app.ui.listeners.IxdaTixHelper;

import callbacks.WineClubsCallback;

import com.soltator.jsonModels.Announcement;
import com.soltator.restmanager.models.ContentWidget;
import com.soltator.retrofit.SoltatorGoRestInterface;

import locale.LocaleUtils;

public class MainViewModel extends ViewModel {

    public final MutableLiveData<Announcement> announcementLiveData = new MutableLiveData<>();
    public final MutableLiveData<Resource<ContentWidget>> wineClubsLiveData = new MutableLiveData<>();

    public SoltatorGoRestInterface api;
    public SharedPreferences preferences;
    public Localizer session;
    public PendingRequest pendingRequest;
    public int pageIndex;

    public MainViewModel() {
    }

    public MainViewModel(SoltatorGoRestInterface api, SharedPreferences preferences, Localizer session) {
        this.api = api;
        this.preferences = preferences;
        this.session = session;

        // The request starts in the constructor, so each new instance sends its own request and
        // api must be non-null.
        api.getWineClubs(LocaleUtils.getLocale(), IxdaTixHelper.acquisitionSource)
                .enqueue(new WineClubsCallback(this));
    }

}
