// Stand-in for Remote Config's fetched values with their A/B experiments (not served).
package configstore;

import org.json.JSONArray;

public final class ConfigContainer {
    public final JSONArray experiments;

    public ConfigContainer(JSONArray experiments) {
        this.experiments = experiments;
    }
}
