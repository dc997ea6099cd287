package com.soltator.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.soltator.ApplicationComponent;
import com.soltator.CoreApplication;
import com.soltator.viewModels.MainViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.callbacks2.OptionsHostActivity;
import app.orders.ui.ActivityLauncher;
import app.orders.ui.PageSource;
import app.ui2.HomePagerAdapter;
import search.SearchEvent;
import soltator.web.app.R;

/**
 * The home screen: the four tabs of HomePagerAdapter under a bottom bar; the "show_tab" extra picks one.
 * As an OptionsHostActivity it has the options menu in its action bar, the floating camera menu and the
 * event subscribers. Its MainViewModel (the wine clubs, the announcement) is shared with the tabs; a
 * deep link soltator://wines/{id} opens that wine's page.
 */
public class MainActivity extends OptionsHostActivity {
    public ViewPager2 pager;
    public HomePagerAdapter pagerAdapter;
    BottomNavigationView navigation;
    public MainViewModel viewModel;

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
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        showTab(getIntent().getIntExtra("show_tab", 0));
        if (savedInstanceState == null) {
            openDeepLink(getIntent().getData());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("show_tab")) {
            showTab(intent.getIntExtra("show_tab", 0));
        }
        openDeepLink(intent.getData());
    }

    /** soltator://wines/{id}: the wine page of that id, as a deep link's. */
    void openDeepLink(Uri link) {
        if (link == null || !"soltator".equals(link.getScheme()) || !"wines".equals(link.getHost()) || link.getPathSegments().isEmpty()) {
            return;
        }
        ActivityLauncher launcher = new ActivityLauncher(this);
        try {
            launcher.setVintageId(Long.parseLong(link.getPathSegments().get(0)));
        } catch (NumberFormatException e) {
            return;
        }
        launcher.source = PageSource.DEEP_LINK;
        launcher.launch();
    }

    /** "Show me" on the shop tab's search band (SearchEvent) opens the explorer tab. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchEvent event) {
        showTab(1);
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
