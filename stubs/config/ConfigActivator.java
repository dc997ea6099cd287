// Stand-in for Remote Config's activation (not served): the fetched cache and A/B testing, which
// takes the activated experiments.
package config;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import abt.ExperimentUpdateException;
import configstore.ConfigCache;

public class ConfigActivator {
    public final ConfigCache fetchedCache;
    public AbTesting abTesting;

    public interface AbTesting {
        void replaceAllExperiments(List<Map<String, String>> experiments) throws ExperimentUpdateException;
    }

    public ConfigActivator(ConfigCache fetchedCache) {
        this.fetchedCache = fetchedCache;
    }

    /** Each experiment's string fields, in order. */
    public static ArrayList toExperimentMaps(JSONArray experiments) throws JSONException {
        ArrayList<Map<String, String>> maps = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            org.json.JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new java.util.HashMap<>();
            for (java.util.Iterator<String> keys = experiment.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            maps.add(map);
        }
        return maps;
    }
}
