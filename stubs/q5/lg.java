// Stand-in for the Google Mobile Ads SDK (not served here): creates the native ad loader builder for one ad unit.
package q5;

import android.content.Context;

import com.google.android.gms.internal.ads.b5_2;
import com.google.android.gms.internal.ads.q9_2;

public class lg {
    public final String adUnitId;

    public lg(ds0 client, Context context, String adUnitId, q9_2 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    // Returns a b5_2.
    public Object d(Context context, boolean remote) {
        return new b5_2(adUnitId);
    }
}
