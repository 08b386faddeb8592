// Stand-in for Firebase Remote Config (not served here): the Remote Config object.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.ConfigStore;
import com.google.firebase.remoteconfig.internal.c_2;
import com.google.firebase.remoteconfig.internal.d_2;

import java.util.concurrent.Executor;

import gmstasks.ConfigTask;

public class a_2 {
    public Context a;
    public Executor c;
    // The activated values.
    public ConfigStore e = new ConfigStore();
    // The in-app defaults.
    public ConfigStore f = new ConfigStore();
    public c_2 g;

    public a_2(Context context) {
        a = context;
        c = ConfigTask.MAIN;
        g = new c_2(new d_2(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE)), c);
    }

    // The activated value of key, else its default, else "".
    public String a(String key) {
        String value = e.get(key);
        if (value == null) {
            value = f.get(key);
        }
        return value == null ? "" : value;
    }
}
