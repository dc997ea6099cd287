package com.soltator.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soltator.jsonModels.StoryBackend
import com.soltator.retrofit.SoltatorGoRestInterface
import locale.LocaleUtils
import core.Resource

/**
 * ViewModel holding the LiveData that carries the load state of the story list.
 */
class StoriesViewModel(
        val soltatorApi: SoltatorGoRestInterface
) : ViewModel() {
    val tag = "StoriesViewModel"
    val storiesResult = MutableLiveData<Resource<List<StoryBackend>>>()

    /**
     * Lets the model be created with no arguments, taking the API from LocaleUtils.
     */
    constructor() : this(LocaleUtils.getGoSoltatorRestInterface())
}
