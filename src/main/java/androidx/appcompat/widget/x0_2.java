package androidx.appcompat.widget;

import com.soltator.databasemanager.models.Vintage;
import com.soltator.viewModels.VintageDetailsViewModel;

import database.AppHolder;

/** 27: the wine page opened from a stored user vintage refreshes its vintage from the backend and posts it. */
public final class x0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public x0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        VintageDetailsViewModel viewModel = (VintageDetailsViewModel) target;
        Vintage vintage = viewModel.vintage;
        if (vintage != null) {
            viewModel.fetchVintageDetails(vintage.getId());
            viewModel.getUpdatedVintageResult().postValue(AppHolder.getVintageDao().load(vintage.getId()));
        }
    }
}
