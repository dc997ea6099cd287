/*
 * Loads the country manager for an editor-note screen: loadCountryManager queues an asynchronous
 * REST call, and the callback, given this view model, publishes the outcome as a Resource in
 * countriesLiveData.
 */
package com.soltator.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import core.Resource

import app.viewmodel.callbacks.EditorNoteCallback

import com.soltator.jsonModels.CountryManager
import com.soltator.retrofit.SoltatorGoRestInterface

class EditorNoteViewModel(private val api: SoltatorGoRestInterface) : ViewModel() {
    val tag = "EditorNoteViewModel"

    /**
     * Stays empty until the first queued call has completed.
     */
    val countriesLiveData = MutableLiveData<Resource<CountryManager?>>()

    /** Asks for the country's curator; EditorNoteCallback posts the answer to countriesLiveData. */
    fun loadCountryManager(country: String?, language: String?, state: String?) {
        api.getCountryManager(country, language, state).enqueue(EditorNoteCallback(this))
    }
}
