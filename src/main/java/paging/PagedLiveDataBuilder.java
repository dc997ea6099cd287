package paging;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import java.util.concurrent.Executor;

/**
 * Paging 2's LivePagedListBuilder under the code's name: the paged list of a data source factory, loaded on the fetch
 * executor. The library tells the list's changes on the main thread, so the notify executor goes unused.
 */
public final class PagedLiveDataBuilder {
    public final LiveData<PagedList<Object>> liveData;

    public PagedLiveDataBuilder(Executor notifyExecutor, DataSource.Factory factory, PageList.Settings settings, Executor fetchExecutor) {
        liveData = new LivePagedListBuilder<Object, Object>(factory, settings.config).setFetchExecutor(fetchExecutor).build();
    }
}
