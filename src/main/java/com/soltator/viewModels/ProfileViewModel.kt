/*
 * Keeps the state of a profile screen: which user to show, resolved from the saved-state argument,
 * plus a Gson instance and LiveData for an action signal, IxdaTix data and its subscription info.
 * The no-argument constructor takes the REST interface and preferences from app-wide singletons
 * and passes no saved state, so a view model built that way always shows the current user.
 */
package com.soltator.viewModels

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.soltator.CoreApplication
import com.soltator.jsonModels.IxdaTix
import com.soltator.jsonModels.IxdaTixSubscriptionInfo
import com.soltator.retrofit.SoltatorGoRestInterface

import locale.LocaleUtils

class ProfileViewModel(
    private val savedStateHandle: SavedStateHandle?,
    @JvmField val restInterface: SoltatorGoRestInterface,
    @JvmField val sharedPreferences: SharedPreferences
) : ViewModel() {
    @JvmField val ixdaTixKey = "wine_club"
    @JvmField val gson: Gson = GsonBuilder().create()
    /**
     * Void has no instances, so this LiveData can only carry null; observers react to the fact
     * that it was set, not to a value.
     */
    @JvmField val actionLiveData = MutableLiveData<Void>()
    @JvmField val ixdaTixLiveData = MutableLiveData<IxdaTix?>()
    @JvmField val subscriptionLiveData = MutableLiveData<IxdaTixSubscriptionInfo>()

    /**
     * A missing argument and a value of 0 both mean the current user: arg 42 gives 42, while arg 0
     * or no arg gives CoreApplication.getCurrentUserId().
     */
    @JvmField var userId: Long? = savedStateHandle?.get<Long>("arg_user_id")
        ?.let {
            if (savedStateHandle.get<Long>("arg_user_id") != 0L) {
                savedStateHandle.get<Long>("arg_user_id")
            } else {
                CoreApplication.getCurrentUserId()
            }
        }
        ?: CoreApplication.getCurrentUserId()

    /**
     * With a null SavedStateHandle, userId falls straight through to
     * CoreApplication.getCurrentUserId().
     */
    constructor() : this(
        null,
        LocaleUtils.getGoSoltatorRestInterface(),
        CoreApplication.getInstance().sharedPreferences
    )
}
