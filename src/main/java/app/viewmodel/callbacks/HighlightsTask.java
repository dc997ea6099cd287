/*
 * A Runnable for VintageDetailsViewModel that runs blocking work in one of two modes. Mode 0
 * handles winery sponsorship for the vintage's winery and then counts down the view model's
 * loadLatch. Any other mode requests wine highlights over the network for a vintage without a year
 * and posts a non-empty list to highlightsResult.
 */
package app.viewmodel.callbacks;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.othermodels.Address;
import com.soltator.databasemanager.models.UserVintage;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.databasemanager.models.Wine;
import com.soltator.databasemanager.models.WinerySponsorshipDao;
import com.soltator.viewModels.VintageDetailsViewModel;

import database.AppHolder;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import logging.ErrorLogger;

import retrofit2.Response;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class HighlightsTask implements Runnable {

    public final int mode;
    public final VintageDetailsViewModel viewModel;
    public final Vintage vintage;

    public HighlightsTask(VintageDetailsViewModel viewModel, Vintage vintage, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.vintage = vintage;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int flag = 0;
        switch (mode) {
            // Every Throwable in this branch is caught, so the countdown below is reached on every
            // path and anything waiting on loadLatch is released even after a failure.
            case 0: {
                VintageDetailsViewModel viewModel = this.viewModel;
                Vintage vintage = this.vintage;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                vintage.getId();
                try {
                    // Only a winery whose status equals 3 goes to loadWinerySponsorship with its
                    // id; any other case runs a local query by winery id.
                    if (vintage.getLocal_wine() != null && vintage.getLocal_wine().getLocal_winery() != null
                            && 3 == vintage.getLocal_wine().getLocal_winery().getStatus()) {
                        Number id = vintage.getLocal_wine().getLocal_winery().getId();
                        Intrinsics.checkNotNullExpressionValue(id, "vintage.local_wine.local_winery.id");
                        viewModel.loadWinerySponsorship(id.longValue());
                    } else {
                        try {
                            QueryBuilder queryBuilder = AppHolder.getDaoSession().getWinerySponsorshipDao().queryBuilder();
                            WhereCondition wineryCondition = WinerySponsorshipDao.Properties.WineryId.eq(vintage.getLocal_wine().getWinery_id());
                            WhereCondition[] moreConditions = new WhereCondition[0];
                            queryBuilder.where(wineryCondition, moreConditions);
                            // unique() throws when more than one row matches; that failure, like
                            // any other here, is swallowed.
                            queryBuilder.build().unique();
                        } catch (Exception ignored) {
                        }
                    }
                } catch (Throwable ignored) {
                }
                viewModel.loadLatch.countDown();
                break;
            }
            // This mode never touches loadLatch.
            default: {
                VintageDetailsViewModel viewModel = this.viewModel;
                Vintage vintage = this.vintage;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                UserVintage userVintage = viewModel.userVintage;
                ErrorLogger.getInstance().log("GetWineHighlightsEvent");
                try {
                    // TextUtils.isEmpty treats both null and "" as empty, so a vintage that has a
                    // year never requests highlights here.
                    if (vintage != null && TextUtils.isEmpty(vintage.getYear())) {
                        flag = 1;
                    }
                    // The flag is set only for a non-null vintage, so dereferencing it below
                    // cannot meet null.
                    if (flag != 0) {
                        Wine wine = vintage.getLocal_wine();
                        // A null userVintage counts as having no corrections, and
                        // Intrinsics.areEqual treats a null non_vintage as false, so only an
                        // explicit TRUE blocks the request.
                        if ((userVintage == null || userVintage.getLocal_corrections() == null) && (wine == null || !Intrinsics.areEqual(Boolean.TRUE, wine.getNon_vintage()))) {
                            // Country and state come from shared preferences; the state value is
                            // converted by Address.getStateCode using the application's resources.
                            Response highlightsResponse = viewModel.getApi().getWineHighlights(vintage.getWine_id(), 0, 3, viewModel.getSharedPreferences().getString("pref_key_country", null), Address.getStateCode(viewModel.getSharedPreferences().getString("pref_key_state", null), CoreApplication.instance.getResources())).execute();
                            if (highlightsResponse.isSuccessful()) {
                                Collection highlights = (List) highlightsResponse.body();
                                // A null or empty list is not posted, so highlightsResult keeps
                                // its previous value.
                                if (highlights != null && !highlights.isEmpty()) {
                                    ((MutableLiveData) viewModel.highlightsResult).postValue(highlights);
                                }
                            }
                        }
                    }
                } catch (IOException ignored) {
                }
                break;
            }
        }
    }
}
