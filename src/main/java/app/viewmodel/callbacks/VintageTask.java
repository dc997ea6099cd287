/*
 * A Runnable for VintageDetailsViewModel; the constructor's argument order chooses the mode. Mode
 * 0 posts the cached match percentage, refreshes it from the network, stores it and posts it
 * again; mode 1 runs a VintageLoader for the vintage. Both modes count down the view model's
 * loadLatch when they finish.
 */
package app.viewmodel.callbacks;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.MatchPercentage;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.jsonModels.MatchPercentageBackend;
import com.soltator.viewModels.VintageDetailsViewModel;

import database.AppHolder;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import loaders.VintageLoader;

import retrofit2.Response;

public final class VintageTask implements Runnable {

    public final int mode;
    public final Vintage vintage;
    public final VintageDetailsViewModel viewModel;

    /**
     * Vintage first selects mode 0, the match percentage refresh.
     */
    public VintageTask(Vintage vintage, VintageDetailsViewModel viewModel) {
        this.mode = 0;
        this.vintage = vintage;
        this.viewModel = viewModel;
    }

    /**
     * View model first selects mode 1, the VintageLoader run.
     */
    public VintageTask(VintageDetailsViewModel viewModel, Vintage vintage) {
        this.mode = 1;
        this.viewModel = viewModel;
        this.vintage = vintage;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Vintage vintage = this.vintage;
                final VintageDetailsViewModel viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                MatchPercentage matchPercentage = AppHolder.getDaoSession().getMatchPercentageDao().load(vintage.getId());
                // The stored value, possibly null, is posted before the network call, so observers
                // have data while the request runs.
                viewModel.matchPercentageResult.postValue(matchPercentage);
                long vintageId = vintage.getId();
                try {
                    Response<MatchPercentageBackend> matchPercentageResponse = viewModel.getApi().getMatchPercentage(CoreApplication.getCurrentUserId(), vintageId).execute();
                    if (matchPercentageResponse.isSuccessful()) {
                        MatchPercentageBackend matchPercentageBackend = matchPercentageResponse.body();
                        // A 2xx response with no body is stored as 0 with a null status.
                        matchPercentage = new MatchPercentage(vintageId, matchPercentageBackend != null ? matchPercentageBackend.matchPercentage : 0, matchPercentageBackend != null ? matchPercentageBackend.status : null);
                        AppHolder.getDaoSession().getMatchPercentageDao().insertOrReplace(matchPercentage);
                        // The value is reloaded after insertOrReplace so that the posted object is
                        // the stored row.
                        viewModel.matchPercentageResult.postValue(AppHolder.getDaoSession().getMatchPercentageDao().load(vintageId));
                    }
                } catch (IOException ignored) {
                }
                // Only IOException is caught, so the countdown is skipped if anything else is
                // thrown above.
                viewModel.loadLatch.countDown();
                break;
            }
            default: {
                VintageDetailsViewModel viewModel2 = this.viewModel;
                Vintage vintage2 = this.vintage;
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                try {
                    new VintageLoader(vintage2).load();
                } catch (Throwable ignored) {
                }
                viewModel2.loadLatch.countDown();
                break;
            }
        }
    }
}
