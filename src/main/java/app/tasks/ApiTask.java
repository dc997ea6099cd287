package app.tasks;

/** A background task of the app: its listener is told when the work succeeded. */
public final class ApiTask {
    private ApiTask() {
    }

    public interface SuccessListener {
        void onSuccess();
    }
}
