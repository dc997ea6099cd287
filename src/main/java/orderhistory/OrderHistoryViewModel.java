package orderhistory;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.soltator.jsonModels.PurchaseOrder;

import java.util.List;

import state.LoadState;

/** The order history screen's state: the load, the orders loaded, the last failure, and an order changed. */
public final class OrderHistoryViewModel extends ViewModel {
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>();
    public final MutableLiveData<List<PurchaseOrder>> orders = new MutableLiveData<>();
    public final MutableLiveData<Throwable> failure = new MutableLiveData<>();
    /** The id of an order its details changed. */
    public final MutableLiveData<String> updatedOrderId = new MutableLiveData<>();
}
