package app.orders.ui;

/** A screen's request helper; the review actions screen holds one. */
public final class RequestHelper {
}
