// Stand-in for Firebase Remote Config (not served here): maps a finished task to no result.
package n4;

import gmstasks.Callback;
import gmstasks.ConfigTask;

public class i_2 implements Callback {
    public static final i_2 q = new i_2();

    @Override
    public Object onFetchComplete(ConfigTask task) {
        return null;
    }
}
