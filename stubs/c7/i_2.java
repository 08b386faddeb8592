// Stand-in for Play Core in-app update (not served here): the context the update manager is made with.
package c7;

import android.content.Context;

public class i_2 {
    public final Context context;

    public i_2(Context context) {
        this.context = context;
    }
}
