// Stand-in for Firebase Remote Config (not served here): passes a finished task on as it is.
package n4;

import gmstasks.Callback;
import gmstasks.ConfigTask;

public class p_2 implements Callback {
    public static final p_2 n = new p_2();

    @Override
    public Object onFetchComplete(ConfigTask task) {
        return task;
    }
}
