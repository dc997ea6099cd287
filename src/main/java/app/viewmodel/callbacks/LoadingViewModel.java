/*
 * A view model that builds paged live data from a LoadingDataSourceFactory on a five-thread pool,
 * plus a MediatorLiveData fed by the factory's loadState. The pool lives as long as the view model
 * and is shut down when it is cleared.
 */
package app.viewmodel.callbacks;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e1_2;
import androidx.lifecycle.LiveData;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import loading.LoadingDataSourceFactory;

import paging.PageList;
import paging.PagedLiveDataBuilder;

public final class LoadingViewModel extends ViewModel {

    public final LiveData results;
    public final MediatorLiveData mediator;
    private final ExecutorService executor;

    public LoadingViewModel() {
        executor = Executors.newFixedThreadPool(5);
        LoadingDataSourceFactory dataSourceFactory = new LoadingDataSourceFactory();
        MutableLiveData liveStatus = dataSourceFactory.loadState;
        MediatorLiveData mediatorLiveData = new MediatorLiveData<>();
        mediatorLiveData.addSource(liveStatus, new e1_2(new android.support.v4.media.b_2(), mediatorLiveData));
        mediator = mediatorLiveData;
        PageList.Settings config = new PageList.Settings(10, 10, 10, false);
        results = new PagedLiveDataBuilder(executor, dataSourceFactory, config, executor).liveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // shutdown() lets queued tasks finish but rejects new submissions, so nothing can page
        // through this executor after clearing.
        executor.shutdown();
    }
}
