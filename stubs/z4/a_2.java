// Stand-in for the Google Mobile Ads SDK (not served here): the interstitial ad.
package z4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import r4.d_2;

public class a_2 {
    public final String adUnitId;
    // How many times the ad was shown.
    public int shown;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Loads an ad; the callback gets it on the main thread.
    public static void a(Context context, String adUnitId, d_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new a_2(adUnitId)));
    }

    public void d(Activity activity) {
        shown++;
    }
}
