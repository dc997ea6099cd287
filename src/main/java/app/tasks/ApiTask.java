package app.tasks;

/** A background call's result handed on. */
public final class ApiTask {
    private ApiTask() {
    }

    /** Hears that the price range was picked. */
    public interface SuccessListener {
        void applyPriceRange();
    }
}
