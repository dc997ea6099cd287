/*
 * Checks the profile user's IxdaTix subscriptions and stores the WINE_CLUB_SUBSCRIBED preference
 * from the returned list. The first subscription whose ixdaTixId equals the given club's id
 * triggers a second request, which IxdaTixSubscriptionInfoCallback handles. Unsuccessful responses
 * and network failures change nothing.
 */
package app.viewmodel.callbacks

import app.ui.listeners.IxdaTixHelper
import com.soltator.jsonModels.IxdaTix
import com.soltator.jsonModels.IxdaTixSubscription
import com.soltator.viewModels.ProfileViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IxdaTixSubscriptionCheck(private val model: ProfileViewModel, private val club: IxdaTix) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            val subscriptions = response.body() as List<IxdaTixSubscription>?
            model.sharedPreferences.edit().putBoolean("WINE_CLUB_SUBSCRIBED", IxdaTixHelper.hasActiveSubscription(subscriptions)).apply()
            if (subscriptions != null && subscriptions.isNotEmpty()) {
                for (subscription in subscriptions) {
                    if (club.id == subscription.ixdaTixId) {
                        val viewModel = model
                        viewModel.restInterface.getSubscriptionInfo(subscription.ixdaTixId, subscription.id).enqueue(IxdaTixSubscriptionInfoCallback(viewModel))
                        // The loop stops after the first matching subscription, so at most one
                        // info request is sent.
                        break
                    }
                }
            }
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
    }
}
