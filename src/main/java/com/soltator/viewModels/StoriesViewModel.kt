/*
 * Fetches one user's stories asynchronously through the REST interface and exposes the outcome as
 * a Resource in storiesResult; the no-argument constructor takes the interface from LocaleUtils.
 */
package com.soltator.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soltator.jsonModels.StoryBackend
import com.soltator.retrofit.SoltatorGoRestInterface
import locale.LocaleUtils
import core.Resource

class StoriesViewModel(
        val soltatorApi: SoltatorGoRestInterface
) : ViewModel() {
    val tag = "StoriesViewModel"
    val storiesResult = MutableLiveData<Resource<List<StoryBackend>>>()

    constructor() : this(LocaleUtils.getGoSoltatorRestInterface())

    /** Loads the user's stories into storiesResult. */
    fun loadStories(userId: Long) {
        soltatorApi.getUserStories(userId).enqueue(object : retrofit2.Callback<List<StoryBackend>> {
            override fun onResponse(call: retrofit2.Call<List<StoryBackend>>, response: retrofit2.Response<List<StoryBackend>>) {
                // A successful response with no body becomes Success of an empty list; a non-2xx
                // response becomes Error with the HTTP message and no throwable.
                storiesResult.postValue(if (response.isSuccessful) Resource.Success(response.body() ?: emptyList<StoryBackend>())
                        else Resource.Error(response.message(), null))
            }

            override fun onFailure(call: retrofit2.Call<List<StoryBackend>>, t: Throwable) {
                // Network or conversion failures keep the throwable, whose message can be null.
                storiesResult.postValue(Resource.Error(t.message, t))
            }
        })
    }
}
