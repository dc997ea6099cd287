package callbacks;

import com.soltator.databasemanager.models.Vintage;
import com.soltator.viewModels.VintageDetailsViewModel;

/** The wine page's extra data (mode 0): the vintage's full details from the backend, stored; counts the load latch down. */
public final class ExtraVintageTask implements Runnable {
    public final VintageDetailsViewModel viewModel;
    public final Vintage vintage;
    public final int mode;

    public ExtraVintageTask(VintageDetailsViewModel viewModel, Vintage vintage, int mode) {
        this.viewModel = viewModel;
        this.vintage = vintage;
        this.mode = mode;
    }

    @Override
    public void run() {
        try {
            viewModel.fetchVintageDetails(vintage.getId());
        } finally {
            viewModel.loadLatch.countDown();
        }
    }
}
