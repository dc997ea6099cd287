package app.orders.ui;

/** The Facebook account link of a sign-up (the link itself is sent by the sign-in flow). */
public final class FacebookConnector {
}
