// Stand-in for Firebase Remote Config's ConfigContainer: one set of values and when they were fetched.
package app.configvalues;

import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject values;
    public final long fetchTime;

    public ConfigContainer(JSONObject values, long fetchTime) {
        this.values = values;
        this.fetchTime = fetchTime;
    }
}
