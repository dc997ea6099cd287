package store;

import com.google.gson.Gson;

/** Stored JSON documents; an entry holds the resource it was read from until androidx.activity.b_2 17 releases it. */
public final class JsonStore {
    public static final Gson GSON = new Gson();

    private JsonStore() {
    }

    public interface Resource {
        void release();
    }

    public static final class Entry {
        public final Resource resource;

        public Entry(Resource resource) {
            this.resource = resource;
        }
    }
}
