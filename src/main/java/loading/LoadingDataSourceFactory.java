package loading;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PositionalDataSource;

import java.util.Collections;

import model.Entry;
import state.LoadState;

/**
 * Makes the paged list's data source and tells, as an Entry of the source and its LoadState, where its load stands.
 * No caller names what the list holds, so its pages are empty.
 */
public final class LoadingDataSourceFactory extends DataSource.Factory<Integer, Object> {
    public final MutableLiveData<Entry> loadState = new MutableLiveData<>();

    @NonNull
    @Override
    public DataSource<Integer, Object> create() {
        return new PositionalDataSource<Object>() {
            @Override
            public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<Object> callback) {
                loadState.postValue(new Entry(this, LoadState.RUNNING));
                callback.onResult(Collections.emptyList(), 0, 0);
                loadState.postValue(new Entry(this, LoadState.SUCCESSFUL));
            }

            @Override
            public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<Object> callback) {
                callback.onResult(Collections.emptyList());
            }
        };
    }
}
