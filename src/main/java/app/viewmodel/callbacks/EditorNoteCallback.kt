/*
 * Delivers country manager data to the editor note view model's countriesLiveData. Success
 * requires both a successful status and a non-null body. Otherwise an Error with an empty message
 * and a new Throwable is posted, so observers cannot see the HTTP status. A network failure is
 * passed with its throwable to b_2.h.
 */
package app.viewmodel.callbacks

import android.support.v4.media.b_2
import core.Resource
import com.soltator.jsonModels.CountryManager
import com.soltator.viewModels.EditorNoteViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditorNoteCallback(private val editorNoteModel: EditorNoteViewModel) : Callback<CountryManager> {
    override fun onResponse(call: Call<CountryManager>, response: Response<CountryManager>) {
        editorNoteModel.tag
        val model = response.body()
        if (response.isSuccessful && model != null) {
            editorNoteModel.tag
            model.toString()
            editorNoteModel.countriesLiveData.postValue(Resource.Success(model))
        } else {
            editorNoteModel.countriesLiveData.postValue(Resource.Error("", Throwable()))
        }
    }

    override fun onFailure(call: Call<CountryManager>, t: Throwable) {
        b_2.h("", t, editorNoteModel.countriesLiveData)
    }
}
