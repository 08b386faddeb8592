package app.translate;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own small key/value store (for example "NOT_RATE_APP"); an unset key reads as "".
 */
public class AppPreferences {
    public final SharedPreferences prefs;

    public AppPreferences(Context context) {
        // A private file named "AppPreferences", kept apart from the default shared preferences
        // that SettingsActivity writes.
        this.prefs = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
    }

    public String getValue(String key) {
        return prefs.getString(key, "");
    }
}
