package app.orders.ui;

/** Told of the shipping destination the user picks (a ShippingDestinationHelper.ViewListener). */
public interface ShippingDestinationListener {
}
