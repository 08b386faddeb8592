// Stand-in for Firebase Remote Config (not served here): the fetch handler.
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.Executor;

public class c_2 {
    // Minimum fetch interval used until settings are stored: 12 hours.
    public static final long i = 43200L;

    public d_2 g;
    // The fetched values (none here: no server).
    public ConfigStore e_4 = new ConfigStore();
    public Executor c;

    public c_2(d_2 metadata, Executor executor) {
        g = metadata;
        c = executor;
    }
}
