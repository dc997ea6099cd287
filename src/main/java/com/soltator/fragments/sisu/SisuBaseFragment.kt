/*
 * Base for the SiSu fragments. It gives each created fragment a new SisuSession and shares one
 * SiSuViewModel with the host activity. Every onCreateView registers observers first and then
 * calls the subclass's setupViews. Subclasses must supply setupViews and may override
 * observeViewModel.
 */
package com.soltator.fragments.sisu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.soltator.viewModels.SiSuViewModel
import session.SisuSession
import analytics.Analytics

/**
 * Base Fragment for SiSu screens with common implementation.
 * */
abstract class SisuBaseFragment : Hilt_SisuBaseFragment() {

    /* Common used fields */
    var sisuSession: SisuSession? = null
    lateinit var tracker: Analytics
    lateinit var sharedPreferences: android.content.SharedPreferences

    // Scope ViewModel to host Activity
    val viewModel: SiSuViewModel by activityViewModels()

    /**
     * Final, so subclasses cannot skip this step. Each onCreate replaces any earlier session with
     * a fresh SisuSession.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sisuSession = SisuSession()
    }

    /**
     * Observers are registered before setupViews runs. A subclass that builds its own view must
     * set its view references before calling this method, because setupViews uses them here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        observeViewModel()
        setupViews()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    abstract fun setupViews()

    open fun observeViewModel() {
    }
}
