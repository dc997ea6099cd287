package dispatch;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.Wine;
import com.soltator.viewModels.VintageDetailsViewModel;

import app.viewmodel.callbacks.BestMixedCaseCallback;

/**
 * Wine page loads: 28 counts the other stored vintages of the wine, 29 asks for the user's mixed cases of the wine's style
 * (one of the seven counts of loadLatch that the details wait for; 28 is not).
 */
public final class ModeTask implements Runnable {
    public final int mode;
    public final VintageDetailsViewModel viewModel;
    public final Object argument;

    public ModeTask(int mode, VintageDetailsViewModel viewModel, Object argument) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.argument = argument;
    }

    @Override
    public void run() {
        try {
            if (mode == 28) {
                viewModel.getCountResult().postValue(viewModel.countMatchingVintages());
            } else {
                Wine wine = (Wine) argument;
                viewModel.getApi().getUserMixedCases(CoreApplication.getCurrentUserId(), wine.getStyle_id(), wine.getId(), null, null, null, null,
                        null, null, null, null, null, null, null, null, CoreApplication.getCountryCode(), CoreApplication.getCurrencyCode())
                        .enqueue(new BestMixedCaseCallback(viewModel));
            }
        } finally {
            if (mode != 28) {
                viewModel.loadLatch.countDown();
            }
        }
    }
}
