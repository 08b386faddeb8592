// Stand-in for Firebase In-App Messaging's log.
package logging;

import android.util.Log;

public class Logger {
    public static void debug(String message) {
        Log.d("FIAM.Headless", message);
    }
}
