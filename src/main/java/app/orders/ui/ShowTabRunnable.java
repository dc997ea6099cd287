package app.orders.ui;

import android.app.Activity;

import com.soltator.databasemanager.models.Vintage;
import com.soltator.viewModels.VintageDetailsViewModel;

import database.AppHolder;
import soltator.web.app.R;

/** 1: the taste preference screen opens on its styles tab; 3: the wine page refreshes its stored vintage from the backend and posts it. */
public final class ShowTabRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ShowTabRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((Activity) target).findViewById(R.id.styles).performClick();
            return;
        }
        VintageDetailsViewModel viewModel = (VintageDetailsViewModel) target;
        Vintage vintage = viewModel.vintage;
        viewModel.fetchVintageDetails(vintage.getId());
        viewModel.getRefreshedVintageResult().postValue(AppHolder.getVintageDao().load(vintage.getId()));
    }
}
