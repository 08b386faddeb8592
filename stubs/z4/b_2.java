// Stand-in for the Google Mobile Ads SDK (not served here): the interstitial load callback.
package z4;

import com.google.android.gms.ads.e_2;

public abstract class b_2 {
    public abstract void a(e_2 error);

    // Gets the loaded a_2.
    public abstract void b(Object ad);
}
