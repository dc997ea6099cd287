/*
 * Handles the style median price for one vintage. A successful response with a non-null body is
 * posted to styleMedianResult. When the median clears the price threshold, highlights are computed
 * on the IO dispatcher and posted to gradesResult. A network failure posts an Error, while an
 * unsuccessful status or a null body posts nothing at all.
 */
package app.viewmodel.callbacks

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import app.orders.ui.ActivityDialogHelper
import core.PriceUtils
import core.Resource
import com.soltator.databasemanager.models.Vintage
import com.soltator.restmanager.models.StyleMedianPriceBackend
import com.soltator.viewModels.VintageDetailsViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MedianPriceCallback(private val model: VintageDetailsViewModel, private val vintage: Vintage, private val resources: Resources) : Callback<StyleMedianPriceBackend> {
    override fun onFailure(call: Call<StyleMedianPriceBackend>, t: Throwable) {
        model.styleMedianResult.postValue(Resource.Error(t.message, t))
    }

    override fun onResponse(call: Call<StyleMedianPriceBackend>, response: Response<StyleMedianPriceBackend>) {
        val body: StyleMedianPriceBackend? = response.body()
        if (response.isSuccessful && body != null) {
            model.styleMedianResult.postValue(Resource.Success(body))
            val viewModel = model
            val currentVintage = vintage
            val res = resources
            // Highlights are only calculated when the style median is at least 30% above this vintage's price
            val f = PriceUtils.getPrice(currentVintage.priceAvailability) * 130.0f / 100.0f
            if (body.median >= f) {
                // The coroutine runs in viewModelScope, so clearing the view model cancels an
                // unfinished calculation. postValue is needed because the result is delivered off
                // the main thread.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    val highlights = ActivityDialogHelper.calculateHighlights(res, currentVintage, body)
                    viewModel.gradesResult.postValue(Resource.Success(highlights))
                }
            }
        }
    }
}
