package cards;

/** The card that offers the Google contacts; shown or hidden by the friends list. */
public final class GoogleCard {
    public interface GoogleLoginListener {
    }

    public GoogleLoginListener listener;
    public boolean visible;
    private final Runnable onChange;

    public GoogleCard(Runnable onChange) {
        this.onChange = onChange;
    }

    public void show() {
        visible = true;
        onChange.run();
    }

    public void hide() {
        visible = false;
        onChange.run();
    }
}
