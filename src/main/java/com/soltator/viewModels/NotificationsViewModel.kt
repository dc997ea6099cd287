/*
 * Exposes LiveData for server notifications and for stored user notifications, and a static loader
 * that reads the stored ones from the local database. The loader orders the query by creation
 * time, newest first, caps it at 1000 rows and turns it into an Rx observable. It then subscribes
 * with an object built from postExecuteOn and responseHandler, so results reach the caller through
 * those callbacks rather than through the LiveData fields.
 */
package com.soltator.viewModels

import android.os.Handler

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import core.Resource

import com.soltator.databasemanager.models.UserNotification
import com.soltator.databasemanager.models.UserNotificationDao
import com.soltator.jsonModels.Notification
import com.soltator.retrofit.SoltatorGoRestInterface

import n20.b_2

import rx.schedulers.Schedulers

import database.AppHolder

class NotificationsViewModel(val api: SoltatorGoRestInterface) : ViewModel() {
    val notificationsLiveData = MutableLiveData<Resource<List<Notification>?>>()

    val userNotificationsLiveData = MutableLiveData<Resource<List<UserNotification?>?>>()

    companion object {
        // JvmStatic lets Java code call the loader on the class itself, without going through
        // Companion.
        @JvmStatic
        fun loadUserNotifications(
            responseHandler: Handler.Callback?,
            postExecuteOn: ((List<UserNotification>) -> Unit)?
        ) {
            val queryBuilder = AppHolder.userNotificationDao().queryBuilder()
            // Newest first matters because of the limit below: only the latest notifications are
            // kept.
            queryBuilder.orderDesc(
                UserNotificationDao.Properties.Created_at
            )
            // With more than 1000 stored notifications, only the 1000 most recent by Created_at
            // are returned.
            queryBuilder.limit(1000)
            val query = m20.h_2(queryBuilder.build())
            // The Rx wrapper of the query is created lazily and runs on the IO scheduler
            if (query.i == null) {
                query.i = b_2(query, Schedulers.io())
            }
            val observable = query.i.c().a(rx.android.schedulers.AndroidSchedulers.mainThread())
            val operator = m30.i_2(m30.g_2(com.facebook.h_2(12)))
            h30.a_2(m30.c_2(observable.a, operator))
                .b(
                    c7.h_2(
                        9,
                        postExecuteOn,
                        responseHandler
                    )
                )
        }
    }
}
