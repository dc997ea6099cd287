/*
 * Shows one of two things depending on whether the launching intent carries a data URI. Without a
 * URI it lists override keys in two tabs: feature flags whose group is 1, and the keys returned by
 * analysis.getAllKeys(). Each tab selection builds a new OverrideKeysAdapter over the TweakStore,
 * and the search view filters whichever adapter is current. With a URI, every query parameter is
 * written into the store's overrides and the app is restarted from SplashActivity in a fresh task.
 * The last search text is kept in searchQuery so that a tab switch filters the new list the same
 * way.
 */
package com.soltator.activities

import app.ui2.OverrideKeyFilter
import app.ui2.OverrideKeysAdapter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import app.orders.ui.FeatureFlag
import app.orders.ui.TweakStore
import javax.inject.Inject
import layouts.ActivityOverrideTweaksBinding
import soltator.web.app.R

class OverrideTweaksActivity : Hilt_OverrideTweaksActivity() {
    @Inject
    lateinit var tweaksUseCase: TweakStore

    private lateinit var binding: ActivityOverrideTweaksBinding
    private lateinit var overrideTweaksAdapter: OverrideKeysAdapter
    /**
     * Last text reported by the search view. It stays null until the options menu's search view
     * reports a change, and onTabSelected reapplies it to each new adapter.
     */
    private var searchQuery: String? = null

    companion object {
        const val NO_VALUE = 0
        /**
         * A new OverrideKeyFilter is built on every call around the activity's current adapter. A
         * null or empty query is turned into "" before filtering.
         */
        private fun applyFilter(activity: OverrideTweaksActivity, filter: String?) {
            if (!TextUtils.isEmpty(filter)) {
                OverrideKeyFilter(activity.overrideTweaksAdapter).filter(filter)
            } else {
                OverrideKeyFilter(activity.overrideTweaksAdapter).filter("")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val data = intent.data
        if (data == null) {
            // Bind the layout's views, failing on the first one that is missing
            val view = layoutInflater.inflate(R.layout.activity_override_tweaks, null, false)
            // Because it returns Nothing, this can sit on the right of ?: and stop onCreate with
            // an exception naming the missing resource.
            fun missingView(id: Int): Nothing = throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
            val recyclerView = fd.b_2.p(R.id.recycler_view, view) as RecyclerView? ?: missingView(R.id.recycler_view)
            val tabLayout = fd.b_2.p(R.id.tab_layout, view) as TabLayout? ?: missingView(R.id.tab_layout)
            binding = ActivityOverrideTweaksBinding(view as ConstraintLayout, recyclerView, tabLayout, 1)

            setContentView(binding.root)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)

            //Collect Feature Flags
            val featureFlags: MutableList<String> = ArrayList()
            // Only flags with group 1 are listed, in enum declaration order.
            for (flag in FeatureFlag.values()) {
                if (1 == flag.group) featureFlags.add(flag.name)
            }
            //Collect Localizer keys
            val localizerKeys: MutableList<String> = ArrayList()
            // If getAllKeys() returns null, the localizer tab is simply empty.
            if (analysis.getAllKeys() != null) {
                val allKeys: List<String> = analysis.getAllKeys()!!
                localizerKeys.addAll(allKeys)
            }

            (binding.tabLayout as TabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {}
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tab 0 gets the feature flags with the flag true; any other position gets the
                    // localizer keys with false. A fresh adapter is created on each selection, and
                    // the field is reassigned so that reset-all and filtering act on the list
                    // being shown.
                    overrideTweaksAdapter = if (tab.position == 0)
                        OverrideKeysAdapter(featureFlags, tweaksUseCase, analysis, true)
                    else
                        OverrideKeysAdapter(localizerKeys, tweaksUseCase, analysis, false)
                    binding.recyclerView.adapter = overrideTweaksAdapter
                    applyFilter(this@OverrideTweaksActivity, searchQuery)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
            })

            // This fills the list at start-up, before any tab selection event has set an adapter.
            val overrideTweaksAdapter = OverrideKeysAdapter(
                featureFlags,
                tweaksUseCase,
                analysis,
                true
            )

            // The local name shadows the field, so the field must be set explicitly;
            // onCreateOptionsMenu and applyFilter read the field.
            this.overrideTweaksAdapter = overrideTweaksAdapter
            binding.recyclerView.adapter = overrideTweaksAdapter
        } else {

            // Save all the received tweaks
            for (key in data.queryParameterNames) {
                val value = data.getQueryParameter(key)
                with(tweaksUseCase) {
                    // This is a read-modify-write for each key: the current map is fetched, one
                    // entry is put, and the whole map is passed back to setOverrides.
                    val overrides = getOverrides()
                    overrides[key] = value
                    setOverrides(overrides)
                }
            }

            // Restart the app
            val startAppIntent = Intent(this, SplashActivity::class.java).apply {
                // NEW_TASK together with CLEAR_TASK removes the existing task, so the app starts
                // over from the splash screen with the new overrides in place.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            startActivity(startAppIntent)
            supportFinishAfterTransition()
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.override_tweaks_menu, menu)
        // Reset acts on whichever adapter is current at the moment of the click.
        menu.findItem(R.id.action_reset_all).setOnMenuItemClickListener {
                overrideTweaksAdapter.resetAllTweaks()
                true
        }
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView

        searchView.queryHint = "Filter key"
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView's default behaviour.
            override fun onQueryTextSubmit(query: String?): Boolean = false
            override fun onQueryTextChange(newText: String?): Boolean {
                // The query is stored before filtering so that a later tab switch can reapply it.
                searchQuery = newText
                applyFilter(this@OverrideTweaksActivity, newText)
                return false
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            supportFinishAfterTransition()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

}
