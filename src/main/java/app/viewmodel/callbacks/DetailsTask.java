/*
 * A Runnable whose mode picks one of two jobs and whose owner and argument are cast to match it.
 * Mode 0 restores a VintageDetailsViewModel from a SavedStateHandle: it loads a user vintage or a
 * vintage from the local database, posts it, and queues follow-up work on the view model's
 * executor. Any other mode advances a ViewAnimator and schedules itself again through the
 * ViewFlipperController's scheduler.
 */
package app.viewmodel.callbacks;

import android.widget.ViewAnimator;

import androidx.lifecycle.SavedStateHandle;

import app.dispatch4.DispatchRunnable;
import app.orders.ui.ShowTabRunnable;

import com.soltator.viewModels.VintageDetailsViewModel;

import database.AppHolder;

import kotlin.jvm.internal.Intrinsics;

import logging.ErrorLogger;

import widgets.ViewFlipperController;

public final class DetailsTask implements Runnable {

    public final int mode;
    public final Object owner;
    public final Object argument;

    public DetailsTask(int mode, Object owner, Object argument) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Mode 0 expects a VintageDetailsViewModel and a SavedStateHandle; any other mode expects
        // a ViewFlipperController and a ViewAnimator, so a mismatched pair throws
        // ClassCastException.
        switch (mode) {
            case 0: {
                VintageDetailsViewModel viewModel = (VintageDetailsViewModel)owner;
                SavedStateHandle savedStateHandle = (SavedStateHandle)argument;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
                System.currentTimeMillis();
                // A local user vintage id takes precedence over a vintage id; when neither key is
                // present nothing is posted.
                if (savedStateHandle.contains("LOCAL_USER_VINTAGE_ID")) {
                    Long localUserVintageId = (Long)savedStateHandle.get("LOCAL_USER_VINTAGE_ID");
                    if (localUserVintageId != null) {
                        // The id is posted before the database lookup, so observers receive it
                        // even when the row turns out to be missing.
                        viewModel.userVintageIdResult.postValue(localUserVintageId.longValue());
                        viewModel.userVintage = AppHolder.getUserVintageDao().load(localUserVintageId);
                        // A missing row is only recorded as an exception; userVintageResult is not
                        // posted in that case.
                        if (viewModel.userVintage == null) {
                            ErrorLogger.getInstance().recordException(new Exception("User Vintage is gone from local DB..."));
                        } else {
                            viewModel.vintage = viewModel.userVintage.getLocal_vintage();
                            viewModel.userVintageResult.postValue(viewModel.userVintage);
                            viewModel.executor.execute(new androidx.appcompat.widget.x0_2(viewModel, 27));
                        }
                    }
                } else if (savedStateHandle.contains("VINTAGE_ID")) {
                    Long vintageId = (Long)savedStateHandle.get("VINTAGE_ID");
                    viewModel.vintage = AppHolder.getVintageDao().load(vintageId);
                    // A vintage absent from the local database is handed by id to DispatchRunnable
                    // when an id exists; a vintage found locally is posted at once, followed by
                    // ShowTabRunnable.
                    if (viewModel.vintage == null) {
                        if(vintageId!=null) {
                            viewModel.executor.execute(new DispatchRunnable(27, viewModel, vintageId));
                        }
                    } else {
                        viewModel.vintageResult.postValue(viewModel.vintage);
                        viewModel.executor.execute(new ShowTabRunnable(viewModel,3));
                    }
                }
                break;
            }
            default: {
                // Shows the next view and schedules the same step again in 2 seconds
                ViewFlipperController controller = (ViewFlipperController) this.owner;
                ViewAnimator viewAnimator = (ViewAnimator) this.argument;
                viewAnimator.showNext();
                // Each pass creates a new mode-1 task, so the flipping repeats every 2 seconds for
                // as long as the scheduler keeps running it.
                controller.scheduler.schedule(new DetailsTask(1, controller, viewAnimator), 2000L);
            }
        }
    }
}
