/*
 * Resolves the vintage and user vintage for the details screen from the saved state handle,
 * starting from the values the view model already holds. VINTAGE_ID loads the vintage locally,
 * posts it at once and starts a full reload on the IO dispatcher. LOCAL_USER_VINTAGE_ID loads the
 * user vintage. The final values are then posted to vintageResultW, userVintageResultA and
 * vintageResultD.
 */
package app.viewmodel.callbacks

import androidx.lifecycle.MutableLiveData
import com.soltator.databasemanager.models.Vintage
import com.soltator.viewModels.VintageDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import database.AppHolder

class VintageBundleLoader(private val model: VintageDetailsViewModel) {
    fun load() {
        var localVintage = model.vintageResultW.value
        var uv = model.userVintageResultA.value
        if (model.savedStateHandle.contains("VINTAGE_ID")) {
            val id = model.savedStateHandle.get<Long>("VINTAGE_ID")
            if (null != id) {
                val viewModel = model
                viewModel.firstIdResult.postValue(id.toLong())
                xb.e_2.a().d(id.toLong(), "vintageId")
                localVintage = AppHolder.getVintageDao().load(id)
                (viewModel.vintageResultW as MutableLiveData<Vintage?>).postValue(localVintage)
                // The local copy is posted before this reload starts, so the screen can show
                // stored data while loadVintageCoroutine runs.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.loadVintageCoroutine(false, viewModel, id.toLong())
                }
            }
        }

        if (model.savedStateHandle.contains("LOCAL_USER_VINTAGE_ID")) {
            val id = model.savedStateHandle.get<Long>("LOCAL_USER_VINTAGE_ID")
            uv = AppHolder.getUserVintageDao().load(id)
            // The VINTAGE_ID block runs first, so a vintage found there wins. The user vintage's
            // local_vintage is used only when localVintage is still null.
            if (uv != null && localVintage == null) {
                localVintage = uv!!.local_vintage
                if (localVintage != null) {
                    model.firstIdResult.postValue(localVintage.id)
                }
            }
            if (id != null) {
                xb.e_2.a().d(id.toLong(), "localUserVintageId")
            }
        }

        (model.vintageResultW as MutableLiveData<Vintage?>).postValue(localVintage)
        model.userVintageResultA.postValue(uv)
        (model.vintageResultD as MutableLiveData<Vintage?>).postValue(localVintage)
    }
}
