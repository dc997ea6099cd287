/*
 * Loads the vintage for the wine page's view model passed as target, with the vintage id as
 * argument; kind is not read. It first asks the view model to fetch the details, then reads the
 * vintage from the local store, keeps it on the view model and posts it with postValue, so this
 * can run off the main thread.
 */
package app.dispatch4;

import com.soltator.databasemanager.models.Vintage;
import com.soltator.viewModels.VintageDetailsViewModel;

import database.AppHolder;

/** 27: the wine page's vintage is not stored: it is fetched from the backend, stored and posted. */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        VintageDetailsViewModel viewModel = (VintageDetailsViewModel) target;
        // argument must be a Long: another type throws ClassCastException, and null throws
        // NullPointerException when unboxed.
        long id = (Long) argument;
        viewModel.fetchVintageDetails(id);
        Vintage vintage = AppHolder.getVintageDao().load(id);
        viewModel.vintage = vintage;
        viewModel.getLoadedVintageResult().postValue(vintage);
    }
}
