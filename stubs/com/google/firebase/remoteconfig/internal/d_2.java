// Stand-in for Firebase Remote Config (not served here): the fetch settings and status, in SharedPreferences.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class d_2 {
    public SharedPreferences a;
    // Held while editing a.
    public final Object b = new Object();

    public d_2(SharedPreferences prefs) {
        a = prefs;
    }
}
