/*
 * Loads one page of up to 50 user notifications, maps it with the supplied mapper, stores related
 * stories and activities, and posts the mapped list to userNotificationsLiveData. Every Retrofit
 * call uses execute(), which blocks, so load has to run off the main thread. A null or empty page
 * and any exception that escapes both post the same empty Error, so observers cannot tell them
 * apart.
 */
package app.viewmodel.callbacks

import core.ActivityItemHelper
import core.Resource
import com.soltator.CoreApplication
import com.soltator.databasemanager.othermodels.ActivityObjectType
import com.soltator.databasemanager.othermodels.NotificationActivityType
import com.soltator.databasemanager.models.Activity
import com.soltator.databasemanager.models.UserNotification
import com.soltator.restmanager.models.UserNotificationBackend
import com.soltator.viewModels.NotificationsViewModel
import database.AppHolder

class NotificationsPageLoader(
        private val model: NotificationsViewModel,
        private val offset: Long,
        private val mapper: (List<UserNotificationBackend>) -> List<UserNotification>
) {
    fun load() {
        try {
            val notificationBackendList: List<UserNotificationBackend>? = model.api.getUserNotifications(CoreApplication.getCurrentUserId(), offset, 50).execute().body()
            if (notificationBackendList != null && notificationBackendList.isNotEmpty()) {
                // On the first page, old notifications and their parameters are deleted only after
                // a non-empty page has arrived, so a failed refresh keeps the stored rows. Delete
                // errors are swallowed so that loading continues.
                if (offset == 0L) {
                    try {
                        AppHolder.getUserNotificationDao().deleteAll()
                        AppHolder.getDaoSession().notificationParametersDao.deleteAll()
                    } catch (ex: Exception) {
                    }

                }

                // The mapped list is built here, before the loop, and it is what gets posted at
                // the end. The loop only stores extra story and activity data.
                val userNotifications = mapper(notificationBackendList)

                for (userNotificationBackend in notificationBackendList) {
                    val loadActivity: Activity? = AppHolder.getActivityDao().load(userNotificationBackend.parameters.activity_id) as Activity?
                    if (loadActivity != null && ActivityObjectType.story == loadActivity.object_type) {
                        val loadStory = AppHolder.getStoryDao().load(loadActivity.object_id)
                        if (loadStory == null || loadStory.wineImage == null) {
                            // This call is not inside its own try block, so an exception here
                            // reaches the outer catch and fails the whole page.
                            val getStoryResponse = model.api.getStory(loadActivity.object_id.toLong()).execute()
                            if (getStoryResponse.isSuccessful) {
                                val storyBackend = getStoryResponse.body()
                                if (storyBackend != null) {
                                    nw.e0.e0(storyBackend)
                                }
                            }
                        }
                    }
                    // Activity details are fetched only for ACOMMENT notifications whose activity
                    // is not stored locally yet. Errors are swallowed, so a single item cannot
                    // abort the page.
                    if (loadActivity == null && NotificationActivityType.ACOMMENT == userNotificationBackend.parameters.activity) {
                        try {
                            val executeGetActivityDetail = model.api.getActivityDetail(userNotificationBackend.parameters.activity_id).execute()
                            if (executeGetActivityDetail.isSuccessful) {
                                val activityItem = executeGetActivityDetail.body()
                                if (activityItem != null) {
                                    ActivityItemHelper.saveActivityItem(activityItem, null)
                                }
                            }
                        } catch (ex: Exception) {
                        }

                    }
                }
                model.userNotificationsLiveData.postValue(Resource.Success(userNotifications))
            } else {
                model.userNotificationsLiveData.postValue(Resource.Error("", Throwable()))
            }
        } catch (e: Exception) {
            xb.e_2.a().c(e)
            model.userNotificationsLiveData.postValue(Resource.Error("", Throwable()))
        }
    }
}
