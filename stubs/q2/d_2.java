// Stand-in for Play Core (not served here): its logger, writing to the Android log.
package q2;

import android.util.Log;

public class d_2 {
    public final String tag;

    public d_2(String tag) {
        this.tag = tag;
    }

    public void d(String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public void b(String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }
}
