// Stand-in for Firebase Remote Config (not served here): the component that gives the Remote Config object.
package f9;

import android.content.Context;

import com.google.firebase.remoteconfig.a_2;

public class i_2 {
    public a_2 a;

    public i_2(Context context) {
        a = new a_2(context);
    }

    public a_2 c() {
        return a;
    }
}
