package com.soltator.views;

/** A shop alternative to a sold-out wine: where it is shown and what it shows. */
public final class BaseShopAlternative {
    private BaseShopAlternative() {
    }

    /** Where the alternative is shown. */
    public enum ViewType {
        WINE_PAGE,
        SHOP
    }

    public enum UIState {
        LOADING,
        SOLD_OUT,
        ALTERNATIVE
    }

    /** What the alternative shows: its state and, once found, the other wine's title, price and subtitle. */
    public static final class ViewState {
        public final UIState state;
        public final String title;
        public final String price;
        public final String subtitle;

        public ViewState(UIState state, String title, String price, String subtitle) {
            this.state = state;
            this.title = title;
            this.price = price;
            this.subtitle = subtitle;
        }
    }
}
