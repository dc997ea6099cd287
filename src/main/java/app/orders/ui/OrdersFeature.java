package app.orders.ui;

/** Whether the orders feature is switched on (remote config "orders_enabled"). */
public final class OrdersFeature {
    private OrdersFeature() {
    }

    public static boolean isEnabled() {
        return "true".equals(AppConfig.getStringFromConfig("orders_enabled"));
    }
}
