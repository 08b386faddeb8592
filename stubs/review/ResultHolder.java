// Stand-in for Play Core (not served here): the review manager's base, with the handler its result receivers use.
package review;

import android.os.Handler;
import android.os.Looper;

public class ResultHolder {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
