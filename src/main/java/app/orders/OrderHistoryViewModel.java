package app.orders;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/** The order history's stored orders and the screen it asks to show. */
public class OrderHistoryViewModel extends ViewModel {
    public List<?> orders;
    public final MutableLiveData<String> screenEvents = new MutableLiveData<>();
}
