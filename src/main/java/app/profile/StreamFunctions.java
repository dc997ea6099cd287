package app.profile;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

/** The app's stream steps; 1 gives the values of a list entry. */
public final class StreamFunctions implements Function<Map<String, String>, Stream<String>> {
    public final int kind;

    public StreamFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Stream<String> apply(Map<String, String> entry) {
        return entry.values().stream();
    }
}
