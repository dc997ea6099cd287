package app.ui;

/** Puts the fragment of one cart on the cart screen (SwitchRunnable 6). */
public final class CartFragmentLauncher {
    public final CartActivity activity;

    public CartFragmentLauncher(CartActivity activity) {
        this.activity = activity;
    }
}
