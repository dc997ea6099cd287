package com.soltator;

import java.util.HashMap;
import java.util.Map;

/** Properties added to the analytics events that follow (e.g. "Retake" of a scan). */
public final class Tracking {
    public static final Map<String, String> eventProperties = new HashMap<>();
}
