package sockets;

/** Builds the request that opens a socket. */
public interface RequestFactory {
    okhttp3.Request buildAutocompleteRequest();
}
