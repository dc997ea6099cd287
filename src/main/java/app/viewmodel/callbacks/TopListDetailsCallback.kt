/*
 * Loads a top list into topListResult. A successful response with a body is saved through
 * TopListStorage.store before it is posted as Success. Other responses go to b_2.h with a null
 * message, and a network failure posts an Error that carries the throwable.
 */
package app.viewmodel.callbacks

import android.support.v4.media.b_2
import core.Resource
import core.TopListStorage
import com.soltator.restmanager.models.TopListBackend
import com.soltator.viewModels.TopListDetailsViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TopListDetailsCallback(private val topListModel: TopListDetailsViewModel) : Callback<TopListBackend> {
    override fun onFailure(call: Call<TopListBackend>, t: Throwable) {
        topListModel.tag
        topListModel.topListResult.postValue(Resource.Error(t.message, t))
    }

    override fun onResponse(call: Call<TopListBackend>, response: Response<TopListBackend>) {
        val topListBackend: TopListBackend? = response.body()
        if(response.isSuccessful && topListBackend != null) {
            TopListStorage.store(topListBackend)
            topListModel.topListResult.postValue(Resource.Success(topListBackend))
        } else {
            b_2.h(null, null, topListModel.topListResult)
        }
    }
}
