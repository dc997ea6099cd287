package app.orders.ui;

import app.config.CommentTask;
import app.configvalues.ConfigValueHandler;

/** Whether the orders feature is switched on (remote config "orders_enabled"). */
public final class OrdersFeature {
    private OrdersFeature() {
    }

    public static boolean isEnabled() {
        return "true".equals(ConfigValueHandler.readString(CommentTask.getInstance().getHandler.activeCache, "orders_enabled"));
    }
}
