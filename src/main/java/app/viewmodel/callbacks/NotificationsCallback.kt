/*
 * Publishes the notifications list on notificationsLiveData. A successful response posts Success
 * only when the body is non-null, so a null body posts nothing. An unsuccessful status posts an
 * Error with an empty message. A network failure goes to b_2.h with its throwable.
 */
package app.viewmodel.callbacks

import android.support.v4.media.b_2
import core.Resource
import com.soltator.viewModels.NotificationsViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationsCallback(private val model: NotificationsViewModel) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            val notifications = response.body() as List<*>?
            if (notifications != null) {
                model.notificationsLiveData.postValue(Resource.Success(notifications))
            }
        } else {
            model.notificationsLiveData.postValue(Resource.Error("", Throwable()))
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        b_2.h("", t, model.notificationsLiveData)
    }
}
