package h9;

/** Play services' Continuation. */
public interface c_2 {
    Object then(l_2 task);
}
