/*
 * Publishes the content widget list on contentWidgetsResult. A successful response with a non-null
 * body posts Success. An unsuccessful status or a null body goes to b_2.h. A transport failure
 * posts an Error that carries the throwable and its message.
 */
package app.viewmodel.callbacks

import android.support.v4.media.b_2
import core.Resource
import com.soltator.viewModels.VintageDetailsViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContentWidgetCallback(private val model: VintageDetailsViewModel) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val body = response.body() as List<*>?
        if (response.isSuccessful && body != null) {
            model.contentWidgetsResult.postValue(Resource.Success(body))
        } else {
            b_2.h("Skipping! No response - Content widget", null, model.contentWidgetsResult)
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        model.contentWidgetsResult.postValue(Resource.Error(t.message, t))
    }
}
