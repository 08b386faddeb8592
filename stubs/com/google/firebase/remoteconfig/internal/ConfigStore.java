// Stand-in for Firebase Remote Config (not served here): holds one set of values (defaults, fetched or activated).
package com.google.firebase.remoteconfig.internal;

import gmstasks.ConfigTask;

public class ConfigStore {
    public b_2 container;

    // Stores the values at once, so they can be read right after.
    public ConfigTask c(b_2 values) {
        container = values;
        return z5.j_2.d(values);
    }

    // The stored values (null when none).
    public ConfigTask b() {
        return z5.j_2.d(container);
    }

    // The value of key, or null.
    public String get(String key) {
        if (container == null || !container.a.has(key)) {
            return null;
        }
        return container.a.optString(key);
    }
}
