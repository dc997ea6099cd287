package app.orders.ui;

import app.config.CommentTask;
import app.configvalues.ConfigContainer;
import app.configvalues.ConfigValueHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * The remote variables and experiment variations: a key's value is its local override (the debug tweaks),
 * else its active remote config value, else its default. Country and state are the user's targeting
 * attributes.
 */
public class Localizer {
    private final TweakStore tweakStore;
    public volatile String country;
    public volatile String state;

    public Localizer(TweakStore tweakStore) {
        this.tweakStore = tweakStore;
    }

    /** Null when the key has no value anywhere. */
    public String getValue(String key) {
        String override = tweakStore.getOverrides().get(key);
        if (override != null) return override;
        ConfigValueHandler values = CommentTask.getInstance().getHandler;
        String value = ConfigValueHandler.readString(values.activeCache, key);
        return value != null ? value : ConfigValueHandler.readString(values.defaultsCache, key);
    }

    public Integer getInt(Integer defaultValue, String key) {
        String value = getValue(key);
        if (value == null) return defaultValue;
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String getVariation(String key) {
        return getValue(key);
    }

    public String localize(String key) {
        return getValue(key);
    }

    public List<String> getAllKeys() {
        ConfigValueHandler values = CommentTask.getInstance().getHandler;
        TreeSet<String> keys = new TreeSet<>();
        for (ConfigContainer container : new ConfigContainer[]{values.activeCache, values.defaultsCache}) {
            if (container == null) continue;
            for (Iterator<String> it = container.values.keys(); it.hasNext(); ) keys.add(it.next());
        }
        return new ArrayList<>(keys);
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setState(String state) {
        this.state = state;
    }
}
