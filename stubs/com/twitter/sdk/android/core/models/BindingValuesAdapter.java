// Stand-in for the Twitter kit's BindingValuesAdapter (the kit is not served): reads card values, each
// member's "string_value" or "boolean_value".
package com.twitter.sdk.android.core.models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Map;

import nm.c_2;

public final class BindingValuesAdapter implements JsonDeserializer<c_2> {
    @Override
    public c_2 deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        c_2 values = new c_2();
        if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                if (!entry.getValue().isJsonObject()) {
                    continue;
                }
                JsonObject value = entry.getValue().getAsJsonObject();
                // This stub picks each value by whichever member is present and skips image and
                // user values; the kit's adapter reads each value's type field and keeps those
                // too.
                if (value.has("string_value")) {
                    values.values.put(entry.getKey(), value.get("string_value").getAsString());
                } else if (value.has("boolean_value")) {
                    values.values.put(entry.getKey(), value.get("boolean_value").getAsBoolean());
                }
            }
        }
        return values;
    }
}
