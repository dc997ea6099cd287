/*
 * Turns the mixed-case response into a single best mixed case and publishes it on the view model's
 * mixedCaseResult. A network failure posts an Error carrying the throwable and its message. A
 * successful response for which the mapper finds no best case, and an unsuccessful HTTP status,
 * both go to b_2.h with the same message.
 */
package app.viewmodel.callbacks

import core.Resource
import android.support.v4.media.b_2
import com.soltator.restmanager.jsonModels.MixedCases
import com.soltator.viewModels.VintageDetailsViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import mappers.MixedCaseMapper

class BestMixedCaseCallback(private val model: VintageDetailsViewModel) : Callback<MixedCases> {
    override fun onFailure(call: Call<MixedCases>, t: Throwable) {
        model.mixedCaseResult.postValue(Resource.Error(t.message, t))
    }

    override fun onResponse(call: Call<MixedCases>, response: Response<MixedCases>) {
        if (response.isSuccessful) {
            // The body may be null here and is passed to the mapper as it is; a null result is
            // then treated like an HTTP error.
            val mc = MixedCaseMapper.findBestMixedCase(response.body())
            if (mc == null) {
                b_2.h("Best mixed case not available", null, model.mixedCaseResult)
            } else {
                model.mixedCaseResult.postValue(Resource.Success(mc))
            }
        } else {
            b_2.h("Best mixed case not available", null, model.mixedCaseResult)
        }
    }
}
