// Stand-in for Firebase In-App Messaging's debug log.
package logging;

import android.util.Log;

public class DebugLog {
    public static void debug(String message) {
        Log.d("FIAM.Headless", message);
    }
}
