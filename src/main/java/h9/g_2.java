package h9;

/** Play services' OnFailureListener. */
public interface g_2 {
    void onFailure(Exception error);
}
