package orderhistory;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.soltator.jsonModels.PurchaseOrder;

import java.util.List;

import state.LoadState;

/** The order history screen's state: the load, the orders loaded, and the last failure. */
public final class OrderHistoryViewModel extends ViewModel {
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>();
    public final MutableLiveData<List<PurchaseOrder>> orders = new MutableLiveData<>();
    public final MutableLiveData<Throwable> failure = new MutableLiveData<>();
}
