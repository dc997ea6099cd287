/*
 * Keeps the saved state handle, the REST interface and LiveData slots for a winery; WineryData
 * pairs a stored Winery with its id and SEO string. Nothing in this class posts to either
 * LiveData.
 */
package com.soltator.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.soltator.databasemanager.models.Winery
import com.soltator.retrofit.SoltatorGoRestInterface
import core.Resource

class WineryDetailsViewModel (
        savedStateHandle: SavedStateHandle,
        val soltatorApi: SoltatorGoRestInterface
) : ViewModel() {

    val savedState = savedStateHandle
    val wineryDataResult = MutableLiveData<Resource<WineryData>>()
    val wineryResult = MutableLiveData<Winery>()

    data class WineryData(
            val wineryId: Long,
            val winerySeo: String,
            val winery: Winery
    )

}
