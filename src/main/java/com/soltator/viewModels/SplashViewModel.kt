/*
 * Runs start-up bookkeeping when the splash model is created, then tells the screen where to go
 * through LiveData events. The init block sets one-time flags and a timestamp in shared
 * preferences, schedules a language-loading worker and loads market settings. When the current
 * user id is positive, it also queues sync and user-data jobs and starts the market service.
 * Finally it either resumes an upgrade recorded in the saved state through navigateAfterSplash, or
 * flags the French default language and raises readyEvent.
 */
package com.soltator.viewModels

import analytics.Analytics
import android.content.SharedPreferences
import androidx.appcompat.app.o_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.appupdate.d_2
import com.soltator.CoreApplication
import com.soltator.retrofit.SoltatorGoRestInterface
import com.soltator.workers.ConnectedWorker
import com.soltator.workers.LoadBingSupportedLanguageWorker
import app.orders.ui.PendingCartItems
import locale.LocaleUtils
import jobs.UserDataJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import market.MarketSettingsProvider
import market.ServiceImpl
import market.SignalTypesCallback
import network.NetworkUtils
import search.SearchLoader
import sync.UserSyncJob
import androidx.work.ExistingWorkPolicy

class SplashViewModel(
        state: SavedStateHandle,
        val prefs: SharedPreferences,
        jobManager: SearchLoader,
        val tracker: Analytics,
        val soltatorApi: SoltatorGoRestInterface,
) : ViewModel() {

    val destinationEvent = MutableLiveData<StartDestination>()
    val defaultLanguageEvent = MutableLiveData<Int>()
    val readyEvent = MutableLiveData<Void>()
    val fallbackEvent = MutableLiveData<Void>()

    /**
     * Recurses at most one level. An upgrade pass removes the "SPLASH_UPGRADING" preference and
     * calls back with false, so the second pass ends in MainActivity or fallbackEvent. For
     * example, with no "start_main_activity" key and upgradeData true, the result is fallbackEvent
     * after the removal.
     */
    fun navigateAfterSplash(upgradeData: Boolean) {
        if (prefs.contains("start_main_activity")) {
            destinationEvent.value = StartDestination.MainActivity
        } else if (upgradeData) {
            viewModelScope.launch(Dispatchers.IO) {
                prefs.edit().remove("SPLASH_UPGRADING").apply()
                // Setting LiveData.value is allowed only on the main thread, so the re-check
                // leaves the IO dispatcher first.
                withContext(Dispatchers.Main) {
                    navigateAfterSplash(false)
                }
            }
        } else {
            d_2.H0(fallbackEvent)
        }
    }

    enum class StartDestination {
        OOTBActivity,
        SiSuActivity,
        NewProfileActivity,
        LoginExpiredDialog,
        LoadUserSettings,
        GetStartedWithApp,
        MainActivity,
        Nothing,
    }

    init {
        if (NetworkUtils.isConnected() && !prefs.getBoolean("GA_SplashScreen", false)) {
            tracker.trackEvent("First launch", "First launch")
            o_2.j(prefs, "GA_SplashScreen", true)
        }

        // Zero means never set, so the cutoff is stamped on the first launch and kept unchanged on
        // later ones.
        if (prefs.getLong("notification_cutoff_date", 0L) == 0L) {
            prefs.edit().putLong("notification_cutoff_date", System.currentTimeMillis()).apply()
        }

        if (!prefs.getBoolean("fixed_push_token", false)) {
            prefs.edit().remove("push_token").apply()
            prefs.edit().putBoolean("fixed_push_token", true).apply()
        }

        ConnectedWorker.enqueueUniqueWork("LoadBingSupportedLanguageWorker", LoadBingSupportedLanguageWorker::class.java, ExistingWorkPolicy.REPLACE)

        MarketSettingsProvider.load()

        PendingCartItems.update(null)

        // A user id of zero or below skips every user-specific job and the market service.
        if (CoreApplication.getCurrentUserId() > 0) {
            jobManager.addJob(UserSyncJob())

            val service = ServiceImpl.getInstance()
            LocaleUtils.getGoSoltatorRestInterface().getSignalTypes().enqueue(SignalTypesCallback(service))
            ServiceImpl.getInstance().start()
            jobManager.addJob(UserDataJob())
        }

        // is application upgrading data ?
        if (state.get<Boolean>("SPLASH_UPGRADING") == true) {
            // Reached only when the saved state holds true for "SPLASH_UPGRADING", since a missing
            // key reads as null; a missing "REMOVE_DATA" counts as false.
            navigateAfterSplash(state.get<Boolean>("REMOVE_DATA") ?: false)
        } else {
            val currentLocale = java.util.Locale.forLanguageTag(LocaleUtils.getLocale())
            // Either part may match: "fr-CA" matches on language, "en-FR" on country, and "en-US"
            // on neither.
            if ("fr".equals(currentLocale.language, true) ||
                    "fr".equals(currentLocale.country, true)) {
                // French locale: the default language is set explicitly
                defaultLanguageEvent.value = 0
            }

            d_2.H0(readyEvent)
        }
    }
}
