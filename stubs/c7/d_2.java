// Stand-in for Play Core in-app update and the Mobile Ads SDK's log (not served here): the update component's holder and two log calls.
package c7;

import android.util.Log;

import d7.t0_2;

public class d_2 {
    // Made once by MainActivity under this class's lock.
    public static t0_2 a;

    public static void t(String msg, Throwable e) {
        Log.w("Ads", msg, e);
    }

    public static void q(String msg, Throwable e) {
        Log.e("Ads", msg, e);
    }
}
