// Stand-in for Play Core (not served here): the executor of the main thread.
package n7;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class e_2 {
    public static final Executor a = call -> new Handler(Looper.getMainLooper()).post(call);
}
