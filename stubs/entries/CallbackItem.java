// Stand-in for datatransport's TransportContext under the name the merged lambda uses.
package entries;

public final class CallbackItem {
    public final String backendName;
    public int attempt;

    public CallbackItem(String backendName) {
        this.backendName = backendName;
    }
}
