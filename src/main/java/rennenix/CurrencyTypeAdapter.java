package rennenix;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Currency;

/**
 * Converts Currency to and from its currency code string.
 */
public final class CurrencyTypeAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader reader) throws IOException {
        Currency currency;

        // A value that is no code (null, an object, ...) is skipped whole, so the parse goes on after it.
        if (reader.peek() != JsonToken.STRING) {
            reader.skipValue();
            return null;
        }

        try {
            // Unknown or malformed codes become null instead of aborting the whole parse.
            currency = Currency.getInstance(reader.nextString());
        } catch (Exception e) {
            currency = null;
        }

        return currency;
    }

    @Override
    public final void write(JsonWriter writer, Object currency) throws IOException {
        // Expects a non-null Currency.
        writer.value(((Currency) currency).getCurrencyCode());
    }
}
