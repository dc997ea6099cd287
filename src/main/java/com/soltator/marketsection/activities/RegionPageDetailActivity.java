package com.soltator.marketsection.activities;

import androidx.annotation.NonNull;

import com.soltator.databasemanager.models.ObjectTypeId;
import com.soltator.databasemanager.models.Region;
import com.soltator.restmanager.models.RegionBackend;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import database.AppHolder;
import sections.RegionListSection;
import sections.StatisticsSection;

/**
 * A wine region's page: its name (as stored) over its parent and sub regions, its statistics and grapes as the
 * backend gives them, and its best wines. Opened with an "object_id" extra or a link to /regions/{id or name}.
 */
public class RegionPageDetailActivity extends PageDetailBaseActivity {
    public final RegionListSection regionsSection = new RegionListSection(adapter);
    public final StatisticsSection statisticsSection = new StatisticsSection(adapter);

    /** Hands the backend's region to the page (stored first, off the main thread). */
    public static final class RegionCallback implements Callback<RegionBackend> {
        private static final ExecutorService STORE_EXECUTOR = Executors.newSingleThreadExecutor();

        public final RegionPageDetailActivity activity;

        public RegionCallback(RegionPageDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(Call<RegionBackend> call, Throwable t) {
        }

        @Override
        public void onResponse(Call<RegionBackend> call, Response<RegionBackend> response) {
            if (response.isSuccessful() && response.body() != null) {
                activity.updateTitleBar(response.body().name, null, null);
                STORE_EXECUTOR.execute(new app.dispatch4.DispatchTask(13, this, response));
            }
        }
    }

    @Override
    public String getUrlPattern() {
        return "/regions/([^/]+)";
    }

    /** A stored region whose name gives the slug (lower case, words joined by "-"). */
    @Override
    public void loadObjectBySlug(@NonNull String slug) {
        for (Region region : AppHolder.getDaoSession().getRegionDao().loadAll()) {
            if (region.getName() != null && region.getName().toLowerCase().replace(' ', '-').equals(slug.toLowerCase())) {
                objectId = region.getId();
                return;
            }
        }
    }

    @Override
    public void handleMissingObject() {
    }

    @Override
    public void setupSections() {
        adapter.addAdapter(regionsSection);
        adapter.addAdapter(statisticsSection);
        Region region = AppHolder.getDaoSession().getRegionDao().load(objectId);
        if (region != null) {
            updateTitleBar(region.getName(), null, null);
        }
        android.support.v4.media.c_2.g().getRegion(objectId).enqueue(new RegionCallback(this));
    }

    @Override
    public ObjectTypeId getObjectTypeId() {
        return ObjectTypeId.REGION;
    }

    @Override
    public String getSectionName() {
        return titleView.getText().toString();
    }
}
