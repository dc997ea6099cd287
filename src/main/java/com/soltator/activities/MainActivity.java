package com.soltator.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.soltator.ApplicationComponent;
import com.soltator.CoreApplication;

import org.json.JSONObject;

import app.callbacks2.OptionsHostActivity;
import app.ui2.HomePagerAdapter;
import soltator.web.app.R;

/**
 * The home screen: the four tabs of HomePagerAdapter under a bottom bar; the "show_tab" extra picks one.
 * As an OptionsHostActivity it has the options menu in its action bar, the floating camera menu and the
 * event subscribers.
 */
public class MainActivity extends OptionsHostActivity {
    public ViewPager2 pager;
    public HomePagerAdapter pagerAdapter;
    BottomNavigationView navigation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = ((ApplicationComponent) CoreApplication.instance.generatedComponent()).restInterfaceProvider.get();
        setContentView(R.layout.activity_main);
        pager = findViewById(R.id.pager);
        pagerAdapter = new HomePagerAdapter(this, preferences);
        pager.setAdapter(pagerAdapter);
        pager.setUserInputEnabled(false);
        navigation = findViewById(R.id.bottom_navigation);
        navigation.setOnItemSelectedListener(item -> {
            pager.setCurrentItem(item.getOrder(), false);
            return true;
        });
        showTab(getIntent().getIntExtra("show_tab", 0));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("show_tab")) {
            showTab(intent.getIntExtra("show_tab", 0));
        }
    }

    /** A tab outside 0..3 shows the first. */
    public void showTab(int tab) {
        int index = tab >= 0 && tab < pagerAdapter.getItemCount() ? tab : 0;
        navigation.getMenu().getItem(index).setChecked(true);
        pager.setCurrentItem(index, false);
    }

    /** The home screen asks for no JSON results. */
    @Override
    public void handleJsonResult(JSONObject result, boolean isIntermediate) {
    }
}
