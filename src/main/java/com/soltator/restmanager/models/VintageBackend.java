package com.soltator.restmanager.models;

import com.soltator.databasemanager.models.Vintage;
import java.util.List;

public class VintageBackend extends Vintage {
    public WineBackend wine;
    public WineImageBackend image;

    public static class WineBackend {
        public Taste taste;
    }

    public static class Taste {
        private List<FlavorKeywordAndGroup> top5PrimaryKeywords;

        public List<FlavorKeywordAndGroup> getTop5PrimaryKeywords() {
            return top5PrimaryKeywords;
        }
    }
}
