/*
 * Publishes the country manager response on countryResult. Any successful status posts Success,
 * even when the body is null, because there is no null check. An unsuccessful status goes to
 * b_2.h. A network failure posts an Error that carries the throwable's message.
 */
package app.viewmodel.callbacks

import core.Resource
import android.support.v4.media.b_2
import com.soltator.jsonModels.CountryManager
import com.soltator.viewModels.VintageDetailsViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CountryManagerCallback(private val model: VintageDetailsViewModel) : Callback<CountryManager> {

    override fun onFailure(call: Call<CountryManager>, t: Throwable) {
        model.countryResult.postValue(Resource.Error(t.message, t))
    }

    override fun onResponse(call: Call<CountryManager>, response: Response<CountryManager>) {
        if (response.isSuccessful) {
            val body = response.body()
            model.countryResult.postValue(Resource.Success(body))
        } else {
            b_2.h("Skipping! No response from country manager", null, model.countryResult)
        }
    }
}
