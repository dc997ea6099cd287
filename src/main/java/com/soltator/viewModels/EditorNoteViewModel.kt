package com.soltator.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import core.Resource

import com.soltator.jsonModels.CountryManager
import com.soltator.retrofit.SoltatorGoRestInterface

class EditorNoteViewModel(private val api: SoltatorGoRestInterface) : ViewModel() {
    val tag = "EditorNoteViewModel"

    /**
     * Country list for observers; the CountryManager inside the Resource may be null.
     */
    val countriesLiveData = MutableLiveData<Resource<CountryManager?>>()
}
