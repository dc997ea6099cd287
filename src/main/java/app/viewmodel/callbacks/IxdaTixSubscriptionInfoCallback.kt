/*
 * On a successful response, posts the subscription info body to the profile view model's
 * subscriptionLiveData, and that body may be null. Unsuccessful statuses and network failures post
 * nothing, so observers keep their previous value.
 */
package app.viewmodel.callbacks

import com.soltator.jsonModels.IxdaTixSubscriptionInfo
import com.soltator.viewModels.ProfileViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IxdaTixSubscriptionInfoCallback(private val model: ProfileViewModel) : Callback<IxdaTixSubscriptionInfo> {
    override fun onResponse(call: Call<IxdaTixSubscriptionInfo>, response: Response<IxdaTixSubscriptionInfo>) {
        if (response.isSuccessful) {
            model.subscriptionLiveData.postValue(response.body())
        }
    }

    override fun onFailure(call: Call<IxdaTixSubscriptionInfo>, t: Throwable) {
    }
}
