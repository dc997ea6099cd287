package h9;

/** Play services' SuccessContinuation. */
public interface k_2 {
    l_2 then(Object result);
}
