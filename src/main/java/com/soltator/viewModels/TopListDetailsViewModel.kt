/*
 * Holds the REST interface and a LiveData slot for one top list's result; nothing in this class
 * posts to topListResult.
 */
package com.soltator.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soltator.restmanager.models.TopListBackend
import com.soltator.retrofit.SoltatorGoRestInterface
import core.Resource

class TopListDetailsViewModel(
        val soltatorApi: SoltatorGoRestInterface)
    : ViewModel() {

    val tag = "TopListDetailsViewModel"

    val topListResult = MutableLiveData<Resource<TopListBackend>>()

}
