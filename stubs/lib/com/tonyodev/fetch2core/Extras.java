// Stand-in for fetch2 (com.tonyodev.fetch2core.Extras): read-only string map attached to a request.
package com.tonyodev.fetch2core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Extras {
    private final Map<String, String> data;

    public Extras(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public Map<String, String> getMap() {
        return data;
    }

    public String getString(String key, String defaultValue) {
        String value = data.get(key);
        return value != null ? value : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        try {
            // A non-numeric value gives defaultValue here; fetch2 throws NumberFormatException.
            return Integer.parseInt(data.get(key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
