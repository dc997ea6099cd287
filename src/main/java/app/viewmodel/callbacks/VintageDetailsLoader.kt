/*
 * Requests the full details for one vintage id with fixed query options and the stored
 * pref_key_state value, or null if none is stored, and handles the reply asynchronously. A
 * successful response saves a non-null body through SearchResultMapper.saveVintage, sets
 * booleanResultZ and posts the body. An error status or a network failure posts null to
 * vintageBackendResult.
 */
package app.viewmodel.callbacks

import app.orders.ui.SearchResultMapper
import com.soltator.restmanager.models.VintageBackend
import com.soltator.retrofit.TopListInclude
import com.soltator.viewModels.VintageDetailsViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VintageDetailsLoader(private val model: VintageDetailsViewModel, private val id: Long) {
    fun load() {
        val call = model.api.getVintageDetails(
                id.toString(),
                true,
                TopListInclude.basic,
                false,
                null,
                null,
                model.sharedPreferences.getString("pref_key_state", null)
        )
        call.enqueue(VintageDetailsCallback(model))
    }

    class VintageDetailsCallback(private val model: VintageDetailsViewModel) : Callback<VintageBackend> {
        override fun onResponse(call: Call<VintageBackend>, response: Response<VintageBackend>) {
            val body = response.body()
            if (response.isSuccessful) {
                if (body != null) {
                    SearchResultMapper.saveVintage(body, false)
                }
                // booleanResultZ becomes true for every successful status, even when the body is
                // null and nothing was saved.
                model.booleanResultZ.postValue(true)
                model.vintageBackendResult.postValue(response.body())
            } else {
                model.vintageBackendResult.postValue(null)
            }
        }

        override fun onFailure(call: Call<VintageBackend>, t: Throwable) {
            model.vintageBackendResult.postValue(null)
        }
    }
}
