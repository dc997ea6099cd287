package helpers;

/** Who hears an order call's result. */
public final class OrderHelper {
    private OrderHelper() {
    }

    public interface OrderListener {
        void onResult(Object value);
    }
}
