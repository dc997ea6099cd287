package shop;

/** Alternatives to a sold-out wine. */
public final class ShopAlternativeRepository {
    private ShopAlternativeRepository() {
    }

    /** One alternative: its title, price and subtitle as shown. */
    public static final class Alternative {
        public final String title;
        public final String price;
        public final String subtitle;

        public Alternative(String title, String price, String subtitle) {
            this.title = title;
            this.price = price;
            this.subtitle = subtitle;
        }
    }
}
