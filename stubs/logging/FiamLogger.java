// Stand-in for Firebase In-App Messaging's display log.
package logging;

import android.util.Log;

public class FiamLogger {
    public static void warn(String message) {
        Log.w("FIAM.Display", message);
    }
}
