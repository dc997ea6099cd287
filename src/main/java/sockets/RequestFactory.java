package sockets;

/** Builds the request that opens a socket. */
public interface RequestFactory {
    nx.a0_2 buildAutocompleteRequest();
}
