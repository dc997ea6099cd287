package h9;

/** Play services' OnSuccessListener. */
public interface h_2 {
    void onSuccess(Object result);
}
